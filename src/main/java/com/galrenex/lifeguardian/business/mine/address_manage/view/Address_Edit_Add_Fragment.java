/*
 * Runs one screen for both adding and editing a delivery address, with the mode chosen by whether
 * the arguments carry a serialized bean under "dataModel". onCreateView binds the views, builds
 * two presenters, reads that bean and then fills the fields; getData must run before initViewData,
 * because the form branches on the bean. Clicks go through onViewClicked, which picks a contact,
 * picks an area, confirms a delete or saves. Saving validates the fields and then either adds the
 * address through one presenter or modifies it through the other. Each success callback shows a
 * message and leaves the screen.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddressContact;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddress_Edit_Add_Contarct;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.presenter.AddressPresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.presenter.Address_Edit_Add_Presenter;
import com.galrenex.lifeguardian.business.mine.presenter.AreaPresenter;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;

public class Address_Edit_Add_Fragment extends BaseFragment implements IAddress_Edit_Add_Contarct.IAddress_Edit_Add_Fragment, IAddressContact.IAddressDeleteView, IAddressContact.IAddressModifyView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.switch_default)
    SwitchView switchDefault;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_receiverName)
    EditText etReceiverName;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.layout_setDefault)
    LinearLayout layoutSetDefault;
    /**
     * Handles adding a new address and reading the picked contact's name and number.
     */
    private IAddress_Edit_Add_Contarct.IAddress_Edit_Add_Presenter addPresenter;
    /**
     * Handles modifying and deleting an existing address, reporting back through this fragment's
     * delete and modify view callbacks.
     */
    private IAddressContact.IAddressPresenter addressPresenter;
    /**
     * Stays null in add mode and holds the address being edited in edit mode; save and delete
     * branch on it.
     */
    private ListAddressDataBean.DataBean listAddress_dataBean;

    /**
     * Default-address flag, changed only by the switch; it is sent only when adding, since the
     * switch row is shown only in add mode and modify takes no such flag.
     */
    private boolean isSelect = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_address_edit_add, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        addPresenter = new Address_Edit_Add_Presenter(this);
        addressPresenter = new AddressPresenter(this);
        getData();
        initViewData();
        initSwitchView();
        return view;
    }

    private void initSwitchView() {
        // Keeps the flag and the switch's drawn state in step on each toggle.
        switchDefault.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                isSelect = true;
                switchDefault.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                isSelect = false;
                switchDefault.setOpened(false);
            }
        });
    }

    /**
     * Edit mode fills every field from the bean and reveals the delete button. Add mode leaves the
     * fields empty and reveals the default-address row instead.
     */
    private void initViewData() {
        titleBar.setRightTitle("保存");
        if (listAddress_dataBean != null) {
            titleBar.setTitle("编辑地址");
            tvDeleteAddress.setVisibility(View.VISIBLE);
            etPhone.setText(listAddress_dataBean.getContactNumber());
            etReceiverName.setText(listAddress_dataBean.getReceiverName());
            etStreet.setText(listAddress_dataBean.getStreet());
            tvSelectAddress.setText(listAddress_dataBean.getAddress());
        } else {
            titleBar.setTitle("添加新地址");
            layoutSetDefault.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                listAddress_dataBean = (ListAddressDataBean.DataBean) bundle.getSerializable("dataModel");
            }
        }
    }

    @OnClick({R.id.img_add_phone, R.id.tv_select_address, R.id.tv_delete_address, R.id.titleBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_phone:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_select_address:
                // Only an OK result from the area dialog changes the text, so a cancelled pick
                // keeps the previous area; the three level names are joined with no separator.
                AreaPresenter areaPresenter = new AreaPresenter(getActivity());
                if (areaPresenter.showSelectDialog() == DialogResult.OK) {
                    String proviceName = areaPresenter.getAreaSelectDialog().getOneText();
                    String cityName = areaPresenter.getAreaSelectDialog().getTwoText();
                    String countyName = areaPresenter.getAreaSelectDialog().getThreeText();

                    tvSelectAddress.setText(proviceName + cityName + countyName);
                }
                break;
            case R.id.tv_delete_address:
                // The delete button is made visible only in edit mode, so the bean's id is
                // available when the confirm fires; cancel does nothing.
                new CustomDialog.Builder(getActivity())
                        .setCancel("取消")
                        .setConfirm("确定")
                        .content("确定要删除该地址吗?")
                        .setListener(new CustomDialog.OnClickListener() {
                            @Override
                            public void dialogConfirm(Object result, String tag) {
                                addressPresenter.deleteAddress(listAddress_dataBean.getId(), Address_Edit_Add_Fragment.this);
                            }

                            @Override
                            public void dialogCancel() {

                            }
                        }).show();

                break;
            case R.id.titleBar_right:
                // Area, street and name only have their ends trimmed.
                String address = tvSelectAddress.getText().toString().trim();
                String detailAddress = etStreet.getText().toString().trim();
                String receiverName = etReceiverName.getText().toString().trim();

                // 手机号码的空格要去掉
                String receiverNumber = etPhone.getText().toString().replaceAll(" ", "");

                // A null bean means add mode and sends the default flag; otherwise the existing id
                // is modified.
                if (checkData(receiverName, address, detailAddress, receiverNumber)) {
                    if (listAddress_dataBean == null) {
                        addPresenter.addAddressToServe(receiverName, address, detailAddress, receiverNumber, isSelect);
                    } else {
                        addressPresenter.modifyAddress(receiverName, address, detailAddress, receiverNumber, listAddress_dataBean.getId(), this);
                    }
                }
                break;
        }
    }

    /**
     * @param requestCode : requestCode == 0代表读取联系人
     * @param data        : 获取intent数据并且通过presenter实现查询联系人得到联系人姓名和号码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the contact pick started from the phone icon.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = addPresenter.getPhoneContacts(uri);
                    // Fills the form only when the presenter returns exactly a name and a number,
                    // in that order; any other result leaves the fields unchanged.
                    if (contacts != null && contacts.length == 2) {
                        etReceiverName.setText(contacts[0]);
                        etPhone.setText(contacts[1]);
                    }
                } else {
                    // A null intent returns early, so super is not called in that case.
                    return;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addAddressSuccess() {
        showMsg("添加地址成功");
        returnBack();
    }

    @Override
    public void deleteAddress() {
        showMsg("删除地址成功");
        returnBack();
    }

    @Override
    public void modifyAddress() {
        showMsg("修改地址成功");
        returnBack();
    }

    /**
     * 检查输入的信息
     */
    private boolean checkData(String receiverName, String address, String detailAddress, String receiverNumber) {
        // Checks run in a fixed order: name, then number, then area, then street. Only the first
        // failure's message is shown and false is returned; true means every check passed.
        if (DataUtils.checkStrNotNull(receiverName) && RegulrlyUtils.checkReceiverName(receiverName)) {
            if (DataUtils.checkStrNotNull(receiverNumber) && RegulrlyUtils.checkReceiverNumber(receiverNumber)) {
                if (!DataUtils.checkStrNotNull(address)) {
                    showMsg("请输入联系人地区");
                } else if (!DataUtils.checkStrNotNull(detailAddress)) {
                    showMsg("请输入联系人详细地址");
                } else {
                    return true;
                }
            } else {
                showMsg("请输入联系人正确手机号码");
            }

        } else {
            showMsg("联系人姓名不为空且不包含特殊字符");
        }
        return false;
    }

}
