/*
 * Interest-tag screen used both as the last registration step and for changing tags later.
 * getBundleData chooses the mode: when the arguments carry no profile bean, Flag is set and the
 * saved tag ids are read from the local user record to preselect them. The grid fills when
 * ProfilePresenter answers requestMarksData through setMarksData. On confirm, initMarkChoose turns
 * the adapter's selected positions into ids and names, which are sent either with the profile
 * upload or as a tag update. requestSuccess then stores the tags locally, and either logs in or
 * goes back, posting a MarkEvent after a change.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.regist.IGuideContact;
import com.galrenex.lifeguardian.business.regist.adapter.GuideMarkRcyAdapter;
import com.galrenex.lifeguardian.business.regist.event.MarkEvent;
import com.galrenex.lifeguardian.business.regist.model.MarkBean;
import com.galrenex.lifeguardian.business.regist.model.MarkMsgBean;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.business.regist.presenter.ProfilePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideMarksFragment extends BaseFragment implements View.OnClickListener, IGuideContact.IGuideMarkFragment {

    @BindView(R.id.rcy_marks)
    RecyclerView mRcyMarks;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private GuideMarkRcyAdapter mGuideMarkRcyAdapter;
    /**
     * 前面步骤传来的所有信息.
     **/
    private ProfileMsgBean mProfileMsgBean = new ProfileMsgBean();
    /**
     * 之前选择的标签id.
     **/
    private String[] mMarkIdFromDB;
    /**
     * 选择后的id.
     **/
    private ArrayList<String> mMarkId;
    /**
     * 选择后的名字.
     **/
    private ArrayList<String> mMarkName;
    /**
     * MarkBean
     **/
    private List<MarkBean.DataBean> mMarkBeans;
    /**
     * True when the screen opened without a profile bean, which is tag-change mode. It hides the
     * step buttons, picks the right-title text and decides where the return and right-title taps
     * lead.
     */
    private boolean Flag;
    private ProfilePresenter mProfilePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_data_mark, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // getBundleData must run before initView. Flag set there controls the title and buttons,
        // and mMarkIdFromDB must exist before the adapter receives it.
        getBundleData();
        initView();
        return view;
    }

    private void initListener() {
        mBtnPrevious.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    private void getBundleData() {
        mProfileMsgBean = (ProfileMsgBean) getArguments().getSerializable("SerializableBean");
        // In change mode this assignment leaves mProfileMsgBean null. finished() is only wired to
        // the next button in registration mode, so the null bean is not reached from there.
        if (mProfileMsgBean == null) {
            Flag = true;
            //从更改标签来的
            getMarksDataFromDB();
        }
    }

    private void getMarksDataFromDB() {
        UserBaseInfo baseInfo = UserManager.getInstance().queryBaseInfo();
        if (baseInfo != null) {
            String hobby = baseInfo.getHobbyNum();
            if (!TextUtils.isEmpty(hobby)) {
                // For example "3,7,12" becomes {"3","7","12"} and "5" becomes {"5"}. An empty or
                // missing hobby leaves mMarkIdFromDB null.
                if (hobby.contains(","))
                    mMarkIdFromDB = hobby.split(",");
                else
                    mMarkIdFromDB = new String[]{hobby};
            }
        }
    }

    private void initView() {
        initTitleBar();
        if (Flag) {
            mBtnNext.setVisibility(View.GONE);
            mBtnPrevious.setVisibility(View.GONE);
        } else {
            // Only registration mode gets listeners on the two buttons; in change mode they are
            // hidden and never wired.
            mBtnNext.setText(getResources().getString(R.string.family_success));
            initListener();
        }
        initMarkRecyclerView();
    }

    private void initMarkRecyclerView() {
        //三列网格
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyMarks.setLayoutManager(manager);
        // The adapter starts without items; they arrive later in setMarksData. The preselected ids
        // are handed over first and are null in registration mode.
        mGuideMarkRcyAdapter = new GuideMarkRcyAdapter(null);
        //设置之前选中的标签
        mGuideMarkRcyAdapter.setMarkPosition(mMarkIdFromDB);
        mRcyMarks.setAdapter(mGuideMarkRcyAdapter);
        initRcyData();
    }

    private void initRcyData() {
        //请求标签数据
        getProFilePresenter().requestMarksData();
    }

    private void initTitleBar() {
        if (Flag) {
            // The right title confirms the change in change mode and skips the step in
            // registration mode, as handled in onClick.
            CharSequence title = StringUtil.getSpannableString("完成", 14, ContextCompat.getColor(getActivity(), R.color.lightGray_word));
            titleBar.setRightTitle(title);
        } else {
            CharSequence title = StringUtil.getSpannableString("忽略", 14, ContextCompat.getColor(getActivity(), R.color.lightGray_word));
            titleBar.setRightTitle(title);
        }
        titleBar.setTitle("兴趣标签");
        titleBar.setOnReturnListener(this);
        titleBar.setRightTitleOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.btn_previous:
                    returnBack();
                    break;
                case R.id.btn_next:
                    finished();
                    break;
                case R.id.img_return:
                    // Change mode has no earlier step, so return closes the activity; registration
                    // goes back one step.
                    if (Flag) {
                        getActivity().finish();
                    } else {
                        returnBack();
                    }
                    break;
                case R.id.titleBar_right:
                    // In registration mode the right title skips straight to doLogin without
                    // uploading the profile.
                    if (Flag) {
                        changeMarks();
                    } else {
                        //跳过,进入首页
                        doLogin();
                    }
                    break;
            }
        }
    }

    private void changeMarks() {
        if (initMarkChoose(mGuideMarkRcyAdapter)) {
            //更改标签
            MarkMsgBean bean = new MarkMsgBean();
            bean.setUserHobby(mMarkId);
            getProFilePresenter().upMarks(bean);
        }
    }

    private void finished() {
        if (initMarkChoose(mGuideMarkRcyAdapter)) {
            mProfileMsgBean.setUserHobby(mMarkId);
            Log.i("result", mProfileMsgBean.toString());
            //点击完成,上传资料
            getProFilePresenter().upProfileData(mProfileMsgBean);
        }
    }

    /**
     * @param adapter
     * @return Flag 是否可以结束
     */
    private boolean initMarkChoose(GuideMarkRcyAdapter adapter) {
        // This local Flag shadows the field and only reports whether a valid selection was
        // collected.
        boolean Flag = false;
        // The network is checked first, so nothing is collected or sent while offline.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            MyToast.showToast("请检查网络");
        } else {
            List<Integer> positions = adapter.getMarkPositions();
            if (positions.size() <= 0) {
                MyToast.showToast("至少选择一项");
            } else {
                // Fresh lists on each call, so a retry replaces the earlier selection instead of
                // appending to it.
                mMarkName = new ArrayList<>();
                mMarkId = new ArrayList<>();
                for (Integer position : positions) {
                    // Positions index mMarkBeans, the list last given to the adapter, so ids and
                    // names keep the order of the positions.
                    String id = mMarkBeans.get(position).getId();
                    String name = mMarkBeans.get(position).getName();
                    mMarkName.add(name);
                    mMarkId.add(id);
                }
                Flag = true;
            }
        }
        return Flag;
    }


    /**
     * Created on first use and reused afterwards, so all requests and their callbacks go through
     * one presenter bound to this view.
     */
    public ProfilePresenter getProFilePresenter() {
        if (mProfilePresenter == null) {
            mProfilePresenter = new ProfilePresenter(this);
        }
        return mProfilePresenter;
    }

    /**
     * @param mMarkId   存放成Id,转换成String
     * @param mMarkName
     */
    private void saveDataToDB(ArrayList<String> mMarkId, ArrayList<String> mMarkName) {
        // Ids ["3","7"] and names ["A","B"] are stored as "3,7" and "A,B". getMarksDataFromDB
        // splits the ids in this same comma format.
        String id = translateToDBstr(mMarkId);
        String name = translateToDBstr(mMarkName);
        DaoManagerFactory manager = UserManager.getInstance();
        // Only the two hobby fields are set on this new record before it goes to update.
        UserBaseInfo baseInfo = new UserBaseInfo();
        baseInfo.setHobby(name);
        baseInfo.setHobbyNum(id);
        manager.update(baseInfo);
    }

    private String translateToDBstr(ArrayList<String> mMarkId) {
        // The separator goes only between items: ["a","b","c"] gives "a,b,c", and an empty list
        // gives "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mMarkId.size(); i++) {
            if (i == mMarkId.size() - 1) {
                buffer.append(mMarkId.get(i));
            } else {
                buffer.append(mMarkId.get(i) + ",");
            }
        }
        return buffer.toString();
    }

    /**
     * 设置标签数据
     *
     * @param response
     * @param <T>
     */
    @Override
    public <T> void setMarksData(T response) {
        // Responses of any other type are ignored. The same list object becomes both mMarkBeans
        // and the adapter's data.
        if (response != null && (response instanceof MarkBean)) {
            mMarkBeans = ((MarkBean) response).getData();
            mGuideMarkRcyAdapter.setNewData(mMarkBeans);
            mGuideMarkRcyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void requestSuccess(String methodName) {
        // The method name tells which request finished: ADD_PROFILE is the upload from finished(),
        // SET_LISTHOBBY the change from changeMarks().
        if (methodName.equals(NetRequestMethodNameEnum.ADD_PROFILE.getMethodName())) {
            MyToast.showToast("完善资料成功");
            //添加成功保存标签数据
            if (mMarkId != null && mMarkId.size() > 0) {
                saveDataToDB(mMarkId, mMarkName);
            }
            //完成后自动登陆,进入首页

           doLogin();
        } else if (methodName.equals(NetRequestMethodNameEnum.SET_LISTHOBBY.getMethodName())) {
            MyToast.showToast("修改标签成功");
            //保存新标签数据
            if (mMarkId != null && mMarkId.size() > 0) {
                saveDataToDB(mMarkId, mMarkName);
                MarkEvent markEvent = new MarkEvent();
                // The event carries the tag names joined by commas, e.g. "A,B".
                markEvent.setMarkStr(translateToDBstr(mMarkName));
                EventBus.getDefault().post(markEvent);
            }
            returnBack();
        }

    }

    private void doLogin() {
        String account = SharedPreferencesHelp.getInstance().getUserName();
        String password = SharedPreferencesHelp.getInstance().getPassword(account);
        if (DataUtils.checkStrNotNull(account) && DataUtils.checkStrNotNull(password)) {
            // With a stored account and password, the activity finishes with result 100 and an
            // intent for LoginActivity that carries both as extras. Without them, MainActivity
            // opens directly.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("userName", account);
            intent.putExtra("pwd", password);
            getActivity().setResult(100, intent);
            getActivity().finish();
        } else {
            //没有保存的账号,进入首页
            goActivity(null, MainActivity.class, null);
        }
    }

    @Override
    public void requestFail(String errorMsg, String methodName) {
        // A failure only shows the message. The selection stays, so the user can confirm again.
        MyToast.showToast(errorMsg);
    }
}
