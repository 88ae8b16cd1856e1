/*
 * Shows one free measure point passed in through the fragment arguments: its banner, name, hours
 * and address, and its device list. It also draws a static map preview with a driving route from
 * the user's current position. Taps dial the point or open transit navigation in the Baidu Maps
 * app. The route search and the map load finish asynchronously and in either order, so two flags
 * and a cached result let whichever event comes second draw the route. The user's position comes
 * from the shared MyApplication.location, and the fragment forwards its lifecycle calls to the map
 * view.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bumptech.glide.Glide;
import com.example.lib_baidu.api.overlayutil.DrivingRouteOverlay;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.freemeasurepoint.IFreeMeasureDetailContract;
import com.galrenex.lifeguardian.business.freemeasurepoint.adapter.FreeMeasureDetailAdapter;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureDevicesBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.presenter.FreeMeasureDetailPresenter;
import com.galrenex.lifeguardian.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own route plan listener; only the driving callback does any work.
 */
public class FreeMeasureDetailFragment extends BaseSinglePresenterFragment<FreeMeasureDetailPresenter> implements IFreeMeasureDetailContract.IFreeMeasureDetailView, OnGetRoutePlanResultListener {
    @BindView(R.id.iv_free_measure_detail_banner)
    protected ImageView banner;
    @BindView(R.id.tv_free_measure_detail_name)
    protected TextView name;
    @BindView(R.id.tv_free_measure_detail_time)
    protected TextView openingTime;
    @BindView(R.id.tv_location_address)
    protected TextView locationAddress;
    @BindView(R.id.map_view_free_measure_detail)
    protected TextureMapView mMapView;
    @BindView(R.id.recycler_view_free_measure_detail)
    protected RecyclerView recyclerView;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    private FreeMeasureDetailAdapter adapter;
    private FreeMeasureBean mFreeMeasureBean;
    private List<FreeMeasureDevicesBean> list;
    private RoutePlanSearch mSearch;
    /**
     * Last driving result, kept so onMapLoaded can draw it when the search finished first.
     */
    private DrivingRouteResult mDrivingRouteResult;
    /**
     * Set by the map load callback; tells onGetDrivingRouteResult whether it may draw at once.
     */
    private boolean isLoadedForMap;
    /**
     * Set once any driving result arrives, even a null or failed one; tells onMapLoaded there is a
     * stored result to draw.
     */
    private boolean isCompletedForRoute;

