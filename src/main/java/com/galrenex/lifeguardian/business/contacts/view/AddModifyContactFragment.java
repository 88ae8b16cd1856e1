/*
 * Screen for creating a new contact or editing an existing one: the name and phone rows open an
 * input dialog, a three-column grid lets the user tick health-warning items, and the title-bar
 * save button hands everything to the presenter. The mode is fixed in onCreateView, where a
 * Serializable "contact" argument switches to modify mode and keeps its id; without one the screen
 * stays in add mode. All ticked items are held in one int, mHealthWarning, which clicks change by
 * adding or subtracting each item's numeric value and which is read back as a bitmask when the
 * item list arrives. Results come back through setView, setHealthWarningItem and the two success
 * callbacks, and either success returns to a ContactListFragment.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.contacts.IAddModifyContratContract;
import com.galrenex.lifeguardian.business.contacts.adapter.HealthWarningItemRcyAdapter;
import com.galrenex.lifeguardian.business.contacts.model.ContactsDataBean;
import com.galrenex.lifeguardian.business.contacts.model.HealthWarningItemDataBean;
import com.galrenex.lifeguardian.business.contacts.presenter.AddModifyContactPresenter;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.RegulrlyUtils;

import java.util.ArrayList;
import java.util.List;

public class AddModifyContactFragment extends BaseFragment implements IAddModifyContratContract.IAddModifyContactView,CustomDialog.OnClickListener{

    @BindView(R.id.layout_name) LinearLayout layoutName;
    @BindView(R.id.layout_num) LinearLayout layoutNum;

    @BindView(R.id.rcy_HealthWarningItem) RecyclerView mHealthWarningRcy;
    @BindView(R.id.warningItem_layout) LinearLayout warningItemLayout;
    @BindView(R.id.titleBar_right) TextView tvMainTitleRight;

    /**
     * Info text views inside the name and phone rows, looked up in initView; save reads their
     * current text, so they are the only place the edited values live.
     */
    private TextView tvName ,tvPhone;
    private HealthWarningItemRcyAdapter mAdapter;
    /**
     * Starts as an empty list for the adapter; setHealthWarningItem later replaces the adapter's
     * data, so clicks read mAdapter.getData() rather than this field.
     */
    private List<HealthWarningItemDataBean.DataBean> rcyList;

    private List<String>multiList;
    private IAddModifyContratContract.IAddModifyContactPresenter presenter;
    private final int TYPE_MODIFY = 1;
    private final int TYPE_ADD = 0;
    /**
     * Starts as add mode and changes only in initViewData, when a contact argument is present.
     */
    private int TYPE_CURRENT = TYPE_ADD;

    /**
     * Sent as the contact type on every save, in both add and modify mode.
     */
    private final String STR_TYPE = "健康包亲情号码";
    /**
     * Stays null in add mode; set from the passed contact in modify mode and sent with
     * modifyContact.
     */
    private String mId ;
    /**
     * Sum of the values of all ticked items, 0 meaning none ticked; sent as a decimal string on
     * save.
     */
    private int mHealthWarning = 0;
    /**
     * Remembers which row opened the dialog, because dialogConfirm receives only the entered text
     * and a tag.
     */
    private String dialogTitle;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_add_modify_contacts, inflater, container, savedInstanceState,true);
        ButterKnife.bind(this,view);
        initBar();
        initView();
        // The presenter must exist before initViewData, which calls beanToView on it, and the item
        // request comes last so a value set for an edited contact can be applied when the items
        // arrive.
        presenter = new AddModifyContactPresenter(this);
        initViewData();
        presenter.getHealthWarningItem();
        return view;
    }

    private void initViewData(){
        Bundle bundle = getArguments();
        // With no arguments or no "contact" entry the screen stays in add mode with empty fields.
        if(bundle == null ||bundle.getSerializable("contact") == null){
            return;
        }

        ContactsDataBean.DataBean bean = (ContactsDataBean.DataBean) bundle.getSerializable("contact");
        mId = bean.getId();
        TYPE_CURRENT = TYPE_MODIFY;
        presenter.beanToView(bean);
    }

    private void initBar() {
        titleBar.setTitle("添加联系人");
        titleBar.setRightTitle(R.string.save);
    }

    private void initView(){
        ((TextView)layoutName.findViewById(R.id.tv_listTitle)).setText("姓名");
        tvName = (TextView)layoutName.findViewById(R.id.tv_listInfo);
        ((TextView)layoutNum.findViewById(R.id.tv_listTitle)).setText("手机号码");
        tvPhone = (TextView)layoutNum.findViewById(R.id.tv_listInfo);
        initRcy();
    }

    private void initRcy(){
        if (rcyList == null){
            rcyList = new ArrayList<>();
        }
        // Three columns; setHasFixedSize tells the RecyclerView that item changes do not resize
        // it.
        mHealthWarningRcy.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mHealthWarningRcy.setHasFixedSize(true);
        mAdapter = new HealthWarningItemRcyAdapter(R.layout.item_healthwarning_item,rcyList);
        mHealthWarningRcy.setAdapter(mAdapter);
        recyclerViewClick();
    }

    private void recyclerViewClick() {
        mHealthWarningRcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Toggles the tapped item and keeps the sum in step: with mHealthWarning at 5,
                // unticking an item worth 4 leaves 1, and ticking an item worth 2 then gives 3.
                if (mAdapter.getData().get(position).isCheck()){
                    mAdapter.getData().get(position).setCheck(false);
                    // Integer.valueOf throws NumberFormatException if an item's value is not a
                    // decimal integer.
                    mHealthWarning = mHealthWarning - Integer.valueOf(mAdapter.getData().get(position).getHealthWarning());
                }else {
                    mAdapter.getData().get(position).setCheck(true);
                    mHealthWarning +=  Integer.valueOf(mAdapter.getData().get(position).getHealthWarning());
                }
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override public void showLoading(String strLoading) {
        super.showLoading(strLoading);
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
    }

    @Override public void setView(String name, String phone, String type ,int healthWarning) {
        tvName.setText(name);
        tvPhone.setText(phone);
        // Only stored here; the matching grid items are ticked once the item list arrives in
        // setHealthWarningItem.
        mHealthWarning = healthWarning;
    }

    @Override public void setHealthWarningItem(List<HealthWarningItemDataBean.DataBean> itemBean) {
        mAdapter.setNewData(itemBean);
        // Nothing to pre-tick for an empty list or a zero sum, which covers add mode.
        if (!mAdapter.getData().isEmpty() && mHealthWarning != 0){
            // Posted to the UI thread; the runnable reads mHealthWarning when it runs, not when it
            // is posted.
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    setWarningItemCheck(mHealthWarning);
                }
            });
        }
    }

    @Override public void addContactSuccess() {
        // Both success paths go back to the list with the same "refresh" flag.
        startContactListFragment();
    }

    @Override public void modifyContactSuccess() {
        startContactListFragment();
    }

    private void startContactListFragment(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh",true);
        startFragmentCleanStack(this,new ContactListFragment(),bundle);
    }

    private void setWarningItemCheck(int healthWarning){
        for (HealthWarningItemDataBean.DataBean bean : mAdapter.getData()) {
            int itemId = Integer.valueOf(bean.getHealthWarning());
            // An item is ticked when all of its bits are in the sum: with a sum of 5, an item
            // worth 4 gives 5 & 4 = 4 and is ticked, while one worth 2 gives 0 and is not. This
            // reading matches the add/subtract sum only when each item's value is a distinct power
            // of two, and an item worth 0 always matches.
            int tempItemId = healthWarning & itemId;
            if (itemId == tempItemId){
                // Items are only ever ticked here, never unticked, so ticks already present in the
                // data stay.
                bean.setCheck(true);
            }
        }
       mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.titleBar_right, R.id.layout_name, R.id.layout_num}) public void onClick(
        View view) {
        switch (view.getId()) {
            case R.id.layout_name:
                showDialog("姓名");
                break;
            case R.id.layout_num:
                showDialog("手机号码");
                break;
            case R.id.titleBar_right:
                // Add mode sends no id; modify mode sends mId, and both pass the sum as a string.
                if (TYPE_CURRENT == TYPE_ADD) {
                    presenter.addContact(tvName.getText().toString(),tvPhone.getText().toString(),STR_TYPE,mHealthWarning + "");
                } else if (TYPE_CURRENT == TYPE_MODIFY) {
                    presenter.modifyContact(mId,tvName.getText().toString(),tvPhone.getText().toString(),STR_TYPE,mHealthWarning + "");
                }
                break;
        }
    }

    private void showDialog(String title){
        dialogTitle = title;
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // The dialog title is the same text as the row label, which dialogConfirm compares against
        // dialogTitle.
        builder.setListener(this).setTitle(title).setCancel("取消").setConfirm("确定");
            builder.input();
        builder.show();
    }

    @Override public void dialogConfirm(Object result,String tag) {
        // The "input" tag carries the typed text, and "multipleChoice" carries a list of strings.
        if (tag.equals("input")){
            if ("姓名".equals(dialogTitle)){
                tvName.setText(result.toString());
            }else if ("手机号码".equals(dialogTitle)){
                // An invalid number keeps the previous phone text and only shows a message.
                if(RegulrlyUtils.isCellphone(result.toString())){
                    tvPhone.setText(result.toString());
                }else{
                    showMsg("请输入正确的手机号");
                }
            }
        }else if (tag.equals("multipleChoice")){
            if (result == null){
                return;
            }
            // Joins the non-empty choices with "、" and then drops the trailing separator: ["A",
            // "", "B"] first builds "A、B、", which becomes "A、B"; an all-empty list gives "".
            List<String>list = (List<String>) result;
            String type = "";
            for (String str : list) {
                if (!"".equals(str)) {
                    type = type + str + "、";
                }
            }
            type = "".equals(type)?"" : type.substring(0,type.length() - 1);
            // The warning-item grid is shown only when the joined choices contain the same text as
            // STR_TYPE.
            if (type.contains("健康包亲情号码")){
                warningItemLayout.setVisibility(View.VISIBLE);
            }else {
                warningItemLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancelling leaves the name and phone text unchanged.
     */
    @Override public void dialogCancel() {

    }
}
