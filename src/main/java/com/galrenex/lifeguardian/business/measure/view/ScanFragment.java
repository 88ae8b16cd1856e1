/*
 * Bluetooth scan screen for one measuring device type. It takes the Bluetooth handle from its host
 * activity and the device-type label from its arguments, then starts a scan. Each device address
 * reported by a "scan_data" broadcast is listed under that type's icon, and a "stop_scan"
 * broadcast ends the scanning state and offers a rescan. Tapping a row opens a bind dialog. Either
 * choice posts the address on EventBus, asks the Bluetooth handle to connect and returns to the
 * previous screen one second later; only the bind choice saves the address first.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.main.adpter.MeasureRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.view.DeviceActivity;
import com.galrenex.lifeguardian.business.measure.device.view.WristbandActivity;
import com.galrenex.lifeguardian.business.measure.model.DeviceAddressEvent;
import com.galrenex.lifeguardian.business.measure.model.Info;
import com.galrenex.lifeguardian.business.measure.model.MeasureRcyBean;
import com.galrenex.lifeguardian.customview.RadarScanView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.jalvinor.bluetooth.ble.BleToothHelper;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.ScanDataModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：扫描二级页面
 */
public class ScanFragment extends BaseNonPresenterFragment implements View.OnClickListener, CustomDialog.OnClickListener {


    /**
     * Eight Info entries keyed 0 to 7, rebuilt by initData each time the view is created.
     */
    private SparseArray<Info> mDatas;

    /**
     * Inflated without a parent and attached to the adapter in initList; together they hold the
     * status title, the no-devices text and the rescan button.
     */
    private View headerView, footView;
    private TextView tvNoDevices, tvDeviceTitle;
    private Button btnReScan;
    /**
     * Taken from the host activity in getBleTooth and cleared in onDestroy after the scan is
     * stopped.
     */
    private IBleTooth bleTooth;
    @BindView(R.id.lv_devices)
    RecyclerView rcyView;
    /**
     * Backing list shared with measureRcyAdapter; refreshList clears and refills this same
     * instance so the adapter sees the change.
     */
    private List<MeasureRcyBean> list;
    private MeasureRcyAdapter measureRcyAdapter;
    /**
     * Drawable chosen in initList from the device-type label; it stays 0 when the label matches
     * none of the known types.
     */
    private int icon;
    private int ImageId = 0;
    /**
     * Maps each scanned address to the last device name broadcast for it; read when a row is
     * tapped to find that row's name.
     */
    private Map<String, Object> devicesss;
    /**
     * Address and name of the most recently tapped row; both dialog callbacks connect to this
     * address.
     */
    private String address, name;

