/*
 * Fetches the work-order history and reshapes the orders into expandable group rows for the view.
 * The request method name LIST_WORK_ORDER_HISTORY is given to the base constructor, and
 * getWorkOrderHistory passes getBusinessData only the caller's message. filterWorkOrderData does
 * no request: it takes the list the view received and builds new items, touching no presenter
 * state.
 */
package com.galrenex.lifeguardian.business.vip.presenter;

import com.galrenex.lifeguardian.base.BaseMsgBean;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.vip.IServicePackageContact;
import com.galrenex.lifeguardian.business.vip.IServicePackagePContact;
import com.galrenex.lifeguardian.business.vip.model.WorkOrderBean;
import com.galrenex.lifeguardian.business.vip.model.WorkOrderExpandableItem;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderPresenter extends BasePresenter implements IServicePackagePContact.IWorkOrderPresenter {

    private IServicePackageContact.IWorkerOrderFragment mBaseView;

    public WorkOrderPresenter(IServicePackageContact.IWorkerOrderFragment baseView) {
        super(baseView,  NetRequestMethodNameEnum.LIST_WORK_ORDER_HISTORY, null, null, null);
        this.mBaseView = baseView;
    }

    @Override
    public void getWorkOrderHistory(BaseMsgBean msgBean) {
        mBaseView.showLoading("加载中...");
        getBusinessData(msgBean, new NetResultCallBack<WorkOrderBean>() {
            @Override
            public void onSuccess(WorkOrderBean response, String methodName) {
                mBaseView.closeLoading();
                mBaseView.setWorkOrderHistory(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mBaseView.closeLoading();
                // On failure the shown list is left unchanged; only the message is shown.
                mBaseView.showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mBaseView.closeLoading();
                // Empty results reach the view as null, so setWorkOrderHistory must accept null.
                mBaseView.setWorkOrderHistory(null);
            }
        });
    }

    /**
     * Wraps each work order in an expandable group item; returns null for null or empty input.
     *
     * @param data
     * @return
     */
    @Override
    public List filterWorkOrderData(List data) {
        List<WorkOrderExpandableItem<WorkOrderBean.DataBean>> dataForRecyclerView = null;
        if (data != null && data.size() >= 1) {
            dataForRecyclerView = new ArrayList<>();
            // The raw list is cast element by element; any element that is not a
            // WorkOrderBean.DataBean throws ClassCastException.
            for (Object datum : data) {
                WorkOrderExpandableItem<WorkOrderBean.DataBean> WorkOrderExpandableItem = new WorkOrderExpandableItem<>();
                WorkOrderExpandableItem.setAppointDate(((WorkOrderBean.DataBean) datum).getAppoinDate());
                WorkOrderExpandableItem.setComboItemName(((WorkOrderBean.DataBean)datum).getComboItemName());
                // Each group holds exactly one child, the order itself; two orders give two groups
                // of one child each.
                WorkOrderExpandableItem.addSubItem(((WorkOrderBean.DataBean) datum));
                dataForRecyclerView.add(WorkOrderExpandableItem);
            }
        }
        return dataForRecyclerView;
    }
}
