/*
 * Shows the measuring screen: a health-score header, a list of Bluetooth measuring devices, and a
 * footer list of self-diagnosis web pages, each row opening another activity through goActivity.
 * onCreateView runs its steps in a required order: inflate the header and footer, ask the
 * presenter for the score, build the adapters, fill their lists, then handle the arguments, the
 * body-info dialog and the Bluetooth banner. Bluetooth state is read on demand and also tracked by
 * a broadcast receiver, and both toggle the same banner against the title bar. EventBus events
 * either scroll the list to one of three sections or make the presenter reload the score, which
 * comes back through setHealthPoint.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisActivity;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisFragment;
import com.galrenex.lifeguardian.business.family.model.UserEvent;
import com.galrenex.lifeguardian.business.main.IMeasureContract;
import com.galrenex.lifeguardian.business.main.adpter.MeasureRcyAdapter;
import com.galrenex.lifeguardian.business.main.presenter.MeasurePresenter;
import com.galrenex.lifeguardian.business.measure.device.view.BloodFatFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BodyFatsCaleFragment;
import com.galrenex.lifeguardian.business.measure.device.view.DeviceActivity;
import com.galrenex.lifeguardian.business.measure.device.view.EcgFragment;
import com.galrenex.lifeguardian.business.measure.device.view.GlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.view.OxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.view.TemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.view.UAFragment;
import com.galrenex.lifeguardian.business.measure.device.view.UrineAnalyzeFragment;
import com.galrenex.lifeguardian.business.measure.device.view.VitalCapacityFragment;
import com.galrenex.lifeguardian.business.measure.device.view.WristbandActivity;
import com.galrenex.lifeguardian.business.measure.model.MeasureRcyBean;
import com.galrenex.lifeguardian.business.measure.view.MeasureActivity;
import com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment;
import com.galrenex.lifeguardian.business.measure.view.UnderstandScoreFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检测fragment
 */

public class MeasureFragment extends BaseSinglePresenterFragment<MeasurePresenter> implements CustomDialog.OnClickListener, IMeasureContract.IMeasureView
{

    private final String TAG = getClass().getSimpleName();

