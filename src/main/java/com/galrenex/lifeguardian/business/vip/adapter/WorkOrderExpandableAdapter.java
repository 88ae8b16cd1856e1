/*
 * Shows work orders as a two-level expandable list. Group rows carry an appointment date and a
 * service name, and tapping one expands or collapses its children. Child rows show a booking's
 * date and remark. They switch between a confirmed-result panel and a pending panel depending on
 * whether a confirmation date is present. The holder's view type decides which cast applies, so
 * group items must be WorkOrderExpandableItem and child items must be WorkOrderBean.DataBean.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.vip.model.WorkOrderBean;
import com.galrenex.lifeguardian.business.vip.model.WorkOrderExpandableItem;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DataUtils;

import java.util.List;

public class WorkOrderExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public WorkOrderExpandableAdapter(List<MultiItemEntity> data) {
        super(data);

        // These view types must match each entity's getItemType(), which means 0 for groups and 1
        // for children.
        addItemType(TYPE_LEVEL_0, R.layout.item_worker_order_veneer);
        addItemType(TYPE_LEVEL_1, R.layout.item_worker_order_second);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final WorkOrderExpandableItem item1 = (WorkOrderExpandableItem) item;
                // The arrow drawable is chosen from the group's current expanded state each time
                // the row binds.
                helper.setText(R.id.tv_date, item1.getAppointDate())
                        .setText(R.id.tv_service,item1.getComboItemName())
                        .setImageResource(R.id.iv_arrow, item1.isExpanded() ? R.drawable.my_service_doctor_open
                                : R.drawable.my_service_doctor_open1);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing an earlier group shifts the rows that follow it.
                        int pos = helper.getAdapterPosition();
                        LogUtil.d(TAG, "Level 0 item pos: " + pos);
                        if (item1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                WorkOrderBean.DataBean dataBean= (WorkOrderBean.DataBean) item;
                helper.setText(R.id.tv_appoinDate, dataBean.getAppoinDate())
                        .setText(R.id.tv_userRemark, dataBean.getUserRemark());
                // A non-empty confirmation date marks the order as arranged. The result panel with
                // institution, date, address and remark is shown, and the pending panel is hidden.
                if (DataUtils.checkStrNotNull(dataBean.getSureDate())){
                    helper.setText(R.id.tv_orgName, dataBean.getOrgName())
                            .setText(R.id.tv_sureDate, dataBean.getSureDate())
                            .setText(R.id.tv_address, dataBean.getAddress())
                            .setText(R.id.tv_customerRemark, dataBean.getCustomerRemark());
                    LinearLayout linearLayout = helper.getView(R.id.ll_work_order_result);
                    linearLayout.setVisibility(View.VISIBLE);
                    LinearLayout notThing = helper.getView(R.id.ll_ordering);
                    notThing.setVisibility(View.GONE);
                }else {
                    // Both branches set the visibility of both panels, because recycled row views
                    // would otherwise keep another order's state.
                    LinearLayout linearLayout = helper.getView(R.id.ll_work_order_result);
                    linearLayout.setVisibility(View.GONE);
                    LinearLayout notThing = helper.getView(R.id.ll_ordering);
                    notThing.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }
}
