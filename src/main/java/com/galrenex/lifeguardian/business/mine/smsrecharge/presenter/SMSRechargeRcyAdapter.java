/*
 * Renders the SMS recharge record list with two row kinds: group headers
 * (SMSRechargeRecordOneBean) that show a time label, and record rows
 * (GetSMSRechargeRecordDataBean.DataBean) that show title, remark, date, weekday and a payment
 * logo. The constructor maps each view type to a layout. convert switches on the holder's view
 * type, casts the item to the matching bean and fills the row.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRechargeRecordDataBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.SMSRechargeRecordOneBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SMSRechargeRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type values. They must equal what each item's getItemType returns, for example 1 from
     * SMSRechargeRecordOneBean.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public SMSRechargeRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_mine_smsrecharge_order);
        addItemType(TYPE_LEVEL_2, R.layout.item_mine_smsrecharge_order2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, so each case can safely cast
        // item to the bean registered for that type.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                SMSRechargeRecordOneBean oneBean = (SMSRechargeRecordOneBean) item;
                helper.setText(R.id.group_time, oneBean.getOneTime());
                break;
            case TYPE_LEVEL_2:
                GetSMSRechargeRecordDataBean.DataBean twoBean = (GetSMSRechargeRecordDataBean.DataBean) item;

                // createDate is expected to start with yyyy-MM-dd. substring(5, 10) keeps
                // characters 5 to 9, which are the MM-dd part, so the row shows month and day
                // only.
                helper.setText(R.id.tv_serveName, twoBean.getTitle())
                        .setText(R.id.tv_remark, twoBean.getRemark())
                        .setText(R.id.tv_date, twoBean.getCreateDate().substring(5, 10));

                TextView tvWeek = helper.getView(R.id.tv_week);
                // parse reads only the leading yyyy-MM-dd and ignores any trailing time text, so
                // the value still yields a date. The weekday is then written as the full day name
                // in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(twoBean.getCreateDate());
                    SimpleDateFormat df = new SimpleDateFormat("EEEE");
                    tvWeek.setText(df.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ImageView logo = helper.getView(R.id.iv_logo);
                // Comparing from the literal side tolerates a null logo type. Any value other than
                // the two listed leaves the image as it was.
                if ("alipay".equals(twoBean.getLogoType())) {
                    logo.setImageResource(R.drawable.zhifubao);
                } else if ("telecom".equals(twoBean.getLogoType())) {
                    logo.setImageResource(R.drawable.recharge_telecom);
                }

                break;
        }
    }
}