    TextView knowScore;
    /**
     * Bluetooth prompt banner inside the header; setBleLayoutState always gives it the opposite
     * visibility to the title bar.
     */
    LinearLayout llBluetooth;
    /**
     * The only ButterKnife-bound field; the header views are looked up by hand in initHeadView
     * because they live in a separately inflated layout.
     */
    @BindView(R.id.rcyMeasure)
    RecyclerView rcyMeasure;
    private TextView healthScore;
    private View headView;
    private View footView;
    private RecyclerView rcyFoot;
    private MeasureRcyAdapter adapter;
    private MeasureRcyAdapter adapterFoot;
    /**
     * Device rows, handed to adapter in initEquipData and filled afterwards by initRcyData; their
     * names must match the case labels in startFragment for a tap to open anything.
     */
    private List<MeasureRcyBean> list = new ArrayList<>();
    /**
     * Footer rows; their positions 0 to 2 line up with the page switch in rcyFoot's click
     * listener.
     */
    private List<MeasureRcyBean> listFoot = new ArrayList<>();
    private BluetoothManager manager;
    /**
     * Set on each isBluetoothOpened call; openBluetooth reads this field, so it depends on
     * judgeBluetoothView having called isBluetoothOpened during onCreateView.
     */
    private BluetoothAdapter bluetoothAdapter;
    private TextView tv_describeTime;
    private TextView tv_healthState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fills the inherited view field that the ButterKnife binding below and the return
        // statement use.
        super.setViewResource(R.layout.fragment_measure, inflater, container, savedInstanceState,
            false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; the Bluetooth receiver follows the same
        // pairing.
        EventBus.getDefault().register(this);
        // The presenter must exist before getHealthPoint and judgeBodyInfoDialog call
        // getPresenter.
        super.setPresenter(new MeasurePresenter(this));

        // 监听蓝牙开启关闭状态，更新UI
        getActivity().registerReceiver(blueStateBroadcastReceiver,
            new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        // Header and footer must exist before initEquipData attaches them, and before
        // setHealthPoint writes into the header's text views.
        initHeadView();
        initFootView();
        getPresenter().getHealthPoint();
        initEquipData();
        // Fills the lists that were given to both adapters in the previous step.
        initRcyData();
        getBundle();
        judgeBodyInfoDialog();
        // Runs last and, through isBluetoothOpened, also sets bluetoothAdapter for later
        // openBluetooth calls.
        judgeBluetoothView();
        return view;
    }

    /**
     * 判断蓝牙开启，来设置titleBar和ll_bluetooth状态
     */
    private void judgeBluetoothView()
    {
        if (isBluetoothOpened())
        {
            setBleLayoutState(View.GONE);
        }
        else
        {
            setBleLayoutState(View.VISIBLE);
        }
    }

    /**
     * 开启蓝牙
     */
    private void openBluetooth()
    {
        // enable() only starts switching the radio on; blueStateBroadcastReceiver hides the banner
        // once STATE_ON arrives.
        if (!bluetoothAdapter.isEnabled())
        {
            bluetoothAdapter.enable();
        }
    }

    /**
     * 判断是否完善过身体信息,没有完善弹出完善窗口
     */
    private void judgeBodyInfoDialog()
    {
        // Confirming this dialog is handled by this fragment's own dialogConfirm, which opens the
        // user base-info screen.
        if (getPresenter().bodyFileIsEmpty())
        {
            new CustomDialog.Builder(getActivity()).setCancel("取消")
                .setConfirm("去完善")
                .setListener(this)
                .setCustomView(R.layout.dialog_improve_bodyfile)
                .show();

        }
    }

    private void getBundle()
    {
        if (getArguments() != null)
        {
            // Clearing the arguments makes the selfDiagnosis scroll happen once, not again when
            // the view is created anew with the same arguments.
            if (getArguments().getBoolean("selfDiagnosis"))
            {
                scrollRcyToBottom();
                getArguments().clear();
            }
        }
    }

    private void scrollRcyToTop()
    {
        rcyMeasure.smoothScrollToPosition(0);
    }

    private void scrollRcyToBottom()
    {
        // If the count includes header and footer, 11 device rows give 13 items, so this scrolls
        // to position 12, the footer holding the diagnosis list.
        rcyMeasure.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    private void scrollRcyToMiddle()
    {
        // One before the last position; with the 13 items of the example above that is 11, the
        // last device row.
        rcyMeasure.smoothScrollToPosition(adapter.getItemCount() - 2);
    }

    /**
     * 初始化底部的view
     */
    private void initFootView()
    {
        footView = LayoutInflater.from(getActivity())
            .inflate(R.layout.footview_rcy_health_measure, null);
        rcyFoot = (RecyclerView)footView.findViewById(R.id.rcyFoot);
    }

    /**
     * 初始化顶部view
     */
    private void initHeadView()
    {
        headView = LayoutInflater.from(getActivity())
            .inflate(R.layout.headview_measure, null);
        healthScore = (TextView)headView.findViewById(R.id.tvHealthNum);
        knowScore = (TextView)headView.findViewById(R.id.tvKnowScore);
        llBluetooth = (LinearLayout)headView.findViewById(R.id.showBleLayout);
        tv_describeTime = (TextView)headView.findViewById(R.id.tvDescribeTime);
        tv_healthState = (TextView)headView.findViewById(R.id.tvHealthState);

        //关闭蓝牙提示
        headView.findViewById(R.id.ivCancelBlue).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides the banner and brings back the title bar without changing the Bluetooth
                // state.
                setBleLayoutState(View.GONE);
            }
        });
        //打开蓝牙
        headView.findViewById(R.id.tvOpenBlue).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openBluetooth();
            }
        });

        //了解评分（简略分析图界面）
        knowScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                goActivity(UnderstandScoreFragment.class.getName(), MeasureActivity.class, null);
            }
        });
        //分享评分
        headView.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goActivity(ShareScoreFragment.class.getName(), MeasureActivity.class, null);
            }
        });
    }

    /**
     * 初始化rcy数据
     */
    private void initRcyData()
    {
        // images.length (11) drives the loop, so health_names and health_abouts need at least 11
        // entries in the same order, or names[i] throws ArrayIndexOutOfBoundsException.
        int[] images =
            {R.drawable.blood_pressure, R.drawable.lunginstrument, R.drawable.bodyfatscale,
                R.drawable.band, R.drawable.blood_glucose, R.drawable.blood_oxygen,
                R.drawable.xuezhiyi, R.drawable.niaosuan, R.drawable.niaoye, R.drawable.tiwenji,
                R.drawable.xindianyi};
        String[] names = getResources().getStringArray(R.array.health_names);
        String[] abouts = getResources().getStringArray(R.array.health_abouts);
        // Three footer entries, so the medicine and medicine_about arrays need at least three
        // items, ordered like the page switch in rcyFoot's listener.
        int[] imagesFoot = {R.drawable.measure_icon_zhongyiceshi, R.drawable.measure_icon_yajiankang,
                R.drawable.measure_icon_zhongfeng};
        String[] medicinesFoot = getResources().getStringArray(R.array.medicine);
        String[] medicineAboutsFoot = getResources().getStringArray(R.array.medicine_about);

        // Clearing first keeps a repeated call from duplicating rows.
        if (list.size() != 0)
        {
            list.clear();
        }
        for (int i = 0; i < images.length; i++)
        {
            MeasureRcyBean rcyBean = new MeasureRcyBean();
            rcyBean.setImage(images[i]);
            rcyBean.setName(names[i]);
            rcyBean.setAbout(abouts[i]);
            list.add(rcyBean);
        }

        if (listFoot.size() != 0)
        {
            listFoot.clear();
        }
        for (int i = 0; i < imagesFoot.length; i++)
        {
            MeasureRcyBean rcyBean = new MeasureRcyBean();
            rcyBean.setImage(imagesFoot[i]);
            rcyBean.setName(medicinesFoot[i]);
            rcyBean.setAbout(medicineAboutsFoot[i]);
            listFoot.add(rcyBean);
        }
    }

    private void initEquipData()
    {
        titleBar.setTitle("测 量");
        titleBar.setBgColor(R.color.main_color);
        titleBar.setTitleColor(R.color.white);

        rcyMeasure.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyMeasure.addItemDecoration(
            new HorizontalDividerItemDecoration.Builder(getActivity()).size(1)
                .color(Color.parseColor("#DEDEDE"))
                .build());

        adapter = new MeasureRcyAdapter(R.layout.item_measure_rcy_item, list);
        adapterFoot = new MeasureRcyAdapter(R.layout.item_measure_rcy_item, listFoot);

        adapter.openLoadAnimation(2);
        adapterFoot.openLoadAnimation(2);

        rcyMeasure.setAdapter(adapter);
        // The header goes on rcyMeasure's adapter; the footer is itself a RecyclerView with
        // adapterFoot, nested at the end of the same list.
        adapter.addHeaderView(headView);

        //添加底部rcy
        rcyFoot.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyFoot.addItemDecoration(
            new HorizontalDividerItemDecoration.Builder(getActivity()).size(1)
                .color(Color.parseColor("#DEDEDE"))
                .build());
        rcyFoot.setAdapter(adapterFoot);
        adapter.addFooterView(footView);

        //上方检测rcy
        rcyMeasure.addOnItemTouchListener(new OnItemClickListener()
        {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Each tap rechecks Bluetooth; when it is off, the dialog offers to enable it and
                // then opens the same device screen after a delay.
                if (isBluetoothOpened())
                {
                    startFragment(((MeasureRcyBean)adapter.getData().get(position)).getName());
                }
                else
                {
                    showOpenBle(((MeasureRcyBean)adapter.getData().get(position)).getName());
                }

            }
        });

        //底部自我诊断Rcy (html页面)
        rcyFoot.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                String url = "";
                // Positions follow listFoot's order; any other position keeps url as initialized
                // and still opens DiagnosisActivity.
                switch (position)
                {
                    case 0:
                        url = "http://health-app.example/app/appweb/physical-paper";
                        break;
                    case 1:
                        url = "http://health-app.example/app/appweb/subhealth-paper";
                        break;
                    case 2:
                        url = "http://health-app.example/app/appweb/stroke-paper";
                        break;
                }
                Bundle bundle = new Bundle();
                // The chosen page is handed to DiagnosisFragment under the key URL.
                bundle.putString("URL", url);
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
            }
        });
    }

    private void showOpenBle(final String name)
    {
        new CustomDialog.Builder(getActivity()).setTitle("提示")
            .content("使用设备需打开蓝牙")
            .setConfirm("立即开启")
            .setCancel("取消测量")
            .setListener(new CustomDialog.OnClickListener()
            {
                @Override
                public void dialogConfirm(Object result, String tag)
                {
                    //打开蓝牙并进入otherwise中跳转其他界面
                    openBluetooth();
                    // Goes through the delayed path because enabling Bluetooth is not finished
                    // when enable() returns.
                    goOtherwiseFragment(name);
                }

                // Cancelling does nothing here, so no device screen opens.
                @Override
                public void dialogCancel()
                {

                }
            })
            .show();
    }

    /**
     * 等待蓝牙开启后，才进行其他的fragment跳转
     */
    private void goOtherwiseFragment(final String name)
    {
        // A fixed 500 ms delay, not tied to the STATE_ON broadcast, separates the enable request
        // from opening the device screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Skips the jump if the fragment was detached or the activity started finishing
                // during the delay.
                if (getActivity() != null && !getActivity().isFinishing())
                {
                    startFragment(name);
                }
            }
        }, 500);
    }

    private void startFragment(String name)
    {
        // name is the display text from health_names; a name matching no case opens nothing.
        switch (name)
        {
            case "血压计":
                goActivity(BloodPressureFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "血氧仪":
                goActivity(OxygenFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "体脂秤":
                goActivity(BodyFatsCaleFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "肺活仪":
                goActivity(VitalCapacityFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "血糖仪":
                goActivity(GlucometerFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "体温计":
                goActivity(TemperatureFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "手环":
                // The wristband opens its own activity with no fragment name, unlike every other
                // device, which goes through DeviceActivity.
                goActivity(null, WristbandActivity.class, null);
                break;
            case "心电仪":
                goActivity(EcgFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "血脂仪":
                goActivity(BloodFatFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "尿酸分析仪":
                goActivity(UAFragment.class.getName(), DeviceActivity.class, null);
                break;
            case "尿液分析仪":
                goActivity(UrineAnalyzeFragment.class.getName(), DeviceActivity.class, null);
                break;
        }
    }

    private boolean isBluetoothOpened()
    {
        // Fetches the service each call and needs getActivity() to be non-null, so callers must
        // run while the fragment is attached.
        manager = (BluetoothManager)getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
        return bluetoothAdapter.isEnabled();
    }

    @Override
    public void onDestroy()
    {
        // Undoes the EventBus registration and the receiver registration made in onCreateView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(blueStateBroadcastReceiver);
    }

    /**
     * 处理附带有滑动位置的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(SimpleMessageEvent event)
    {

        // Delivered on the main thread; any other action name is ignored. For example,
        // "deviceMeasure" scrolls to the last device row.
        switch (event.getActionName())
        {
            case "selfDiagnosis": //自我诊断
                scrollRcyToBottom();
                break;
            case "deviceMeasure": //设备测量
                scrollRcyToMiddle();
                break;
            case "healthMeasure": //健康测量
                scrollRcyToTop();
                break;
        }
    }

    /**
     * 当评估修改更新了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnderstandScoreEvent(UpdateHealthScoreEvent event)
    {
        // Reloads the score through the presenter, which reports back through setHealthPoint.
        getPresenter().getHealthPoint();
    }

    /**
     * 当切换用户后更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event)
    {
        // A user switch reloads the score the same way, so the header shows the current user's
        // values.
        getPresenter().getHealthPoint();
    }

    //确认后进入用户基本信息完善界面
    @Override
    public void dialogConfirm(Object result, String tag)
    {
        // Only the body-info dialog uses this fragment as its listener; the Bluetooth dialog has
        // its own anonymous listener.
        goActivity(UserBaseInfoFragment.class.getName(), MineActivity.class, null);
    }

    @Override
    public void dialogCancel()
    {

    }

    /**
     * Every shown change to llBluetooth passes through here, keeping banner and titleBar opposite:
     * GONE shows the title bar, and any other state hides it.
     */
    private void setBleLayoutState(int state)
    {
        llBluetooth.setVisibility(state);
        if (state == View.GONE)
        {
            titleBar.setVisibility(View.VISIBLE);
        }
        else
        {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Registered for ACTION_STATE_CHANGED in onCreateView, so the banner follows Bluetooth being
     * toggled outside the app too.
     */
    BroadcastReceiver blueStateBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A missing extra yields 0, which matches neither case; TURNING_ON and TURNING_OFF
            // also fall through, so the banner changes only on the final states.
            int blueState =
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState)
            {
                case BluetoothAdapter.STATE_ON:
                    setBleLayoutState(View.GONE);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    setBleLayoutState(View.VISIBLE);
                    break;
            }
        }

    };

    @Override
    public void setHealthPoint(HealthPoint healthPoint)
    {
        // Fills the header views found in initHeadView with the presenter's score and evaluation
        // date.
        healthScore.setText(healthPoint.getPoint());
        tv_describeTime.setText(healthPoint.getEvaluationDate());
        String describe = "";
        // Status 1 to 5 maps to a rating label from worst to best; any other status clears the
        // label.
        switch (healthPoint.getStatus())
        {
            case 1:
                describe = "极差";
                break;
            case 2:
                describe = "中等";
                break;
            case 3:
                describe = "良好";
                break;
            case 4:
                describe = "优秀";
                break;
            case 5:
                describe = "极好";
                break;
        }
        tv_healthState.setText(describe);
    }
}