    /**
     * Order matters: views are bound before the point is read, and initView needs both before
     * planRoute can center mBaiduMap on the user.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_free_measure_detail, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // The key must match the one the caller put in the arguments; if the point is absent,
        // initView fails on its first getter.
        mFreeMeasureBean = (FreeMeasureBean) getArguments().getSerializable("free_measure_point_bean");
        setPresenter(new FreeMeasureDetailPresenter(this));
        initView();
        // planRoute reads latitude and longitude from the location; a location whose city is null
        // counts as a failed fix, and only a message that no route can be computed is shown.
        if (MyApplication.location != null && MyApplication.location.getCity() != null) {
            planRoute();
        } else {
            showMsg("定位失败，无法计算路线");
        }
        return view;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    @OnClick(R.id.iv_free_measure_detail_phone)
    protected void onClickPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mFreeMeasureBean.getPhoneNumber());
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showMsg() {

    }

    /**
     * Both flags start false here, before the load callback is registered, so the first draw waits
     * for both events.
     */
    private void initView() {
        isLoadedForMap = false;
        isCompletedForRoute = false;
        titleBar.setTitle("共享测量点详情");

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mUiSettings = mBaiduMap.getUiSettings();
        // With gestures off, the map acts as a fixed preview; a tap still reaches the click
        // listener below and starts navigation.
        mUiSettings.setAllGesturesEnabled(false);
        // 去掉缩放栏
        View child = mMapView.getChildAt(1);
        // The type check means that a child at index 1 of any other type stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Same test as in onCreateView: a location without a city is treated as
                // unavailable.
                if (MyApplication.location != null && MyApplication.location.getCity() != null) {
                    startToNavigation();
                } else {
                    showMsg("定位失败，无法导航");
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false reports the POI tap as not handled here.
                return false;
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Example: if the search already answered, isCompletedForRoute is true and the
                // stored result is drawn now; otherwise onGetDrivingRouteResult draws it when it
                // arrives.
                isLoadedForMap = true;
                if (isCompletedForRoute) {
                    drawRoute(mDrivingRouteResult);
                }
            }
        });

        // The banner loads asynchronously, with its corners rounded by a radius argument of 3.
        Glide.with(getActivity()).load(mFreeMeasureBean.getBanner())
                .transform(new GlideRoundTransform(getActivity(), 3)).into(banner);
        name.setText(mFreeMeasureBean.getName());
        openingTime.setText(mFreeMeasureBean.getOpeningTime());
        locationAddress.setText(mFreeMeasureBean.getAddress());
        list = new ArrayList<>();
        list.clear();
        // The devices are copied into a list of the fragment's own for the adapter; getDevices
        // must not return null, or addAll throws.
        list.addAll(mFreeMeasureBean.getDevices());
        adapter = new FreeMeasureDetailAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Unlike the map tap, this checks only that a location exists, not its city.
     */
    @OnClick(R.id.tv_location_address)
    public void onViewClicked() {
        if (MyApplication.location != null) {
            startToNavigation();
        } else {
            showMsg("定位失败，无法导航");
        }
    }

    /**
     * 启动跳转到导航
     */
    public void startToNavigation() {
        // The start is the user's current fix and the end is the point's coordinates, with the
        // recommended transit strategy; the caller must have checked that MyApplication.location
        // is non-null.
        RouteParaOption para = new RouteParaOption()
                .startPoint(new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude()))
                .endPoint(new LatLng(Double.valueOf(mFreeMeasureBean.getLatitude()), Double.valueOf(mFreeMeasureBean.getLongitude())))
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        // Opening the external map app throws when it cannot be launched; the exception is caught
        // and a message asks the user to install the latest client.
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            showMsg("请安装最新版本的百度地图客户端");
        }
    }

    /**
     * Starts an asynchronous driving search from the user to the point, and the result returns to
     * onGetDrivingRouteResult because this fragment is the listener. The map is centered on the
     * user at once, without waiting; the caller must have checked the location.
     */
    private void planRoute() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        PlanNode stNode = PlanNode.withLocation(new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(Double.valueOf(mFreeMeasureBean.getLatitude()), Double.valueOf(mFreeMeasureBean.getLongitude())));
        DrivingRoutePlanOption options = new DrivingRoutePlanOption();
        options.from(stNode);
        options.to(enNode);
        mSearch.drivingSearch(options);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude())));
    }


    /**
     * Three cases: a null result shows the not-found toast and returns, AMBIGUOUS_ROURE_ADDR shows
     * the toast and returns, and NO_ERROR draws a route. Any other error shows the toast and draws
     * nothing.
     */
    private void drawRoute(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A new overlay is built on each call, and it draws only the first of the returned
            // route lines.
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            overlay.removeFromMap();
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            // zoomToSpan fits the camera to the drawn route, replacing the centering done in
            // planRoute.
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * Handles both arrival orders. Example: the map has loaded, so isLoadedForMap is true and the
     * route is drawn at once. If it has not, the result is only stored and onMapLoaded draws it.
     * The result is stored and the flag set in both cases, so a null or failed result later shows
     * the not-found toast.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (isLoadedForMap) {
            drawRoute(result);
        }
        mDrivingRouteResult = result;
        isCompletedForRoute = true;
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onPause() {
        // The map view has to receive the fragment's lifecycle calls, so pause and resume are
        // passed on before the superclass runs.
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
        // The map view is destroyed first. The route search is then released and nulled, so it is
        // never destroyed twice.
        mMapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }

}
