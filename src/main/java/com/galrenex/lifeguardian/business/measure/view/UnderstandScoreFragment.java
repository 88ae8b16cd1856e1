/*
 * Shows a score screen with a dial holding the total score and five category scores, a list of the
 * same five scores, and five status badges of which one is highlighted. onCreateView inflates the
 * layout, binds the views, sets the presenter, then sets up the title, shows zero scores and
 * starts a network load. On success the first element of the response fills the dial, badge and
 * list and is then written to the local HealthPoint store. The fragment registers with EventBus in
 * initView and unregisters in onDestroy, and each UpdateHealthScoreEvent repeats the load.
 * currentView remembers the last highlighted badge so the next load can reset it.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.measure.presenter.UnderstandScorePresenter;
import com.galrenex.lifeguardian.business.mine.model.GetHealthPointDataBean;
import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :了解分数
 */
public class UnderstandScoreFragment extends BaseSinglePresenterFragment<UnderstandScorePresenter> {
    /**
     * Five status badges, one for each status value from 1 to 5; initChart highlights the one that
     * matches the server status.
     */
    @BindView(R.id.tv_status1)
    TextView status1View;
    @BindView(R.id.tv_status2)
    TextView status2View;
    @BindView(R.id.tv_status3)
    TextView status3View;
    @BindView(R.id.tv_status4)
    TextView status4View;
    @BindView(R.id.tv_status5)
    TextView status5View;

    /**
     * Total score on the dial; it shows "0" until a load succeeds, and also when the server sends
     * a null point.
     */
    @BindView(R.id.tv_score)
    TextView scoreView;

    @BindView(R.id.ll_device_measure)
    View deviceMeasure;

    /**
     * The mTvChat labels show the category scores in the dial format "name ( n分 )" and are filled
     * by initChatData; the mTv labels below show the same scores as "name n分" and are filled by
     * initMark.
     */
    @BindView(R.id.tv_chat_bodyType)
    TextView mTvChatBodyType;
    @BindView(R.id.polygon)
    ImageView mPolygon;
    @BindView(R.id.tv_chat_vitalSigns)
    TextView mTvChatVitalSigns;
    @BindView(R.id.tv_chat_baseInfo)
    TextView mTvChatBaseInfo;
    @BindView(R.id.tv_chat_healthStatus)
    TextView mTvChatHealthStatus;
    @BindView(R.id.tv_chat_dailyMeasure)
    TextView mTvChatDailyMeasure;
    @BindView(R.id.tv_baseInfo)
    TextView mTvBaseInfo;
    @BindView(R.id.tv_vitalSigns)
    TextView mTvVitalSigns;
    @BindView(R.id.tv_dailyMeasure)
    TextView mTvDailyMeasure;
    @BindView(R.id.tv_bodyType)
    TextView mTvBodyType;
    @BindView(R.id.tv_HealthStatus)
    TextView mTvHealthStatus;


