/*
 * Shows a paged list of famous-doctor categories. Tapping a category opens
 * DoctorQuickAppoinFragment with that category's proKindName in its bundle, and tapping the search
 * text opens SearchDoctorFragment. getAdapterList sends the paging bean it is given with the
 * category request and hands the rows to setAdapterList, or null after a failure.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.vip.adapter.DoctorTypeListAdapter;
import com.galrenex.lifeguardian.business.vip.model.DoctorTypeDataBean;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindDataBean;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.CenterDrawableTextView;

import java.util.ArrayList;
import java.util.List;

public class DoctorAppointmentFragment extends BasePagingFragment<DoctorTypeDataBean.DataBean> {
    @BindView(R.id.tv_search_doctor)
    CenterDrawableTextView tvSearchDoctAppoin;
    @BindView(R.id.rv_doct_appoin)
    RecyclerView rvDoctAppoin;
    @BindView(R.id.sr_doct_appoin)
    SwipeRefreshLayout srDoctAppoin;
    private Unbinder unbinder;

    public DoctorAppointmentFragment() {
        // Gives the paging base only the category list request name.
        super(NetRequestMethodNameEnum.LIST_FAMOUS_DOCTORS_KIND, null,null,null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_doctor_appointment, inflater, container, savedInstanceState,
                true);
        //适配器
        final DoctorTypeListAdapter adapter = new DoctorTypeListAdapter(new ArrayList<>());
        // Binding runs before initAdapter here; the item listener below reads rows from the
        // adapter, not from the bound RecyclerView.
        unbinder = ButterKnife.bind(this, view);

        //用来存储请求中的参数
        ListFamousDoctorKindMsgBean basePagingMsgBean=new ListFamousDoctorKindMsgBean();

        //根据基类的属性。初始化数据
        initAdapter(adapter, R.id.rv_doct_appoin,R.id.sr_doct_appoin, R.layout.layout_common_empty,basePagingMsgBean, 6);
        initView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row is read as ListFamousDoctorKindDataBean.DataBean, the type the list
                // callback supplies, and only its proKindName is passed on under "proKindName".
                ListFamousDoctorKindDataBean.DataBean dataBean = adapter.getData().get(i);
                String proKindName = dataBean.getProKindName();
                Bundle bundle=new Bundle();
                bundle.putString("proKindName",proKindName);
                startFragment(DoctorAppointmentFragment.this,new DoctorQuickAppoinFragment(),bundle);

            }
        });

        return view;
    }

    private void initView() {
        titleBar.setTitle("名医快约");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let onDestroyView run again without unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<ListFamousDoctorKindDataBean>() {
            @Override
            public void onSuccess(ListFamousDoctorKindDataBean response, String methodName) {
                List<ListFamousDoctorKindDataBean.DataBean> data = response.getData();
                setAdapterList(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // Every failure closes loading, shows a message naming the request and hands null
                // to setAdapterList.
                DoctorAppointmentFragment.this.closeLoading();
                DoctorAppointmentFragment.this.showMsg("请求失败." + methodName);
                DoctorAppointmentFragment.this.setAdapterList(null);
            }

            @Override
            public void onDataEmpty(String mes, String methodName) {

            }
        });
    }

    /**
     * Reached through the binding's click listener on tv_search_doctor; the search screen gets no
     * bundle.
     */
    @OnClick(R.id.tv_search_doctor)
    public void onViewClicked() {
        //跳到搜索医生界面
        startFragment(this, new SearchDoctorFragment(), null);
    }
}
