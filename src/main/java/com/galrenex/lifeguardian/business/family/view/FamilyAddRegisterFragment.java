/*
 * Lets the user search registered users by name, mark rows in the result list, and add a marked
 * user as a family member after entering that user's password. A search starts from the keyboard
 * Enter key in etSearch or from a tap on tvSearch, and results replace the adapter rows on the UI
 * thread. Tapping a row toggles its showAdd flag and keeps tempList and isAddUser in step. The
 * title-bar right button opens the password dialog only while isAddUser is set. dialogConfirm
 * sends the first marked row's name with the password, and on success it restarts the stack at
 * FamilyFragment.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.family.adapter.QueryUserRcyAdapter;
import com.galrenex.lifeguardian.business.family.model.AddFamilyMemberMsgBean;
import com.galrenex.lifeguardian.business.family.model.QueryUserListDataBean;
import com.galrenex.lifeguardian.business.family.model.QueryUserListMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class FamilyAddRegisterFragment extends BaseNonPresenterFragment implements CustomDialog.OnClickListener{

    @BindView(R.id.etSearch)
    EditTextWithDel etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rcyRegister)
    RecyclerView rcyRegister;

    private QueryUserRcyAdapter adapter;
    /**
     * Gates the title-bar add button; set by marking rows and cleared whenever a new search starts
     * or returns no users.
     */
    private boolean isAddUser;
    /**
     * Initial backing list handed to the adapter; it is created only on the first initRcy of this
     * fragment instance.
     */
    private List<QueryUserListDataBean.DataBean> list;
    /**
     * Names of rows the user marked, in marking order; it is created on the first row tap.
     */
    private List<String> tempList;

    public FamilyAddRegisterFragment() {
        // The getBusinessData and addBusinessData calls below pass only a message bean and a
        // callback, while this constructor names the query and add-member requests.
        super(NetRequestMethodNameEnum.QUERY_USER_LIST, null, NetRequestMethodNameEnum.ADD_FAMILY_MEMBER, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's view field; ButterKnife must bind before the
        // init calls, which dereference the bound views.
        super.setViewResource(R.layout.fragment_add_register, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBar();
        initView();
        clickEvent();
        initRcy();
        return view;
    }

    private void initRcy() {
        if (list == null) {
            list = new ArrayList<>();
        }
        rcyRegister.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QueryUserRcyAdapter(R.layout.item_add_register_rcy_item, list);
        // Keeps the adapter's item animation from being limited to a row's first appearance.
        adapter.isFirstOnly(false);
        rcyRegister.setAdapter(adapter);

        rcyRegister.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's current mark decides whether this tap unmarks or marks it.
                boolean showAdd = ((QueryUserListDataBean.DataBean) adapter.getData().get(position)).getShowAdd();
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                if (showAdd) {
                    // Unmarking drops the name from tempList; isAddUser stays set only while
                    // another row is still marked.
                    for (int i = 0; i < tempList.size(); i++) {
                        String userName = ((QueryUserListDataBean.DataBean) adapter.getData().get(position)).getUserName();
                        if (userName != null) {
                            if (userName.equals(tempList.get(i))) {
                                tempList.remove(i);
                                isAddUser = false;
                            }
                        }

                    }
                    ((QueryUserListDataBean.DataBean) adapter.getData().get(position)).setShowAdd(false);
                    // Worked case: with rows A and B marked, unmarking B makes the loop drop B and
                    // clear the flag, then the scan finds A still marked and sets it back to true.
                    isAddUser = markedUserName() != null;
                    adapter.notifyItemChanged(position);
                } else {
                    // Several rows can be marked at once, but dialogConfirm sends only the first
                    // marked one in list order.
                    tempList.add(((QueryUserListDataBean.DataBean) adapter.getData().get(position)).getUserName());
                    ((QueryUserListDataBean.DataBean) adapter.getData().get(position)).setShowAdd(true);
                    adapter.notifyItemChanged(position);
                    isAddUser = true;
                }
            }
        });
    }

    /**
     * Scans adapter rows in list order and returns the name of the first row with showAdd set, or
     * null if none is marked. For rows [A unmarked, B marked, C marked] it returns "B"; if the
     * first marked row has a null name, the result is null even though C is marked.
     */
    private String markedUserName() {
        for (Object item : adapter.getData()) {
            QueryUserListDataBean.DataBean bean = (QueryUserListDataBean.DataBean) item;
            if (bean.getShowAdd()) {
                return bean.getUserName();
            }
        }
        return null;
    }

    private void clickEvent() {
        /*EditText软键盘enter事件监听*/
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per Enter press instead of one for
                // the press and one for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String userName = etSearch.getText().toString();
                    findUserByWeb(userName);
                    // A new search makes the old marks meaningless, so the add button is disabled
                    // until a row of the new results is marked.
                    isAddUser = false;
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
    }

    /**
     * Sends the typed name as is, including an empty string, and shows loading until a callback
     * arrives.
     */
    private void findUserByWeb(String userName) {
        showLoading("正在加载...");
        QueryUserListMsgBean msgBean = new QueryUserListMsgBean();
        msgBean.setUserName(userName);
        getBusinessData(msgBean, new NetResultCallBack<QueryUserListDataBean>() {
            @Override
            public void onSuccess(QueryUserListDataBean response, String tag) {
                setData(response);
            }

            @Override
            public void onFailure(int errorCode, String message, String tag) {
                closeLoading();
                showMsg(message);
            }

            @Override
            public void onDataEmpty(String response, String tag) {
                closeLoading();
                showMsg("没有该用户，换个用户名试试");
                // Clears the old rows so that earlier results are not left on screen under the "no
                // such user" message.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                isAddUser = false;
            }
        });
    }

    private void setData(final QueryUserListDataBean dataBean) {
        // If the fragment is no longer attached when the reply arrives, the result is dropped.
        if (getActivity() != null) {
            // The adapter and the loading view are UI objects, so the update is posted to the main
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeLoading();
                    // Replacing the rows also drops any marks set on the previous results.
                    adapter.setNewData(dataBean.getData());
                }
            });
        }
    }

    private void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.ease_search_bar_icon_normal);
        // setCompoundDrawables draws a drawable only inside its bounds, so the icon gets a 40×40
        // pixel box here.
        drawable.setBounds(0, 0, 40, 40);
        etSearch.setCompoundDrawables(drawable, null, null, null);
    }

    private void initBar() {
        titleBar.setTitle("添加已注册用户");
        titleBar.setRightTitle("添加");
    }

    /**
     * Despite its name, this runs a search at once with the current text. The Enter listener it
     * installs on tvSearch only hides the keyboard and is replaced on each tap.
     */
    private void setOnKeyListener() {
        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        String userName = etSearch.getText().toString();
        findUserByWeb(userName);
    }

    @OnClick({R.id.titleBar_right, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                isAddUser = false;
                setOnKeyListener();
                break;
            case R.id.titleBar_right:
                // Without a marked row the password dialog never opens, so dialogConfirm is
                // reached only after a row has been marked.
                if (isAddUser){
                    showAddUserDialog();
                }else{
                    showMsg("先选择家庭成员");
                }
                break;
            default:
                break;
        }
    }

    private void showAddUserDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.input();
        builder.setTitle("请输入该用户密码");
        builder.setCancel("取消");
        builder.setConfirm("确定");
        // The dialog's input field is masked with the password transformation; dialogConfirm
        // receives its text as param.
        EditText etInput = (EditText) builder.getCustomView().findViewById(R.id.ed_dialogInput);
        TransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        etInput.setTransformationMethod(passwordTransformationMethod);
        builder.setListener(this);
        builder.show();
    }

    @Override
    public void dialogConfirm(Object param, String tag) {
        // A null or empty password is rejected before any request is built.
        if (TextUtils.isEmpty((String) param)){
            showMsg("密码不能为空");
        }else{
            if (param!=null && !param.equals("")){
                // The member sent is the name of the marked row.
                String userName = markedUserName();
                String password = param.toString();
                // 数据添加至服务器
                AddFamilyMemberMsgBean msgBean = new AddFamilyMemberMsgBean();
                msgBean.setUserName(userName);
                msgBean.setPassword(password);
                addBusinessData(msgBean, new NetResultCallBack() {
                    @Override
                    public void onSuccess(Object response, String tag) {
                        closeLoading();
                        showMsg("添加用户成功");
                        // On success the back stack is cleared and FamilyFragment is shown, so
                        // this screen is not returned to.
                        startFragmentCleanStack(FamilyAddRegisterFragment.this,new FamilyFragment(),null);
                    }

                    @Override
                    public void onFailure(int errorCode, String message, String tag) {
                        // On failure the screen and its marked rows stay as they are, so the user
                        // can try again.
                        showMsg(message);
                    }

                    @Override
                    public void onDataEmpty(String response, String tag) {

                    }
                });
            }
        }
    }

    @Override
    public void dialogCancel() {

    }
}
