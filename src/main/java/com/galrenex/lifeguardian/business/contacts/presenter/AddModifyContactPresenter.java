/*
 * Validates contact form input, turns chosen type labels into a terminal type code string, and
 * sends add, modify or health-warning-list requests through inherited request helpers. Each
 * request first shows a loading message and shares one callback, which closes loading and routes
 * the response by method name to the matching view update. beanToView works the other way,
 * decoding a stored contact's terminal type bits into joined labels for the form.
 */
package com.galrenex.lifeguardian.business.contacts.presenter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.contacts.IAddModifyContratContract;
import com.galrenex.lifeguardian.business.contacts.model.AddUserContactsMsgBean;
import com.galrenex.lifeguardian.business.contacts.model.ContactsDataBean;
import com.galrenex.lifeguardian.business.contacts.model.HealthWarningItemDataBean;
import com.galrenex.lifeguardian.business.contacts.model.ModifyUserContactsMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;

public class AddModifyContactPresenter extends BasePresenter implements IAddModifyContratContract.IAddModifyContactPresenter {
    private IAddModifyContratContract.IAddModifyContactView mView;

    /**
     * The passed fragment must also implement IAddModifyContactView, or this cast throws
     * ClassCastException.
     */
    public AddModifyContactPresenter(@NonNull IBaseFragment view) {
        mView = (IAddModifyContratContract.IAddModifyContactView) view;
    }

    @Override
    public void beanToView(ContactsDataBean.DataBean dataBean) {
        if (dataBean != null) {
            // Each set bit appends a label, in bit order. Type 3 builds "健康包亲情号码、C3亲情号码、", and the
            // trailing separator is then trimmed; type 5 gives "健康包亲情号码、C3 SOS" with nothing to
            // trim.
            int type = Integer.valueOf(dataBean.getTerminalType());
            String sjType = "";
            if ((type & 0x0001) == 1) {
                sjType += "健康包亲情号码、";
            }
            if ((type & 0x0002) == 2) {
                sjType += "C3亲情号码、";
            }
            if ((type & 0x0004) == 4) {
                sjType += "C3 SOS";
            }
            // Skipping empty text keeps the substring below from being called with a negative
            // start when no bit is set.
            if (!"".equals(sjType)) {
                if (sjType.substring(sjType.length() - 1, sjType.length()).indexOf("、") != -1) {
                    sjType = sjType.substring(0, sjType.length() - 1);
                }
            }
            //个人信息显示
            int healthWarning = Integer.valueOf(dataBean.getHealthWarning());
            mView.setView(dataBean.getName(), dataBean.getContactNumber(), sjType, healthWarning);
        }
    }

    @Override
    public void getHealthWarningItem() {
        mView.showLoading("获取预警列表...");
        // No message body is sent; the reply arrives in callBack, which recognises it by method
        // name.
        addBusinessData(NetRequestMethodNameEnum.GET_HEALTH_WARNING_ITEM, null, callBack);
    }

    @Override
    public void addContact(String name, String phone, String type, String healthWarning) {
        // On invalid input the view already got an error message, and no loading indicator or
        // request follows.
        if (checkDataNoErr(name, phone, type)) {
            String terminalType = getTerminalType(type);
            mView.showLoading("添加联系人...");
            AddUserContactsMsgBean msgBean = new AddUserContactsMsgBean();
            msgBean.setHealthWarning(healthWarning);
            msgBean.setTerminalType(terminalType);
            msgBean.setContactNumber(phone);
            msgBean.setName(name);
            addBusinessData(NetRequestMethodNameEnum.ADD_USER_CONTACTS, msgBean, callBack);
        }

    }

    /**
     * 获取类型对应接口码
     */
    private String getTerminalType(String type) {
        String terminalType = "";
        String[] arrayNum = MyApplication.getInstance().getResources().getStringArray(R.array.contactWarningNum);
        String[] array = MyApplication.getInstance().getResources().getStringArray(R.array.contactWarningType);
        for (int i = 0; i < array.length; i++) {
            if (type.contains(array[i])) {
                terminalType += arrayNum[i];
            }
        }
        return terminalType;
    }

    @Override
    public void modifyContact(String id, String name, String phone, String type, String healthWarning) {
        if (checkDataNoErr(name, phone, type)) {
            mView.showLoading("修改联系人...");
            ModifyUserContactsMsgBean msgBean = new ModifyUserContactsMsgBean();
            String terminalType = getTerminalType(type);
            msgBean.setId(id);
            msgBean.setName(name);
            msgBean.setContactNumber(phone);
            msgBean.setTerminalType(terminalType);
            msgBean.setHealthWarning(healthWarning);
            setBusinessData(NetRequestMethodNameEnum.MODIFY_USER_CONTACTS, msgBean, callBack);
        }

    }

    /**
     * 校验联系人输入数据
     */
    private boolean checkDataNoErr(String name, String phone, String type) {
        boolean hasRight = false;
        if (!DataUtils.checkStrNotNull(name)) {
            mView.showMsg("名字不能为空");
        } else if (!DataUtils.checkStrNotNull(phone) || !RegulrlyUtils.isCellphone(phone)) {
            mView.showMsg("请输入正确的手机号");
        } else if (type.equals("")) {
            mView.showMsg("请选择类型");
        } else {
            hasRight = true;
        }
        return hasRight;
    }


    /**
     * Shared by all three requests. Loading is closed first on every outcome so the indicator
     * never stays open.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.GET_HEALTH_WARNING_ITEM.getMethodName())) {
                Gson gson = new Gson();
                // The response JSON is parsed with Gson and only its data list reaches the view.
                HealthWarningItemDataBean dataBean = gson.fromJson(response, HealthWarningItemDataBean.class);
                mView.setHealthWarningItem(dataBean.getData());
            } else if (methodName.equals(NetRequestMethodNameEnum.MODIFY_USER_CONTACTS.getMethodName())) {
                mView.showMsg("修改联系人成功");
                mView.modifyContactSuccess();
            } else if (methodName.equals(NetRequestMethodNameEnum.ADD_USER_CONTACTS.getMethodName())) {
                mView.showMsg("添加联系人成功");
                mView.addContactSuccess();
            }
        }

        @Override
        public void onFailure(int code, String msg, String methodName) {
            mView.closeLoading();
            mView.showMsg(msg);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.GET_HEALTH_WARNING_ITEM.getMethodName())) {
                mView.showMsg("获取预警项为空");
            }
        }
    };
}
