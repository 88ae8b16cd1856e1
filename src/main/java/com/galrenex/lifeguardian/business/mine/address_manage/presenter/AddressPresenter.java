/*
 * Turns address list, delete and modify requests into calls on the shared NetRequest instance and
 * reports the outcome to callback views. The fragment given to the constructor shows progress and
 * error messages. The callback passed to each method receives the data or the success signal, and
 * the two can be the same object. Every network callback closes the progress indicator, and both
 * modify overloads send through one shared request helper.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.presenter;

import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddressContact;
import com.galrenex.lifeguardian.business.mine.address_manage.model.DeleteAddressMsgBean;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ModifyAddressMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class AddressPresenter extends BasePresenter implements IAddressContact.IAddressPresenter {

    /**
     * Used only for progress and message display; results go to the callback passed to each
     * method.
     */
    private BaseFragment mView;

    public AddressPresenter(BaseFragment view) {
        this.mView = view;
    }

    /**
     * 获取收货地址
     */
    @Override
    public void getAddressList(IAddressContact.IAddressGetView view) {
        mView.showLoading("正在获取地址");
        // The list request sends no body and asks for the response to be parsed into
        // ListAddressDataBean.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.LIST_ADDRESS, null, new NetResultCallBack<ListAddressDataBean>() {
            @Override
            public void onSuccess(ListAddressDataBean response, String methodName) {
                view.getAddress(response);
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg, String methodName) {
                mView.showMsg(msg);
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty server result reaches the view as null, so getAddress must treat null
                // as an empty list.
                view.getAddress(null);
                mView.closeLoading();
            }
        }, ListAddressDataBean.class);

    }

    /**
     * 删除地址
     */
    @Override
    public void deleteAddress(String id, IAddressContact.IAddressDeleteView view) {
        mView.showLoading("正在删除地址");
        DeleteAddressMsgBean msgBean = new DeleteAddressMsgBean();
        msgBean.setId(id);
        // No response class is given and the callback is typed as String; the delete payload
        // itself is never read.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.DELETE_ADDRESS, msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                view.deleteAddress();
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg, String methodName) {
                mView.showMsg(msg);
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty response also counts as a successful delete, so the view removes the
                // row in either case.
                view.deleteAddress();
                mView.closeLoading();
            }
        }, null);
    }

    @Override
    public void modifyAddress(String id, String select, IAddressContact.IAddressModifyView view) {
        // Only the id and the selected flag are set, so this request changes which address is the
        // default; for example, select "1" marks this id as default.
        ModifyAddressMsgBean msgBean = new ModifyAddressMsgBean();
        msgBean.setId(id);
        msgBean.setSelected(select);
        modifyAddressNetRequest(msgBean, view);
    }

    /**
     * 修改地址信息
     */
    @Override
    public void modifyAddress(String receiverName,
                              String address,
                              String Street,
                              String contactNumber,
                              String id,
                              IAddressContact.IAddressModifyView view) {
        // Every field except selected is filled, so this request edits the receiver, phone and
        // address text without setting the default flag.
        mView.showLoading("正在修改收货人地址");
        ModifyAddressMsgBean msgBean = new ModifyAddressMsgBean();
        msgBean.setAddress(address);
        msgBean.setContactNumber(contactNumber);
        msgBean.setReceiverName(receiverName);
        msgBean.setId(id);
        msgBean.setStreet(Street);
        modifyAddressNetRequest(msgBean, view);
    }

    /**
     * Shared by both modify overloads. Success and empty results both tell the view the change
     * went through, while a failure shows the server message instead.
     */
    private void modifyAddressNetRequest(ModifyAddressMsgBean msgBean, IAddressContact.IAddressModifyView view) {
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.MODIFY_ADDRESS, msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                view.modifyAddress();
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg, String methodName) {
                mView.showMsg(msg);
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                view.modifyAddress();
                mView.closeLoading();
            }
        }, null);
    }

}
