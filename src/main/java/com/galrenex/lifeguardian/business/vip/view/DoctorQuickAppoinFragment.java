/*
 * Lists the experts of one specialty, named by the "proKindName" argument, through
 * BasePagingFragment's paging, and opens DoctorInfoFragment for a tapped row. onCreateView puts
 * the specialty in the header and in the request bean, then hands the adapter, the list and
 * refresh ids and that bean to initAdapter. getAdapterList fetches with the bean it is given,
 * writes the expert count and passes the doctor list to setAdapterList. A tapped row passes its
 * "id" and "name" on to the detail screen.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.vip.adapter.DoctorQuickListAdapter;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorWithKindDataBean;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorWithKindMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.util.ArrayList;

public class DoctorQuickAppoinFragment extends BasePagingFragment<ListFamousDoctorWithKindDataBean> {

    @BindView(R.id.tv_known_type_subject)
    TextView tvKnownTypeSubject;
    @BindView(R.id.tv_known_type_total)
    TextView tvKnownTypeTotal;
    @BindView(R.id.rv_known_type_list)
    RecyclerView rvKnownTypeList;
    @BindView(R.id.sr_known_type_refresh)
    SwipeRefreshLayout srKnownTypeRefresh;

    public DoctorQuickAppoinFragment() {
        super(NetRequestMethodNameEnum.List_FAMOUS_DOCTORS_WITH_KIND, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_known_type_doctor_list, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        String proKindName = bundle.getString("proKindName");
        tvKnownTypeSubject.setText(proKindName);
        ListFamousDoctorWithKindMsgBean msgBean = new ListFamousDoctorWithKindMsgBean();
        // The specialty name acts as the request filter, and the same text heads the screen.
        msgBean.setProKindName(proKindName);
        // Starts empty; rows arrive through setAdapterList.
        DoctorQuickListAdapter adapter = new DoctorQuickListAdapter(new ArrayList<>());
        initView();
        initAdapter(adapter, R.id.rv_known_type_list, R.id.sr_known_type_refresh, 0, msgBean, 6);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Reads from the outer adapter rather than the baseAdapter parameter, using
                // position as an index into its current data.
                ListFamousDoctorWithKindDataBean.DataBean.DoctorListBean bean = adapter.getData().get(position);
                String id = bean.getId();
                String name = bean.getName();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                // DoctorQuickAppoinFragment.this is needed because a plain this here would be the
                // listener.
                startFragment(DoctorQuickAppoinFragment.this, new DoctorInfoFragment(), bundle);
            }
        });
        return view;
    }

    private void initView() {
        titleBar.setTitle("名医快约");
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<ListFamousDoctorWithKindDataBean>() {
            @Override
            public void onSuccess(ListFamousDoctorWithKindDataBean response, String methodName) {
                // Only the first DataBean is read: its user count, for example 12, fills the total
                // line, and its doctor list becomes the rows.
                ListFamousDoctorWithKindDataBean.DataBean dataBean = response.getData().get(0);
                tvKnownTypeTotal.setText("目前有" + dataBean.getUserCount() + "位专家");
                setAdapterList(dataBean.getDoctorList());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg("请求失败." + methodName);
                setAdapterList(null);
            }

            // An empty-data reply leaves both the list and the count untouched.
            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

}
