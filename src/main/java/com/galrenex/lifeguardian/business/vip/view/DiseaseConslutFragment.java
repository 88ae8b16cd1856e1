/*
 * Shows a paged list of consultation experts for one service package item and opens a chat with
 * the tapped expert, deducting one use of the package when needed. getAdapterList stamps the
 * package ids from the arguments onto each list request and caches every loaded page through
 * DiseaseCouslutManager. A tap looks up the expert's cached record. With no record, a zero value,
 * or a stored time at least 24 hours old, reduceTimes asks the server to subtract one use, and
 * only a "0" status stores the new time, posts a TimesReduceEvent and opens chat. Otherwise chat
 * opens at once.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.record.healthdata.model.TimesReduceEvent;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.vip.adapter.DiseaseConslutAdapter;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.business.vip.model.DiseaseConsluDataBean;
import com.galrenex.lifeguardian.business.vip.model.SubtractComboNumberDataBean;
import com.galrenex.lifeguardian.business.vip.model.SubtractComboNumberMsgBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.TotalSerTimes;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DiseaseCouslutManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiseaseConslutFragment extends BasePagingFragment<ConsultServeBean> implements ISingleChatContact.ICustomServerFragment {
    Unbinder unbinder;
    @BindView(R.id.rcy_disease_consult)
    RecyclerView rcyDiseaseConsult;
    /**
     * comboItemId and comboId come from the arguments "id" and "comboid" and are sent with both
     * the list request and the subtraction request.
     */
    private String comboItemId;
    private String huanxinName;
    private String comboNumber;

    //使用了多长时间
    private long useTime = 0;
    //是否开始了聊天
    private boolean isStart = false;
    //请求是否成功
    private boolean isSuccess = false;
    private String comboId;

    /**
     * Gives the paging base the list request name and the combo-subtraction request name; the two
     * remaining slots are null.
     */
    public DiseaseConslutFragment() {
        super(NetRequestMethodNameEnum.LIST_CONSULT_SERVE_USER,
                NetRequestMethodNameEnum.SUBTRACT_COMBO_NUMBER, null,null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_disease_consult, inflater, container, savedInstanceState,
                true);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DiseaseConslutAdapter adapterConsult = new DiseaseConslutAdapter();
        //获取bundle数据
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle, or this line throws a
        // NullPointerException.
        comboItemId = bundle.getString("id");
        comboNumber = bundle.getString("code");
        comboId = bundle.getString("comboid");
        adapterConsult.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final DiseaseConsluDataBean.DataBean dataBean = adapterConsult.getData().get(position);
                // Kept in a field; the success callback of reduceTimes records the deduction
                // time under the tapped expert's own name.
                huanxinName = dataBean.getHuanxinUserName();
                // Only this lookup reads huanxinName; the success callback in reduceTimes takes
                // the name from its own dataBean, and both are the tapped expert. The residue is
                // compared as a Unix time in seconds, and a null record or a residue of 0 forces a
                // deduction.
                TotalSerTimes query = DiseaseCouslutManager.getInstance().query(huanxinName, 0);
                isStart = true;
                //没有存储当前用户,就扣次

                if (query == null||query.getResidue()==0) {
                    reduceTimes(dataBean);
                } else {
                    //有存储，判断时间
                    long nowTimes = new Date().getTime() / 1000;
                    long saveTimes = query.getResidue();
                    // Example: a residue of 1,000,000 and a current time of 1,086,399 give 86,399
                    // seconds, under 86,400, so chat opens with no deduction; at 1,086,400 the gap
                    // reaches 24 hours and another use is deducted.
                    if (nowTimes - saveTimes >= 24 * 3600) {
                        LogUtil.e("服务套餐", "剩余时间不足");
                        reduceTimes(dataBean);
                    } else {
                        //小于24小时，直接进入
                        startOtherView(dataBean);
                    }

                }
            }
        });
        BasePagingMsgBean basePagingMsgBean=new BasePagingMsgBean();
        // initAdapter takes view ids rather than the bound RecyclerView field, so it can run
        // before ButterKnife.bind.
        initAdapter(adapterConsult, R.id.rcy_disease_consult, R.id.srl_disease_consult, R.layout.layout_common_empty,basePagingMsgBean, 6);
        // The Unbinder is kept for onDestroyView, which releases the bound RecyclerView reference.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void reduceTimes(final DiseaseConsluDataBean.DataBean dataBean) {
        // Only the package ids are sent; the tapped expert matters only for the local time record
        // written on success.
        SubtractComboNumberMsgBean subtractComboNumberMsgBean = new SubtractComboNumberMsgBean();
        subtractComboNumberMsgBean.setComboId(comboId);
        subtractComboNumberMsgBean.setComboItemId(comboItemId);
        setBusinessData(subtractComboNumberMsgBean, new NetResultCallBack<SubtractComboNumberDataBean>() {
            // Chat opens only when the status equals "0"; any other status does nothing, with no
            // toast, stored time or event, and a null status would make equals throw.
            @Override
            public void onSuccess(SubtractComboNumberDataBean response, String methodName) {
                //服务套餐剩余次数减一
                if(response.getStatus().equals("0")){
                    //扣一次，进入聊天
                    long time=new Date().getTime()/1000;
                    // The next tap on this expert within 24 hours of this stored value opens chat
                    // without another deduction.
                    DiseaseCouslutManager.getInstance().update( dataBean.getHuanxinUserName(),time);
                    LogUtil.e("服务套餐","后台套餐次数成功减1");
                    //修改次数，更新数据
                    EventBus.getDefault().post(new TimesReduceEvent(1));
                    startOtherView(dataBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // The error text is shown as a toast; no time is stored and chat does not open.
                MyToast.showToast(errorMes);
            }

            @Override
            public void onDataEmpty(String mes, String methodName) {

            }
        });

    }

    private void startOtherView(DiseaseConsluDataBean.DataBean dataBean) {
        // Passes only the expert's IM user name and real name, as a Parcelable under
        // "SerializableBean", to CustomServerChatActivity.
        isStart = true;
        //跳到聊天界面
        Bundle bundle1 = new Bundle();
        //初始化数据
        SingleChatBundleDataBean bundleData = new SingleChatBundleDataBean();
        bundleData.setImUserName(dataBean.getHuanxinUserName());
        bundleData.setRealName(dataBean.getRealName());
        bundle1.putParcelable("SerializableBean", bundleData);
        goActivity(null, CustomServerChatActivity.class, bundle1);
    }

    private void initView() {
        // Uses only the inherited titleBar. The right icon hands this fragment to
        // CustomServerHelper as the chat contract that goActivity(Bundle) implements.
        titleBar.setTitle("慢病咨询服务");
        titleBar.setImgRight(R.drawable.customer_service);
        titleBar.setImgRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomServerHelper.getInstance().goCustomService(getActivity(), DiseaseConslutFragment.this);
            }
        });
    }

    @Override
    public void getAdapterList(BasePagingMsgBean basePagingMsgBean) {

        // Every page request carries the two package ids taken from the arguments.
        basePagingMsgBean.setComboId(comboId);
        basePagingMsgBean.setComboItemId(comboItemId);
        getBusinessData(basePagingMsgBean, new NetResultCallBack<DiseaseConsluDataBean>() {
            @Override
            public void onSuccess(DiseaseConsluDataBean response, String methodName) {
                // Records that a load has succeeded at least once; onFailure uses it to show its
                // message only before the first success.
                isSuccess = true;
                List<DiseaseConsluDataBean.DataBean> data = response.getData();

                List<TotalSerTimes>times=new ArrayList<>();
                // The page goes to the adapter before caching; a null data list would throw in the
                // loop below.
                setAdapterList(data);
                for (DiseaseConsluDataBean.DataBean dataBean:data) {
                    // These records copy display fields only and get no residue; the shown code
                    // writes a time only through update in reduceTimes.
                    TotalSerTimes totalSerTimes=new TotalSerTimes();
                    totalSerTimes.setHuanxinUserName(dataBean.getHuanxinUserName());
                    totalSerTimes.setRealName(dataBean.getRealName());
                    totalSerTimes.setExpertField(dataBean.getExpertField());
                    totalSerTimes.setOrgName(dataBean.getOrgName());
                    totalSerTimes.setPhoto(dataBean.getPhoto());
                    totalSerTimes.setType(dataBean.getType());
                    times.add(totalSerTimes);
                }
                // Caches the page with the same 0 argument that the click-time query uses.
                DiseaseCouslutManager.getInstance().add(times,0);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // The list is always handed null here, but the message shows only while no load
                // has succeeded, so a failed reload after a good one stays silent.
                DiseaseConslutFragment.this.closeLoading();
                if (!isSuccess) {
                    DiseaseConslutFragment.this.showMsg("请求失败." + methodName);
                    isSuccess = false;
                }
                DiseaseConslutFragment.this.setAdapterList(null);
            }

            @Override
            public void onDataEmpty(String mes, String methodName) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires that onCreateView ran and set unbinder; a second call would throw from the
        // binding's unbind.
        unbinder.unbind();
    }

    @Override
    public void goActivity(Bundle bundle) {
        // Chat-contract callback: forwards the bundle to CustomServerChatActivity with no fragment
        // name, the same target that startOtherView uses.
        goActivity(null, CustomServerChatActivity.class, bundle);
    }
}
