/*
 * Shows a city's free measurement points as clustered markers on a Baidu map and as a list sorted
 * by distance, and opens a detail screen when either a marker or a row is tapped. The presenter
 * fetches the list by area code, either for a fixed default or for the city in the shared
 * MyApplication.location. Each result goes through setDataFromWeb, which rebuilds both the
 * clusters and the list. The Baidu location service is started only when no location was known at
 * startup. A later fix overwrites the shared location and asks for that city's list again. The map
 * view is told about pause, resume and destroy so its lifecycle stays in step with the fragment.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.lib_baidu.LocationService;
import com.example.lib_baidu.api.clusterutil.clustering.ClusterManager;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.freemeasurepoint.IFreeMeasureContract;
import com.galrenex.lifeguardian.business.freemeasurepoint.adapter.FreeMeasureAdapter;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureListBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.MyClusterItem;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.SortFreeMeasureBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.presenter.FreeMeasurePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 健康养老地图
 */
public class FreeMeasureFragment extends BaseSinglePresenterFragment<FreeMeasurePresenter> implements IFreeMeasureContract.IFreeMeasureView {

    @BindView(R.id.titleBar_right)
    protected TextView textTitleRight;

    @BindView(R.id.titleBar_img_right)
    protected ImageView imageViewTitleRight;

    @BindView(R.id.map_view_free_measure)
    protected TextureMapView mMapView;

    @BindView(R.id.recycler_view_free_measure)
    protected RecyclerView recyclerViewFreeMeasure;

    @BindView(R.id.ll_empty_data)
    protected LinearLayout layoutEmptyData;

    private BaiduMap mBaiduMap;

    private FreeMeasureAdapter adapter;

    /**
     * Bundle key under which both the list-row click and the marker click pass the chosen bean to
     * the detail screen.
     */
    public static final String FREE_MEASURE_POINT_BEAN = "free_measure_point_bean";

    /**
     * Same list instance the adapter holds, so setDataFromWeb refills it in place; assigning a new
     * list would leave the adapter showing stale rows.
     */
    private List<SortFreeMeasureBean> sortList;

    /**
     * Stays null unless startLocation ran, which is why onDestroy checks it before stopping.
     */
    private LocationService locationService;

    private ClusterManager<MyClusterItem> mClusterManager; // 用来管理所有聚合点

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first because initView and initMapView use the bound views. The
        // presenter must be set before initView, since initView calls getPresenter().
        setViewResource(R.layout.fragment_free_measure, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        setPresenter(new FreeMeasurePresenter(this));

        initView();
        // mClusterManager is created here, and setDataFromWeb uses it, so the list response has to
        // arrive after this returns.
        initMapView();

        return view;
    }

