/*
 * Paged list of physical-exam reports that opens the add/edit screen. onCreateView reads the
 * userId argument and hands the adapter, list and refresh view ids, a request bean and the page
 * size to the paging base. Pages are fetched through getAdapterList using the list request name.
 * Tapping a row passes the record's fields to AddOrModifyPhysicalsFragment, and the add icon opens
 * it with no arguments. When that screen reports back with its class name as the tag, the list
 * reloads.
 */
package com.galrenex.lifeguardian.business.record.physicals.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.main.model.PhysicalMainMsgBean;
import com.galrenex.lifeguardian.business.record.physicals.adapter.PhysicalExamReportAdapter;
import com.galrenex.lifeguardian.business.record.physicals.model.GetPhysicalsDataBean;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.util.ArrayList;

/**
 * 体检报告主页面
 */
public class PhysicalMainFragment extends BasePagingFragment<GetPhysicalsDataBean.DataBean> implements View.OnClickListener {
    private final int PAGESIZE = 10;
    private String userId = ""; //用户id
    private PhysicalExamReportAdapter physicalAdapter; //体检报告适配器
    private ImageView ivAdd; //添加按钮

    public PhysicalMainFragment() {
        super(NetRequestMethodNameEnum.GET_PHYSICALS_LIST, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_record_physical_exam, inflater, container, savedInstanceState, true);
        physicalAdapter = new PhysicalExamReportAdapter(R.layout.item_phy_exam, new ArrayList<>());//初始化适配器
        initView();
        PhysicalMainMsgBean physicalMainMsgBean = new PhysicalMainMsgBean();
        physicalMainMsgBean.setUserId(userId);
        // initView must run first because it sets userId, which the request bean copies here. Ten
        // records are requested per page.
        initAdapter(physicalAdapter, R.id.recyclerView_exam, R.id.swipeLayoutExam,
                R.layout.empty_phy_record, physicalMainMsgBean, PAGESIZE);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        // Requires arguments to be set; a missing "userId" leaves userId null.
        userId = getArguments().getString("userId");
        titleBar.setTitle("体检报告");
        // The add button is shown only when userId is null or empty, but its click listener is
        // attached either way.
        if (TextUtils.isEmpty(userId)) titleBar.showAdd();

        //初始化titlebar中的控件
        ivAdd = (ImageView) titleBar.findViewById(R.id.titleBar_img_add);

        //给控件设置监听
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onRcyItemClick(GetPhysicalsDataBean.DataBean data, int position) {
        // These keys must match those read in AddOrModifyPhysicalsFragment.getDataModel.
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getId());
        bundle.putString("title", data.getTitle());
        bundle.putString("physicalsOrg", data.getPhysicalsOrg());
        bundle.putString("physicalsDate", data.getPhysicalsDate());
        bundle.putString("descript", data.getDescript());
        // Passes the list's userId, which may be null. The block below overwrites it with the
        // current user's id when analysis exists, which forces the edit screen into read-only
        // mode.
        bundle.putString("userId", userId);
        if (data.getAnalysis() != null && data.getAnalysis().size() > 0) {
            bundle.putString("userId", UserManager.getInstance().queryBaseInfo().getUserId());
            bundle.putParcelableArrayList("analysis", data.getAnalysis());
        }
        bundle.putParcelableArrayList("imgList", data.getImg());
        startFragment(this, new AddOrModifyPhysicalsFragment(), bundle);
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getListData(msgBean);
    }


    /*获取体检列表*/
    private void getListData(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<GetPhysicalsDataBean>() {
            @Override
            public void onSuccess(GetPhysicalsDataBean bean, String requestCode) {
                setAdapterList(bean.getData());
            }

            @Override
            public void onFailure(int resultCode, String errorMsg, String requestCode) {
                closeLoading();
                showMsg(errorMsg);
                // On failure the refresh spinner stops and the error is shown, while the current
                // list is left as it was.
                swipeLayoutSickRecord.setRefreshing(false);
            }

            @Override
            public void onDataEmpty(String msg, String requestCode) {
                // An empty reply also stops the spinner and hands null to setAdapterList instead
                // of an empty list.
                swipeLayoutSickRecord.setRefreshing(false);
                setAdapterList(null);
            }
        });
    }

    // ivAdd的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBar_img_add:
                // With no arguments, the edit screen treats this as add mode.
                startFragment(this, new AddOrModifyPhysicalsFragment(), null);
                break;
        }
    }

    @Override
    public void onFragmentResult(String resultTag, Object result) {
        // Only results tagged by the add/edit screen trigger a reload; the result value itself is
        // ignored.
        if (AddOrModifyPhysicalsFragment.class.getSimpleName().equals(resultTag))
            reloadData();
    }
}