    public ScanFragment() {
        super(null, null, null, null);
        setTestLifeRecycle(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    private String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.setViewResource(R.layout.fragment_scan, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
        mDatas = new SparseArray<>();
        list = new ArrayList<>();
        myBluetoothHelper = new BleToothHelper();
        // Order matters: the label must be read before initList picks the icon, and the header and
        // footer must be inflated by initView before initList attaches them. initList also creates
        // the containers the receiver writes into, so it runs before initBroadcast and the scan.
        getBleTooth();
        getBundle();
        initView();
        initList();
        initData();
        initBroadcast();
        startScan();
        return view;

    }

    private BleToothHelper myBluetoothHelper;

    //open scan
    private void startScan() {
        // The header shows the scanning text until a "stop_scan" broadcast replaces it.
        tvDeviceTitle.setText("正在扫描...");
        bleTooth.scanDevice();

    }

    /**
     * get bluetooth instance
     */
    private void getBleTooth() {
        // Only DeviceActivity and WristbandActivity hosts supply the handle; any other host, or no
        // attached activity, leaves bleTooth unset.
        if (getActivity() == null)
            return;
        if (getActivity() instanceof DeviceActivity) {
            DeviceActivity activity = (DeviceActivity) getActivity();
            bleTooth = activity.getBleTooth();
        } else if (getActivity() instanceof WristbandActivity) {
            WristbandActivity activity = (WristbandActivity) getActivity();
            bleTooth = activity.getBleTooth();
        }
    }

    private String what;

    /**
     * get the bundle
     */
    private void getBundle() {
        // The label read here is what initList matches against and what refreshList shows as each
        // row's name; the arguments must carry it under "name".
        what = getArguments().getString("name");
    }


    private void initData() {

        // Each distance is Math.random() scaled to below 500, rounded to a long and divided by 100
        // as a long, so the stored float is a whole number from 0 to 5; for example 0.37 gives
        // 185, then 1, stored as 1.0.
        for (int i = 0; i < 8; i++) {
            Info info = new Info();
            info.setPortraitId(ImageId);
            info.setDistance(Math.round(Math.random() * 10 * 50) / 100);
            mDatas.put(i, info);
        }

    }

    private void initView() {
        initTitleBar();

        // Inflated with a null parent because the adapter, not a container, takes these views as
        // header and footer.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.scan_header, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.scan_foot, null);
        tvDeviceTitle = (TextView) headerView.findViewById(R.id.tv_deviceTitle);
        tvNoDevices = (TextView) footView.findViewById(R.id.tv_noDevices);
        btnReScan = (Button) footView.findViewById(R.id.btn_reScan);
        // Only the rescan button routes through this fragment's onClick.
        btnReScan.setOnClickListener(this);


    }

    private void initTitleBar() {
        titleBar.setTitle("蓝牙扫描");
    }


    @Override
    public void onDestroy() {
        // Stops any scan still running before dropping the handle.
        if (bleTooth != null) {
            bleTooth.stopScan();
            bleTooth = null;
        }
        // The receiver was registered under three filters; a single unregister removes all of
        // them.
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    private MyBroadcastReceiver myBroadcastReceiver;

    private void initBroadcast() {

        // 注册广播接收器
        myBroadcastReceiver = new MyBroadcastReceiver();
        // Only scan_data and stop_scan are acted on in onReceive; start_scan broadcasts are logged
        // and otherwise ignored.
        IntentFilter myIntentFilter = new IntentFilter("start_scan");// 每次扫描开始的广播
        getActivity().registerReceiver(myBroadcastReceiver, myIntentFilter);
        IntentFilter myIntentFilter1 = new IntentFilter("stop_scan");
        getActivity().registerReceiver(myBroadcastReceiver, myIntentFilter1);
        IntentFilter myIntentFilter2 = new IntentFilter("scan_data");
        getActivity().registerReceiver(myBroadcastReceiver, myIntentFilter2);

    }

    /**
     * 蓝牙设备列表存储容器
     */
    private Set<String> devices;

    private void initList() {
        // A set, so repeated reports of one address yield a single row.
        devices = new HashSet<>();
        //init item data
        if (what.equals("血氧仪")) {
            icon = R.drawable.blood_oxygen;
        } else if (what.equals("血压计")) {
            icon = R.drawable.blood_pressure;

        } else if (what.equals("体脂秤")) {
            icon = R.drawable.bodyfatscale;

        } else if (what.equals("肺活仪")) {
            icon = R.drawable.lunginstrument;
        } else if (what.equals("血糖仪")) {
            icon = R.drawable.blood_glucose;
        } else if (what.equals("手环")) {
            icon = R.drawable.band;
        } else if (what.equals("体温计")) {
            icon = R.drawable.tiwenji;
        } else if (what.equals("心电仪")) {
            icon = R.drawable.xindianyi;
        } else if (what.equals("血脂仪")) {
            icon = R.drawable.xuezhiyi;
        } else if (what.equals("尿液分析仪")) {
            icon = R.drawable.niaoye;
        } else if (what.equals("尿酸分析仪")) {
            icon = R.drawable.niaosuan;
        }
        list.clear();
        devicesss = new HashMap<>();
        rcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        measureRcyAdapter = new MeasureRcyAdapter(R.layout.item_measure_rcy_item,list);

        rcyView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.tv_line_color)).build());
        rcyView.setAdapter(measureRcyAdapter);
        // Header and footer sit around the device rows, so the status text and rescan button stay
        // visible while no device has been found.
        measureRcyAdapter.addHeaderView(headerView);
        measureRcyAdapter.addFooterView(footView);
        // 扫描后的item点击事件
        rcyView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's about field holds its device address, set by refreshList; the name
                // comes from devicesss and is null for an address with no stored entry.
                address = measureRcyAdapter.getData().get(position).getAbout();
                name = devicesss.get(address) == null ? null : devicesss.get(address).toString();
                showBoundDialog();
                Log.e(TAG, "address:" + address);
                Log.e(TAG, "name:" + name);
            }
        });

    }

    private void refreshList() {
        // Rebuilds every row from the devices set, so each address appears once and row order
        // follows HashSet iteration rather than discovery order.
        list.clear();
        for (String address : devices) {
            MeasureRcyBean rcyBean = new MeasureRcyBean();
            rcyBean.setAbout(address);
            rcyBean.setImage(icon);
            rcyBean.setName(what);
            list.add(rcyBean);

        }
        measureRcyAdapter.notifyDataSetChanged();
    }

    /**
     * 是否绑定当前设备
     */
    private void showBoundDialog() {
        // Confirm (bind and connect) reaches dialogConfirm and cancel (connect only) reaches
        // dialogCancel through this fragment as listener.
        new CustomDialog.Builder(getActivity())
                .setListener(this)
                .setCanceledOnTouchOutside(true)
                .content("是否绑定" + what)
                .setCancel("只连接")
                .setConfirm("绑定并连接")
                .show();
    }

    /**
     * 连接设备
     */
    private void connect() {
        // Subscribers receive the address before the Bluetooth handle is asked to connect.
        DeviceAddressEvent addressEvent = new DeviceAddressEvent();
        addressEvent.setAddress(address);
        EventBus.getDefault().post(addressEvent);
        bleTooth.connectDevice(address);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reScan:
                // Resets the header, footer and rows to the scanning state; with the set cleared,
                // rows come back only from new scan_data broadcasts.
                bleTooth.scanDevice();
                tvDeviceTitle.setText("正在扫描...");
                tvNoDevices.setText(null);
                btnReScan.setVisibility(View.GONE);
                devices.clear();
                refreshList();
                break;
        }

    }

    @Override
    public void dialogConfirm(Object result, String tag) {
        showLoading("正在连接");
        // Saving the address is the only step that differs from dialogCancel; both then connect
        // and return after a second.
        bleTooth.saveAddress(address);
        connect();
        backOriginalFragment();
    }


    @Override
    public void onDestroyView() {
        if (headerView != null) {
            // Stops the header's radar animation before the view hierarchy is torn down.
            RadarScanView radarScan = (RadarScanView) headerView.findViewById(R.id.radarScan);
            radarScan.stopRadar();
        }
        super.onDestroyView();
    }

    /**
     * 延时一秒后跳回原界面
     */
    private void backOriginalFragment() {
        // Posting to the main looper runs the return on the UI thread after 1000 ms, leaving the
        // loading indicator up for that second.
        Handler mHandler = new Handler(Looper.getMainLooper());
        Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips the return if the fragment is detached or the activity has begun finishing within that second.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    closeLoading();
                    returnBack();
                }

            }
        };
        mHandler.postDelayed(postRunnable, 1000);

    }

    @Override
    public void dialogCancel() {
        showLoading("正在连接");

        connect();
        //只连接返回到原界面
        backOriginalFragment();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("onReceive", "广播：" + intent.getAction());

            if (intent.getAction().equals("scan_data")) {
                // A broadcast without the ScanDataModel extra is dropped. Otherwise the address
                // goes into the row set and its name into devicesss, overwriting any earlier name
                // for that address.
                ScanDataModel model = (ScanDataModel) intent.getExtras().getParcelable("scan_data");
                if (model == null)
                    return;
                devices.add(model.getDeviceAddress());
                devicesss.put(model.getDeviceAddress(), model.getDeviceName());
                refreshList();
            }
            if (intent.getAction().equals("stop_scan")) {
                // The footer text tells a scan that found nothing apart from one that found
                // devices; the rescan button appears in both cases.
                if (devices.size() == 0) {
                    tvNoDevices.setText("未发现设备");
                } else {
                    tvNoDevices.setText(null);
                }
                btnReScan.setVisibility(View.VISIBLE);
                tvDeviceTitle.setText("请选择需要连接的蓝牙设备");

            }

        }
    }
}
