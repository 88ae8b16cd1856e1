/*
 * Shows the member's VIP services as fixed rows, and reveals a row only when the server reports a
 * service whose name matches it. onCreateView binds the views, builds the presenter and sends the
 * first request. The presenter answers through getServeVipList, getServeVipFailed or dataEmpty,
 * and each of these closes the loading indicator and stops the swipe spinner. A pull-to-refresh
 * sends another request through the same presenter. The last list received is kept in
 * dataBeanList, so a tap on the health analysis row can pass an unread count along.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.record.view.RecordActivity;
import com.galrenex.lifeguardian.business.record.view.RecordFragment;
import com.galrenex.lifeguardian.business.vip.IGetUserVipServePresenter;
import com.galrenex.lifeguardian.business.vip.IMemServeFragment;
import com.galrenex.lifeguardian.business.vip.model.GetUserVipServeDataBean;
import com.galrenex.lifeguardian.business.vip.presenter.GetUserVipServePresentImpl;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConslutFragment;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConsultActivity;
import com.galrenex.lifeguardian.business.vip.view.DoctorAppoinActivity;
import com.galrenex.lifeguardian.business.vip.view.DoctorAppointmentFragment;
import com.galrenex.lifeguardian.business.vip.view.PhysicalComActivity;
import com.galrenex.lifeguardian.business.vip.view.PhysicalComFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageMainFragment;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.util.QBadgeViewUtil;

import java.util.List;

/**
 * @des 会员服务
 */

