/*
 * Holds home-page information entries for a list. The one-argument constructor defaults to
 * item_prescription_list, while the two-argument one takes any layout. convert sets no fields, so
 * each row shows its layout as inflated.
 */
package com.galrenex.lifeguardian.business.service.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.model.HomePageInfoBean;

import java.util.List;

public class PrescriptionAdapter extends BaseQuickAdapter<HomePageInfoBean.DataEntity.InformationEntity, BaseViewHolder> {


    public PrescriptionAdapter( List<HomePageInfoBean.DataEntity.InformationEntity> data) {
        // The given list becomes the adapter's data, and each entry gives one row in this layout.
        super(R.layout.item_prescription_list, data);
    }

    public PrescriptionAdapter(int layoutResId, List<HomePageInfoBean.DataEntity.InformationEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataEntity.InformationEntity item) {

    }


}
