/*
 * Binds summary list rows for medical records. Each MedicalRcyItemBean fills six text views with
 * its title, condition, visiting date, name, sex and age. The caller chooses the row layout, which
 * must contain all six view ids.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;

import java.util.List;

public class MedicalAdapter extends BaseQuickAdapter<MedicalRcyItemBean, BaseViewHolder> {

    /**
     * The data list is raw-typed, so nothing checks at compile time that its elements are
     * MedicalRcyItemBean.
     */
    public MedicalAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalRcyItemBean item) {
        // Each setText returns the holder, so all six bindings chain into one statement.
        helper.setText(R.id.tv_bingliName, item.getTitle())
                .setText(R.id.tv_sickMsg, item.getBasicCondition())
                .setText(R.id.tv_visitingDate, item.getVisitingDate())
                .setText(R.id.tv_courseName, item.getName())
                .setText(R.id.tv_courseSex, item.getSex())
                .setText(R.id.tv_courseAge, item.getAge());
    }

}