    /**
     * 初始化view
     */
    private void initView() {

        titleBar.setTitle("健康养老地图");

        // 定位到当前位置
        textTitleRight.setVisibility(View.VISIBLE);
        // The city text and the location icon share the same action.
        textTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 移动到当前位置
                moveToCurrentPosition();
            }
        });

        imageViewTitleRight.setVisibility(View.VISIBLE);
        imageViewTitleRight.setPadding(8,8,8,8);
        imageViewTitleRight.setImageResource(R.drawable.icon_location);
        imageViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 移动到当前位置
                moveToCurrentPosition();
            }
        });

        // With no known location, the list for a fixed default area code is requested while a fix
        // is sought; a later fix issues a second request whose result replaces this one.
        if(MyApplication.location == null){
            // 无法定位到用户所在位置，则选取默认的广州定位
            textTitleRight.setText("广州");
            getPresenter().getOrganizationList("440100");

            // 开启百度定位服务
            startLocation();
        }else {
            textTitleRight.setText(MyApplication.location.getCity());
            // The area code comes from looking up the located city's name in the local city
            // database.
            getPresenter().getOrganizationList(String.valueOf(DBManager.getCityByName(MyApplication.location.getCity()).getAreaCode()));
        }

        sortList = new ArrayList<>();
        adapter = new FreeMeasureAdapter(getActivity(),sortList);
        recyclerViewFreeMeasure.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewFreeMeasure.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewFreeMeasure.setAdapter(adapter);
        adapter.setOnItemClickListener(new FreeMeasureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes sortList, which is the sorted order the adapter displays, so
                // the row and the bean match.
                bundle.putSerializable(FREE_MEASURE_POINT_BEAN,sortList.get(position).getBean());
                goActivity(FreeMeasureDetailFragment.class.getName(), FreeMeasureDetailActivity.class,bundle);
            }
        });
    }

    private void initMapView(){
        // 地图初始化
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //隐藏地图logo以及缩放控件
        View child = mMapView.getChildAt(1);
        // The type check limits hiding to a logo image or zoom controls, so a different child at
        // index 1 is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏地图内的比例尺
        mMapView.showScaleControl(false);

        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        // The cluster manager receives the map's status changes and marker clicks, so taps on
        // single points reach the item listener below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyClusterItem>() {
            @Override
            public boolean onClusterItemClick(MyClusterItem item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(FREE_MEASURE_POINT_BEAN, item.getBean());
                // Opens the same detail screen as a list row, with the bean carried by the clicked
                // cluster item.
                goActivity(FreeMeasureDetailFragment.class.getName(), FreeMeasureDetailActivity.class, bundle);
                return false;
            }

        });

        if(MyApplication.location != null){
            // 显示当前位置
            LatLng point = new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude());
            // Only when a location is already known is the user marked and the map centred there
            // at zoom level 14; otherwise the map keeps its default view.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.measure_icon_map_blue);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);

            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(14)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        } else {
            showMsg("定位失败");
        }
    }

    @Override
    public void setDataFromWeb(FreeMeasureListBean bean) {

        // Wraps every returned point as a cluster item; clearItems before addItems makes each
        // response replace the previous markers instead of adding to them.
        List<MyClusterItem> items = new ArrayList<MyClusterItem>();
        for (FreeMeasureBean b:bean.getData()){
            items.add(new MyClusterItem(b));
        }
        mClusterManager.clearItems();
        mClusterManager.addItems(items);

        sortList.clear();

        // Without a location or city there is no reference point, so every distance is 0.0 and the
        // list keeps the order the server sent.
        if(MyApplication.location == null || MyApplication.location.getCity() == null){
            for (FreeMeasureBean b:bean.getData()){
                sortList.add(new SortFreeMeasureBean(b,0.0));
            }
        }else {
            double currentLatitude = MyApplication.location.getLatitude();
            double currentLongitude = MyApplication.location.getLongitude();
            LatLng currentLat = new LatLng(currentLatitude, currentLongitude);

            LatLng latLng1 = new LatLng(30.325258, 120.179819);

            DistanceUtil.getDistance(latLng1, currentLat);

            // Each point's coordinates are turned into a LatLng and measured against the current
            // position with DistanceUtil.
            for (FreeMeasureBean b:bean.getData()){
                LatLng latLng = new LatLng(Double.valueOf(b.getLatitude()), Double.valueOf(b.getLongitude()));
                sortList.add(new SortFreeMeasureBean(b,DistanceUtil.getDistance(latLng, currentLat)));
            }

            // 按距离由近到远排序
            Collections.sort(sortList, new Comparator<SortFreeMeasureBean>() {
                @Override
                public int compare(SortFreeMeasureBean o1, SortFreeMeasureBean o2) {
                    // Gives ascending order: for distances 1200 and 350, the first compare returns
                    // 1, so the 350 entry comes first.
                    return o1.getDistance().doubleValue() > o2.getDistance().doubleValue() ?
                            1 : (o1.getDistance().doubleValue() == o2.getDistance().doubleValue() ? 0 : -1);
                }
            });
        }

        // The list is shown again here, reversing the empty-state switch that getDataNull makes.
        adapter.notifyDataSetChanged();
        layoutEmptyData.setVisibility(View.GONE);
        recyclerViewFreeMeasure.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(String msg) {
        showMsg(msg);
    }

    @Override
    public void getDataNull(String msg) {
        // Only the list area changes to the empty view; the map markers are left as they were.
        layoutEmptyData.setVisibility(View.VISIBLE);
        recyclerViewFreeMeasure.setVisibility(View.GONE);
    }

    /**
     * Every successful fix overwrites the shared MyApplication.location and requests the list
     * again. That request uses the area code that DBManager finds for the located city name.
     */
    protected void startLocation() {
        // 获取locationservice对象
        locationService = new LocationService(MyApplication.getInstance().getApplicationContext());
        // 注册监听
        locationService.onStart();
        locationService.setOnReturnCityListener(new LocationService.OnReturnCityListener() {
            @Override
            public void onReturnCityListener(BDLocation location) {
                // Assigned before the null check, so a callback with a null location also clears
                // the shared location.
                MyApplication.location = location;

                // 定位成功后显示所在城市并重新获取该城市的列表
                if (location != null && location.getCity() != null) {
                    textTitleRight.setText(location.getCity());
                    getPresenter().getOrganizationList(String.valueOf(DBManager.getCityByName(location.getCity()).getAreaCode()));
                }
            }

            @Override
            public void onLocationFailure(String errorMsg) {
                // 定位失败
                MyApplication.location = null;
            }
        });
    }

    /**
     * 移动到当前位置
     */
    protected void moveToCurrentPosition() {
        if(MyApplication.location != null){
            // newLatLng moves only the map centre, so the user's current zoom level is kept.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude())));
        } else {
            showMsg("定位失败");
        }

    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment, and resumed before it as well.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        // 停止百度定位服务
        if(locationService != null){
            // Stops location updates so the listener cannot update views after the fragment is
            // destroyed.
            locationService.onStop();
        }
        super.onDestroy();
    }
}
