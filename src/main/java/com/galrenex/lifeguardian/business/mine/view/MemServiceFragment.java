/*
 * Lists the member's VIP service packages in a paged, sectioned RecyclerView built on
 * BasePagingFragment, using the GET_USER_VIP_SERVE request. getAdapterList fetches the data,
 * filters it into sections through the adapter, and adds a single habit manager header the first
 * time data arrives. A tap on a consult or disease consult row opens the matching screen and
 * records the row position in disConPosition. When a TimesReduceEvent later arrives over EventBus,
 * the remaining count of that row drops by one. EventBus registration in onCreateView is paired
 * with unregistration in onDestroyView.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.record.healthdata.model.TimesReduceEvent;
import com.galrenex.lifeguardian.business.vip.adapter.MemServiceAdapter;
import com.galrenex.lifeguardian.business.vip.model.GetUserVipServeDataBean;
import com.galrenex.lifeguardian.business.vip.model.UserVipServesSectionBean;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConslutFragment;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConsultActivity;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.WorkOrderFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageMainFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemServiceFragment extends BasePagingFragment<UserVipServesSectionBean> {

    /**
     * Compared with DataBean.getType() in onRcyItemClick, where the literal "2" is the only other
     * type handled.
     */
    public static final String CONSULT_SERVICE = "1";//咨询服务标志
    /**
     * Created in onCreateView and shared by the paging base, getAdapterList and
     * onTimesReduceEvent, which edits its data in place.
     */
    private MemServiceAdapter<GetUserVipServeDataBean.DataBean> mServiceAdapter;
    //最近点击的服务条目位置，用于次数减一
    private int disConPosition = -1;

    /**
     * Fragments need a public no-argument constructor so Android can recreate them, so the request
     * method is fixed here instead of being passed in.
     */
    public MemServiceFragment() {
        super(NetRequestMethodNameEnum.GET_USER_VIP_SERVE, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_rcy_titlebar, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // EventBus throws if a subscriber registers twice, so this must stay paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mServiceAdapter = new MemServiceAdapter<>(R.layout.item_veneer_title,
                R.layout.layout_item, new ArrayList());

        BasePagingMsgBean msgBean = new BasePagingMsgBean();

        initAdapter(mServiceAdapter, R.id.recyclerView, R.id.swipeLayout, R.layout.empty_mem_vip,
                msgBean, 30, false);
        initView();
        return view;
    }

    private void initView() {
        initTitle();
    }

    private void initClickListener() {
        // The buy link lives in the empty layout, so this lookup only works once emptyView exists,
        // which is why it runs from doThingWhenEmpty and not from onCreateView.
        TextView tvMemSerBuy = (TextView) emptyView.findViewById(R.id.tv_mem_ser_buy);
        tvMemSerBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                goActivity(SerPackageMainFragment.class.getName(), MemberActivity.class, bundle);
            }
        });
    }

    private void initTitle() {
        titleBar.setTitle(getString(R.string.membership_service));
    }

    @Override
    public void getAdapterList(final BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<GetUserVipServeDataBean>() {
            @Override
            public void onSuccess(GetUserVipServeDataBean response, String methodName) {
                if (!isPullDownStatus) {
                    //未下拉刷新
                } else {

                }

                // headerLayout is read before a header is added, so on the first load the check
                // passes and the log line below prints 0.
                setAdapterList(mServiceAdapter.getDataByFilter(response.getData()));
                //判断HearderView 是否存在
                LinearLayout headerLayout = mServiceAdapter.getHeaderLayout();
                //还没创建Header
                if (headerLayout == null || headerLayout.getChildCount() <= 0) {
                    // The RecyclerView's parent serves only as the layout-params root, and
                    // attachToRoot is false because addHeaderView attaches the header itself.
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    View header = LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_habit_manager, (ViewGroup) recyclerView.getParent(), false);
                    mServiceAdapter.addHeaderView(header);
                    header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startFragment(MemServiceFragment.this, new HabitManagerFragment(), null);
                        }
                    });
                }
                LogUtil.e("getHeaderLayout =  " + (headerLayout == null ? 0 : headerLayout.getChildCount()));
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // A failed request replaces the list with the network error layout.
                setNetError(R.layout.layout_net_error);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // A reply with no data still clears the list by passing null.
                setAdapterList(null);
            }
        });
    }



    @Override
    protected void doThingWhenEmpty() {
        // Wires the buy link each time the empty state is shown.
        initClickListener();
    }

    @Override
    public void onRcyItemClick(UserVipServesSectionBean entity, int position) {
        // Section headers carry no service bean, so taps on them and on null entries do nothing.
        if (entity == null || entity.isHeader){
            return;
        }
        // For example, type "1" opens WorkOrderFragment with the item id, name, remaining count
        // and combo id. Type "2" opens the disease consult activity with the same ids and the
        // remaining count under "code". Any other type does nothing and leaves disConPosition
        // unchanged.
        switch (((GetUserVipServeDataBean.DataBean) entity.t).getType()) {
            case CONSULT_SERVICE://咨询服务
                // Remembered so that a later TimesReduceEvent decrements this row's count.
                disConPosition = position;
                String comboItemID = "";//套餐条目ID
                GetUserVipServeDataBean.DataBean dataBean = ((GetUserVipServeDataBean.DataBean) entity.t);
                comboItemID = dataBean.getComboItemId();
                Bundle bundle = new Bundle();
                bundle.putString("id", comboItemID);//套餐条目ID
                bundle.putString("userName", dataBean.getName());
                bundle.putString("count", dataBean.getComboNumber());//剩余次数
                bundle.putString("comboid",dataBean.getComboId());
                startFragment(this, new WorkOrderFragment(), bundle);
                break;
            case "2"://疾病咨询
                disConPosition = position;
                String comid = ((GetUserVipServeDataBean.DataBean) entity.t).getComboItemId();
                String code = ((GetUserVipServeDataBean.DataBean) entity.t).getComboNumber();
                String comboId = ((GetUserVipServeDataBean.DataBean) entity.t).getComboId();
                Bundle comBundle = new Bundle();
                comBundle.putString("id", comid);//套餐条目ID
                comBundle.putString("code", code);
                comBundle.putString("comboid", comboId);
                goActivity(DiseaseConslutFragment.class.getName(), DiseaseConsultActivity.class, comBundle);
                break;
            default:
                break;
        }

    }

    @Override
    protected boolean isShowCutRule() {
        return true;
    }

    @Override
    protected boolean rcyFootIsGone() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base tears the view down, so no event reaches the adapter
        // afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN thread mode makes the adapter edit and notifyDataSetChanged run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimesReduceEvent(TimesReduceEvent event) {
        LogUtil.e("服务套餐", "次数减1");
        List<UserVipServesSectionBean<GetUserVipServeDataBean.DataBean>> data = mServiceAdapter.getData();
        // With -1, no consult row has been tapped yet, so the event is ignored. Otherwise the
        // remembered row changes in place, for example a count of "3" becomes "2", and the whole
        // list redraws.
        if (disConPosition != -1) {
            GetUserVipServeDataBean.DataBean dataBean = data.get(disConPosition).t;
            int comboNumber = Integer.parseInt(dataBean.getComboNumber());
            comboNumber = comboNumber - 1;
            dataBean.setComboNumber(comboNumber + "");
            mServiceAdapter.notifyDataSetChanged();
        }
    }
}