public class MemSerFragment extends BaseFragment implements IMemServeFragment, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_mem_ser)
    SwipeRefreshLayout srlMemSer;
    /**
     * Created once in initPresent with this fragment as its view, then reused by onRefresh.
     */
    private IGetUserVipServePresenter presenter;

    /**
     * Grouped services from the last successful response. It is null until a response arrives, and
     * onClick reads only the first entry of the first group.
     */
    private List<List<GetUserVipServeDataBean.DataBean>> dataBeanList;

    /**
     * Created in onCreateView and used only to draw the unread-count badge on tvMsgCount.
     */
    private QBadgeViewUtil mUtil;
    @BindView(R.id.item_mem_ser_health_analysis)
    LinearLayout itemHealthAnalysis;
    @BindView(R.id.item_doctor_appointment)
    LinearLayout itemDoctorAppointment;
    @BindView(R.id.item_disease_consult)
    LinearLayout itemDiseaseConsult;
    @BindView(R.id.item_phyical_com)
    LinearLayout itemPhyicalCom;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_msgCount)
    TextView tvMsgCount;
    @BindView(R.id.tv_disease_consultmine_count)
    TextView tvDiseaseConsultmineCount;
    @BindView(R.id.tv_phyical_com_use)
    TextView tvPhyicalComUse;


    @BindView(R.id.ll_mem_ser)
    LinearLayout llMemSer;
    /**
     * Made visible for a null or empty list and on dataEmpty, and hidden again when a non-empty
     * list arrives.
     */
    @BindView(R.id.empty_mem_vip)
    View empty;
    @BindView(R.id.tv_mem_ser_buy)
    TextView tvMemSerBuy;
    @BindView(R.id.line_mem_ser_health_analysis)
    View lineMemSerHealthAnalysis;
    @BindView(R.id.line_doctor_appointment)
    View lineDoctorAppointment;
    @BindView(R.id.line_disease_consult)
    View lineDiseaseConsult;
    @BindView(R.id.line_phyical_com)
    View linePhyicalCom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mem_ser, inflater, container, savedInstanceState, true);
        // Every @BindView field, including titleBar, srlMemSer and tvMemSerBuy below, stays null
        // until this bind runs, so none of them may be touched earlier.
        ButterKnife.bind(this, view);
        titleBar.setTitle("会员服务");
        initPresent();
        srlMemSer.setOnRefreshListener(this);
        mUtil = new QBadgeViewUtil();

        tvMemSerBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy link opens the service package screen inside MineActivity with no
                // extras.
                goActivity(SerPackageMainFragment.class.getName(), MineActivity.class, null);
            }
        });

        return view;
    }

    private void initPresent() {
        presenter = new GetUserVipServePresentImpl(this);
        // The first load passes an empty argument, while onRefresh passes "isRefresh" to the same
        // method.
        presenter.getUserVipServe("");
    }

    /**
     * ButterKnife routes the four service rows here, so every id that can arrive is one of these
     * four cases.
     */
    @OnClick({R.id.item_mem_ser_health_analysis, R.id.item_doctor_appointment, R.id.item_disease_consult, R.id.item_phyical_com})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_mem_ser_health_analysis: {
                Bundle bundle = new Bundle();
                // The "type" extra holds the unread count of the first bean in the first group,
                // whichever service that bean is. Before any data arrives, the bundle is sent
                // without it.
                if (dataBeanList != null && dataBeanList.size() > 0)
                    bundle.putString("type", dataBeanList.get(0).get(0).getUnReadMsgCount());
                goActivity(RecordFragment.class.getName(), RecordActivity.class, bundle);
                break;
            }
            case R.id.item_doctor_appointment:
                goActivity(DoctorAppointmentFragment.class.getName(), DoctorAppoinActivity.class, null);
                break;
            case R.id.item_disease_consult:
                goActivity(DiseaseConslutFragment.class.getName(), DiseaseConsultActivity.class, null);
                break;
            case R.id.item_phyical_com:
                goActivity(PhysicalComFragment.class.getName(), PhysicalComActivity.class, null);
                break;
        }
    }

    @Override
    public void getServeVipList(List<List<GetUserVipServeDataBean.DataBean>> dataBeanList) {
        // The list is stored and the spinner stopped before the empty check, so an empty reply
        // still ends the refresh and clears the earlier data.
        closeLoading();
        this.dataBeanList = dataBeanList;
        srlMemSer.setRefreshing(false);
        if (dataBeanList == null || dataBeanList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);
        // Groups are flattened, and each bean is matched by name against the string resources for
        // the current locale. A matched row and its divider line are set VISIBLE, and this loop
        // never hides a row, so rows shown by an earlier response stay shown.
        for (List<GetUserVipServeDataBean.DataBean> dataBeans : dataBeanList) {
            for (GetUserVipServeDataBean.DataBean dataBean : dataBeans) {
                if (dataBean.getName().equals(getString(R.string.item_mem_ser_health_analysis))) {
                    itemHealthAnalysis.setVisibility(View.VISIBLE);
                    lineMemSerHealthAnalysis.setVisibility(View.VISIBLE);
                    String unReadMsgCount = dataBean.getUnReadMsgCount();
                    // unReadMsgCount is a decimal integer string. For example, "3" gives a badge of
                    // 3. A null, empty or non-numeric count shows no badge.
                    int count = 0;
                    try {
                        count = Integer.parseInt(unReadMsgCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The parsed count, or 0 when parsing failed, becomes the badge on the
                    // unread-message text view.
                    mUtil.setQBadgeView(getActivity(), tvMsgCount, Gravity.CENTER, count);
                } else if (dataBean.getName().equals(getString(R.string.item_doctor_appointment))) {
                    itemDoctorAppointment.setVisibility(View.VISIBLE);
                    lineDoctorAppointment.setVisibility(View.VISIBLE);
                } else if (dataBean.getName().equals(getString(R.string.item_disease_consult))) {
                    itemDiseaseConsult.setVisibility(View.VISIBLE);
                    lineDiseaseConsult.setVisibility(View.VISIBLE);
                } else if (dataBean.getName().equals(getString(R.string.item_phyical_com))) {
                    itemPhyicalCom.setVisibility(View.VISIBLE);
                    linePhyicalCom.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void getServeVipFailed(String errMes) {
        closeLoading();
        srlMemSer.setRefreshing(false);
        showMsg("请求失败：" + errMes);
    }

    @Override
    public void dataEmpty() {
        closeLoading();
        srlMemSer.setRefreshing(false);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        presenter.getUserVipServe("isRefresh");
    }
}