    //记录当前状态
    TextView currentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_measure_understandscore, inflater, container, savedInstanceState, true);
        // Views are bound before the init steps, because initView and the later load write to
        // bound views.
        ButterKnife.bind(this, view);
        setPresenter(new UnderstandScorePresenter(this));  //初始化presenter

        // Order matters: initView shows zero scores and registers for events before initViewData
        // starts the request, so the screen has content while it loads.
        initTitle();
        initView();
        initViewData();
        return view;
    }


    private void initTitle() {
        titleBar.setTitle("了解分数");
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
    }

    private void initView() {
        // Paired with the unregister in onDestroy; while registered, each UpdateHealthScoreEvent
        // reloads the data.
        EventBus.getDefault().register(this);
        deviceMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the selfMeasure message, then opens MineActivity with
                // UserBaseInfoFragment's class name and no extra data.
                SimpleMessageEvent event = new SimpleMessageEvent("selfMeasure");
                EventBus.getDefault().post(event);
                goActivity(UserBaseInfoFragment.class.getName(), MineActivity.class, null);
            }
        });
        // Both calls pass a null detail, so every category label starts at 0分 in both formats.
        initMark(null);
        initChatView();
    }

    private void initChatView() {
        scoreView.setText("0");
        initChatData(null);
    }

    private void initViewData() {
        // Each of the three callbacks closes the loading indicator. Only onSuccess changes the
        // screen, so after a failure or empty data the earlier values stay.
        showLoading("加载中");
        getBusinessData(null, new NetResultCallBack<GetHealthPointDataBean>() {
            @Override
            public void onSuccess(GetHealthPointDataBean response, String url) {
                closeLoading();
                // The screen is updated first, then storage. Both read element 0 of getData(), so
                // a success response must carry at least one element.
                setViewData(response);
                saveToDB(response);
            }

            @Override
            public void onFailure(int responseCode, String responseMes, String url) {
                closeLoading();
                // Concatenating with "" shows a null message as the text null instead of passing
                // null to the toast.
                MyToast.showToast("" + responseMes);
            }

            @Override
            public void onDataEmpty(String dataEmpty, String url) {
                closeLoading();
            }
        });
    }


    /**
     * 存储健康分数到本地数据库
     * @param response
     */
    private void saveToDB(GetHealthPointDataBean response) {
        // Copies the first element's health point into a new HealthPoint entity and hands it to
        // HealthPointManager.update. A null status is stored as 1, the same default initChart
        // uses; a non-numeric status makes Integer.parseInt throw before anything is saved.
        HealthPoint healthPoint = new HealthPoint();
        HealthPointBean healthPointNet = response.getData().get(0).getHealthPoint();
        healthPoint.setEvaluationDate(healthPointNet.getEvaluationDate());
        healthPoint.setPoint(healthPointNet.getPoint());
        healthPoint.setStatus(Integer.parseInt(healthPointNet.getStatus() == null? "1": healthPointNet.getStatus()));
        healthPoint.setSuggest(healthPointNet.getSuggest());

        // The five category scores are copied only when detail is present; otherwise the entity
        // keeps whatever values its constructor leaves.
        HealthPointBean.DataBean healthPointDetailNet = healthPointNet.getDetail();
        if(healthPointDetailNet != null) {
            healthPoint.setBasic(healthPointDetailNet.getBasic());
            healthPoint.setVitalSign(healthPointDetailNet.getVitalSign());
            healthPoint.setMeasure(healthPointDetailNet.getMeasure());
            healthPoint.setPhysique(healthPointDetailNet.getPhysique());
            healthPoint.setHealthStatus(healthPointDetailNet.getHealthStatus());
        }
        HealthPointManager.getInstance().update(healthPoint);
    }

    private void setViewData(GetHealthPointDataBean response) {
        // A null response leaves the screen as it is; otherwise the dial, the badge and the list
        // are all refreshed from element 0.
        if(response != null) {
            HealthPointBean healthPoint = response.getData().get(0).getHealthPoint();
            initChart(healthPoint);
            initMark(healthPoint.getDetail());
        }
    }

    private void initMark(HealthPointBean.DataBean healthPointBean) {
        // List format (viewType 2): a null detail resets all five labels to 0分, the same text that
        // an empty score gets.
        if(healthPointBean == null) {
            setTextAfterVerify(2,"",mTvBaseInfo,getResources().getString(R.string.measure_know_score_baseInfo));
            setTextAfterVerify(2,"",mTvVitalSigns,getResources().getString(R.string.measure_know_score_vitalSigns));
            setTextAfterVerify(2,"",mTvDailyMeasure,getResources().getString(R.string.measure_know_score_dailyMeasure));
            setTextAfterVerify(2,"",mTvBodyType,getResources().getString(R.string.measure_know_score_bodyType));
            setTextAfterVerify(2,"",mTvHealthStatus,getResources().getString(R.string.measure_know_score_HealthStatus));
        } else {
            setTextAfterVerify(2,healthPointBean.getBasic(),mTvBaseInfo,getResources().getString(R.string.measure_know_score_baseInfo));
            setTextAfterVerify(2,healthPointBean.getVitalSign(),mTvVitalSigns,getResources().getString(R.string.measure_know_score_vitalSigns));
            setTextAfterVerify(2,healthPointBean.getMeasure(),mTvDailyMeasure,getResources().getString(R.string.measure_know_score_dailyMeasure));
            setTextAfterVerify(2,healthPointBean.getPhysique(),mTvBodyType,getResources().getString(R.string.measure_know_score_bodyType));
            setTextAfterVerify(2,healthPointBean.getHealthStatus(),mTvHealthStatus,getResources().getString(R.string.measure_know_score_HealthStatus));
        }
    }

    /**
     * 初始化表盘
     * @param healthPoint 分数服务器数据
     */
    private void initChart(HealthPointBean healthPoint) {
        // A null point shows as "0"; any other value is shown exactly as received.
        scoreView.setText(healthPoint.getPoint() == null? "0": healthPoint.getPoint());
        initChatData(healthPoint.getDetail());

        //重置上一次选中的状态
        if(currentView != null){
            currentView.setTextColor(getResources().getColor(R.color.deepGray_word));
            currentView.setBackgroundResource(0);
        }
        // A null status counts as 1. For example, status "3" gives status3View the good background
        // and white text. Values outside 1 to 5 match no case, so no badge is highlighted and
        // currentView still refers to the badge that was just reset.
        int status = Integer.parseInt(healthPoint.getStatus() == null? "1": healthPoint.getStatus());
        switch(status) {
            case 1:
                currentView = status1View;
                status1View.setBackgroundResource(R.drawable.bg_measure_score_poor);
                status1View.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
                break;
            case 2:
                currentView = status2View;
                status2View.setBackgroundResource(R.drawable.bg_measure_score_medium);
                status2View.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
                break;
            case 3:
                currentView = status3View;
                status3View.setBackgroundResource(R.drawable.bg_measure_score_good);
                status3View.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
                break;
            case 4:
                currentView = status4View;
                status4View.setBackgroundResource(R.drawable.bg_measure_score_excellent);
                status4View.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
                break;
            case 5:
                currentView = status5View;
                status5View.setBackgroundResource(R.drawable.bg_measure_score_super);
                status5View.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
                break;
        }
    }

    private void initChatData(HealthPointBean.DataBean healthPointBean) {
        // Dial format (viewType 1), with the same null handling as initMark: with no detail every
        // label reads, for example, "基础数据 ( 0分 )".
        if(healthPointBean == null) {
            setTextAfterVerify(1,"",mTvChatBaseInfo,"基础数据");
            setTextAfterVerify(1,"",mTvChatVitalSigns,"生命体征");
            setTextAfterVerify(1,"",mTvChatDailyMeasure,"日常测量");
            setTextAfterVerify(1,"",mTvChatBodyType,"身体特质");
            setTextAfterVerify(1,"",mTvChatHealthStatus,"健康状态");
        } else {
            setTextAfterVerify(1,healthPointBean.getBasic(),mTvChatBaseInfo,"基础数据");
            setTextAfterVerify(1,healthPointBean.getVitalSign(),mTvChatVitalSigns,"生命体征");
            setTextAfterVerify(1,healthPointBean.getMeasure(),mTvChatDailyMeasure,"日常测量");
            setTextAfterVerify(1,healthPointBean.getPhysique(),mTvChatBodyType,"身体特质");
            setTextAfterVerify(1,healthPointBean.getHealthStatus(),mTvChatHealthStatus,"健康状态");
        }
    }

    /**
     * 处理服务端返回为空的数据
     * viewType 为 1 时是表盘上的格式，其余为列表格式
     */
    private void setTextAfterVerify(Integer viewType, String value, TextView view, String baseStr) {
        // An empty or null value is shown as 0. Example: value "20" with base label B gives "B (
        // 20分 )" for viewType 1 and "B 20分" for any other viewType. viewType is unboxed here, so
        // callers must not pass null.
        if (!TextUtils.isEmpty(value)) {
            if (viewType.intValue() == 1) {
                view.setText(baseStr + " ( " + value + "分 )");
            } else {
                view.setText(baseStr + " " + value + "分");
            }
        } else {
            if (viewType.intValue() == 1) {
                view.setText(baseStr + " ( 0分 )");
            } else {
                view.setText(baseStr + " 0分");
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the reload can touch views; the
     * reload shows the loading indicator again and refreshes both the screen and storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(UpdateHealthScoreEvent event) {
        initViewData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery when the fragment is destroyed, balancing the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
