/*
 * Drives the health-service home screen: it asks ServiceMainPresenter for index data using the
 * current coordinates, and the presenter calls back into getIndex or loadFailed. getIndex fills
 * four list adapters and the banner from the first entry of the returned data. Coordinates come
 * from the shared MyApplication.location, a fresh location lookup, or a CityEvent posted on the
 * EventBus after the user picks a city, and each source re-triggers presenter.setIndex. The
 * fragment registers on the EventBus in onCreate and unregisters in onDestroy. The search bar
 * fades from transparent to solid green as the outer ScrollView scrolls.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_baidu.LocationService;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;
import com.galrenex.lifeguardian.business.cityselection.view.CitySelectionActivity;
import com.galrenex.lifeguardian.business.cityselection.view.CitySelectionFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.CityEvent;
import com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureActivity;
import com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureFragment;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.service.IServiceMainContract;
import com.galrenex.lifeguardian.business.service.adapter.HealthLessonSerMainAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceHealthConsultAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceInstitutionAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceListAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceRecommendedOrgAdapter;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.IndexDataBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.business.service.model.OrgBean;
import com.galrenex.lifeguardian.business.service.model.ServiceInsItemRcyBean;
import com.galrenex.lifeguardian.business.service.presenter.ServiceMainPresenter;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonMainFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.customview.GridDividerHelp;
import com.galrenex.lifeguardian.util.FormatUtil;
import com.galrenex.lifeguardian.util.PreferencesUtil;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康服务首页
 */
public class ServiceFragmentMain extends BaseFragment implements IServiceMainContract.IServiceMainFragment, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Public key for the city name; onClick passes the city to the selection screen under the same
     * literal string.
     */
    public static final String CURRENT_CITY_NAME = "current_city_name";
    /**
     * Created once in initPresenter and reused by onRefresh and the CityEvent handler, so a second
     * onCreateView call keeps the same presenter.
     */
    private IServiceMainContract.IServiceMainPresenter presenter;
    private ServiceHealthConsultAdapter adapterConsult;
    private HealthLessonSerMainAdapter adapterClass;
    private ServiceInstitutionAdapter adapterIns;
    private ServiceListAdapter adapterVisit;
    @BindView(R.id.tv_city)
    protected TextView cityTextView;
    @BindView(R.id.convenientBanner_recommend)
    protected ConvenientBanner convenientBanner;
    @BindView(R.id.rcyInsRe)
    RecyclerView rcyInsRe;
    @BindView(R.id.rcyClass)
    RecyclerView rcyClass;
    @BindView(R.id.rcyRecommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.rcyConsult)
    RecyclerView rcyConsult;
    @BindView(R.id.rcyServiceIns)
    RecyclerView rcyServiceIns;
    @BindView(R.id.ll_All_search_frame)
    protected LinearLayout allSearchFrameLayout;
    @BindView(R.id.ll_search_frame)
    protected LinearLayout searchFrameLayout;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvRecommendMore)
    TextView tvRecommendMore;
    @BindView(R.id.scrollView_service)
    protected ScrollView scrollViewService;
    @BindView(R.id.swipeServiceMain)
    protected SwipeRefreshLayout swipeServiceMain;
    @BindView(R.id.tv_empty_view)
    protected TextView tvEmptyView;

    private ArrayList<Integer> localImages = new ArrayList<Integer>();
    /**
     * Height in pixels of the whole search bar, used as the scroll distance over which the bar
     * becomes opaque; it is read again one second after initView.
     */
    private int allSearchFrameHeight;
    private LocationService locationService;
    /**
     * Last known city name shown in the header, or the unknown-location message; onClick forwards
     * it and the CityEvent handler compares it with the default city.
     */
    private  String tempCityName = "";
    /**
     * Coordinates are kept as strings because presenter.setIndex takes strings; both stay null
     * until a location or a CityEvent supplies them.
     */
    private String longitude;
    private String latitude;
    /**
     * Set true in onCreateView so the first onScrolled callback of the lesson list leaves
     * pull-to-refresh enabled.
     */
    private boolean mFirstIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; EventBus delivers CityEvent only
        // while this fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run before ButterKnife.bind, which binds the @BindView fields against the
        // inherited view field that later calls such as view.postDelayed also use.
        super.setViewResource(R.layout.fragment_service_main, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // Starts the first index request before the adapters exist; the results are applied only
        // when getIndex is called back.
        initPresenter();
        initView();
        initRcyItem();
        mFirstIn = true;
        return view;
    }


    private void initPresenter() {
        if (presenter == null) {
            presenter = new ServiceMainPresenter(this);
        }
        // The global location may be null before any fix; then longitude and latitude keep their
        // earlier values, which are null on first entry.
        if (MyApplication.location != null) {
            // Concatenating with an empty string turns the double into its decimal text, e.g.
            // 113.2644 becomes "113.2644".
            longitude = MyApplication.location.getLongitude() + "";
            latitude = MyApplication.location.getLatitude() + "";
        }
        showLoading("加载中");
        presenter.setIndex(longitude, latitude);

    }

    /**
     * 初始化加载的数据
     */
    private void initRcyItem() {
        int[] imageService = {R.drawable.service_icon_consult, R.drawable.service_icon_live_streaming,
                R.drawable.service_icon_measure, R.drawable.service_icon_diagnose};
        // The loop below reads indexes 0 to 3 of this array and of imageService, so the
        // service_item array needs at least four entries.
        String[] aboutService = getResources().getStringArray(R.array.service_item);
        List<ServiceInsItemRcyBean> listInsRcy = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ServiceInsItemRcyBean rcyBean = new ServiceInsItemRcyBean();
            rcyBean.setImage(imageService[i]);
            rcyBean.setAbout(aboutService[i]);
            listInsRcy.add(rcyBean);
        }
        // Horizontal manager for the lesson strip; the other lists use vertical or grid managers.
        LinearLayoutManager managerClass = new LinearLayoutManager(getActivity());
        managerClass.setOrientation(LinearLayoutManager.HORIZONTAL);

        //对首页的recyclerView增加分割线
        rcyConsult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(Color.parseColor("#eeeeee")).build());
        rcyRecommend.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(Color.parseColor("#eeeeee")).build());
        // The recommended-organization grid gets its own grid divider instead of the horizontal
        // rule used by the two vertical lists.
        rcyInsRe.addItemDecoration(new GridDividerHelp(getActivity()));
        adapterIns = new ServiceInstitutionAdapter(R.layout.item_service_rcy, new ArrayList<>());
        adapterClass = new HealthLessonSerMainAdapter();
        adapterConsult = new ServiceHealthConsultAdapter();
        adapterVisit = new ServiceListAdapter();
        adapterRecommendedOrg = new ServiceRecommendedOrgAdapter();
        // The four fixed entries appear in one row of a four-column grid, one per entry built
        // above.
        setAdapterRcyNature(rcyServiceIns, adapterIns, new GridLayoutManager(getActivity(), 4));
        setAdapterRcyNature(rcyClass, adapterClass, managerClass);
        //点击下拉recycleView 取消searchSwipeRefresh下滑刷新事件
        rcyClass.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Re-enables pull-to-refresh once the horizontal lesson list stops,
                        // undoing the disable in onScrolled.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            swipeServiceMain.setEnabled(true);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The first onScrolled callback after the view is created only clears the
                        // flag, so pull-to-refresh starts out enabled.
                        if (mFirstIn) {

                            mFirstIn = false;
                        } else {
                            // Any later horizontal scroll of the lesson list disables the swipe
                            // refresh so the gesture is not taken as a pull-down; it stays off
                            // until the scroll state returns to idle.
                            swipeServiceMain.setEnabled(false);
                        }
                    }
                }
        );
        setAdapterRcyNature(rcyConsult, adapterConsult, new LinearLayoutManager(getActivity()));
        setAdapterRcyNature(rcyRecommend, adapterVisit, new LinearLayoutManager(getActivity()));
        setAdapterRcyNature(rcyInsRe, adapterRecommendedOrg, new GridLayoutManager(getActivity(), 3));
        //服务机构recyclerView的item点击
        adapterIns.setNewData(listInsRcy);
        adapterIns.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match the order of imageService and the service_item strings: 0
                // consult, 1 lessons, 2 home visit, 3 in-store care; the last two open the same
                // screen with different order codes.
                switch (position) {
                    case 0://健康咨询点击事件
                        Bundle bundle = new Bundle();
                        goActivity(HealthConsultFragment.class.getName(), ServiceMainActivity.class, null);
                        break;
                    case 1://健康课堂点击事件
                        goActivity(HealthLessonMainFragment.class.getName(),ServiceMainActivity.class, null);
                        break;
                    case 2://上门保健点击事件
                        Bundle bundlePension = new Bundle();
                        bundlePension.putString("code", OrderCodeUtil.getVisitSVCode());
                        goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundlePension);
                        break;
                    case 3://到店保健点击事件
                        Bundle bundleHp = new Bundle();
                        bundleHp.putString("code", OrderCodeUtil.getStoreSVCode());
                        goActivity(HealthPreserveFragment.class.getName(),ServiceMainActivity.class, bundleHp);
                        break;
                }
            }
        });
        //健康课堂recyclerView的item点击事件
        adapterClass.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item is cast to Serializable, so lesson items delivered by getIndex
                // must implement it.
                bundle.putSerializable("SerializableBean", (Serializable) adapter.getData().get(position));
                // The transition name of the item's image is also sent in the bundle so the detail
                // screen can give its image the same name for the shared-element animation.
                bundle.putString("transitionName", ViewCompat.getTransitionName(view.findViewById(R.id.imageClass)));
                // Builds a shared-element scene transition from the clicked item's image to the
                // detail screen, passed as the extra options bundle of goActivity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(), view.findViewById(R.id.imageClass), ViewCompat.getTransitionName(view.findViewById(R.id.imageClass)));
                goActivity(HealthLessonDetailFragment.class.getName(), ServiceMainActivity.class, bundle, options.toBundle());
            }
        });
        //健康咨询recyclerView item的点击事件
        adapterConsult.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                ConsultServeBean dataBean = (ConsultServeBean) adapter.getData().get(position);
                bundle.putSerializable("SerializableBean", dataBean);
                goActivity(HealthConsultDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
            }
        });
        //推荐服务的item点击事件
        adapterVisit.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the service id is handed on; the detail screen receives no other field of
                // the bean.
                ListRecommendedServeBean dataBean = (ListRecommendedServeBean) adapter.getData().get(position);
                String id = dataBean.getId();
                bundle.putString("id", id);
                goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class, bundle);
            }
        });
        //推荐机构的item点击事件
        adapterRecommendedOrg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter field directly rather than the callback parameter; both
                // refer to adapterRecommendedOrg here.
                OrgBean healthAuthBean = adapterRecommendedOrg.getData().get(position);
                String orgId = healthAuthBean.getOrgId();
                Bundle bundle = new Bundle();
                bundle.putString("id", orgId);
                goActivity(ServiceInstitutionDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
            }
        });

    }

    /**
     * Shared setup for every list; GridLayoutManager extends LinearLayoutManager, so grids can be
     * passed as well.
     */
    private void setAdapterRcyNature(RecyclerView rcy, BaseQuickAdapter adapter, LinearLayoutManager manager) {
        rcy.setLayoutManager(manager);
        rcy.setAdapter(adapter);
        // Turning nested scrolling off leaves vertical scrolling to the outer ScrollView, so the
        // lists scroll with the page instead of on their own.
        rcy.setNestedScrollingEnabled(false);
        // Limits the adapter's item animation to the first time each item is shown.
        adapter.isFirstOnly(true);
    }

    /**
     * Area code of the displayed city, looked up in initView and replaced by each CityEvent.
     */
    private String cityAreaCode;
    private void initView() {
        // Reads the saved city name with a fallback of 广州市.
        stringCity = PreferencesUtil.getStringCity(getActivity(), "cityname", "广州市");
        // With no cached location the header shows the unknown-location message and a location
        // request starts; its callback later replaces the text.
        if (MyApplication.location == null) {
            cityTextView.setText(getActivity().getResources().getString(R.string.unknow_message));
            tempCityName = getActivity().getResources().getString(R.string.unknow_message);
            startLocation();
        } else {
            cityTextView.setText(MyApplication.location.getCity());
            tempCityName = MyApplication.location.getCity();
        }
        // The lookup uses the header text as it is at this moment, either the cached city or the
        // unknown-location message.
        TempAreaInfo all_area = DBManager.getCityByName(cityTextView.getText().toString());
        cityAreaCode = String.valueOf(all_area.getAreaCode());
        // Read right away and again one second later; until the later read it may still be zero.
        allSearchFrameHeight = allSearchFrameLayout.getHeight();
        //因为一开始获取到的高度始终为零，所以进行延时获取
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                allSearchFrameHeight = allSearchFrameLayout.getHeight();
            }
        }, 1000);
        //设置透明度
        searchFrameLayout.getBackground().setAlpha(150);
        //设置好scrollview的透明度改变
        //竖线方向滑动由透明到不透明
        scrollViewService.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Each scroll change recomputes the bar colour from the scroll offset alone, so
                // scrolling back up fades it out again.
                int scrollY = scrollViewService.getScrollY();
                // Past the bar height the background is fully opaque green; while the height is
                // still zero any positive scroll lands here.
                if (scrollY > allSearchFrameHeight) {
                    allSearchFrameLayout.setBackgroundColor(Color.argb(255, 44, 198, 60));
                } else {
                    // Linear fade from alpha 0 at the top to 255 at the bar height, e.g. scrollY
                    // 60 with a 120-pixel bar gives 0.5 × 255 = 127.
                    int alpha = (int) ((float) scrollY / allSearchFrameHeight * 255);
                    allSearchFrameLayout.setBackgroundColor(Color.argb(alpha, 44, 198, 60));
                }
            }
        });
        // Pull-to-refresh goes through onRefresh, which re-requests the index with the latest
        // coordinates.
        swipeServiceMain.setOnRefreshListener(this);
        swipeServiceMain.setColorSchemeColors(getResources().getColor(R.color.main_color));

    }

    /**
     * 启动定位功能
     */
    protected void startLocation() {
        /***
         * 定位的回调函数
         */
        locationService = new LocationService(MyApplication.getInstance()
                .getApplicationContext());
        locationService.onStart();
        locationService.setOnReturnCityListener(new LocationService.OnReturnCityListener() {
            @Override
            public void onReturnCityListener(BDLocation location) {
                // The callback may arrive after the fragment is detached; with no activity there
                // is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A usable fix updates the header and is stored in MyApplication.location,
                        // so later onRefresh calls send its coordinates.
                        if (location != null && location.getCity() != null) {
                            cityTextView.setText(location.getCity());
                            tempCityName = location.getCity();
                            MyApplication.location = location;
                        } else {
                            cityTextView.setText(getActivity().getResources().getString(R.string.unknow_message));
                            tempCityName = getActivity().getResources().getString(R.string.unknow_message);
                        }
                    }
                });
            }

            @Override
            public void onLocationFailure(final String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the shared location makes onRefresh keep the previously held
                        // coordinates instead of reading stale ones.
                        MyApplication.location = null;
                        cityTextView.setText(getActivity().getResources().getString(R.string.unknow_message));
                        tempCityName = getActivity().getResources().getString(R.string.unknow_message);
                        showMsg(errorMsg);
                    }
                });

            }
        });
    }

    @OnClick({R.id.tvClassMore, R.id.tvConsultMore, R.id.tvRecommendMore, R.id.tvInsReMore, R.id.ll_city, R.id.ll_search_frame})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                Bundle bundle = new Bundle();
                // The selection screen receives tempCityName unless it is null, in which case it
                // gets the unknown-location message; equal values send that message too.
                if (tempCityName != null && !tempCityName.equals(getActivity().getResources().getString(R.string.unknow_message))) {
                    bundle.putString("current_city_name", tempCityName);
                } else {
                    bundle.putString("current_city_name", getActivity().getResources().getString(R.string.unknow_message));
                }
                goActivity(CitySelectionFragment.class.getName(), CitySelectionActivity.class, bundle);
                break;
            case R.id.ll_search_frame:
                Bundle bundleHp = new Bundle();
                // The search frame and the "more" link for recommended services open the same
                // screen with the same order code.
                bundleHp.putString("code",OrderCodeUtil.getServiceTCMCode());
                goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundleHp);
                break;
            case R.id.tvClassMore:
                goActivity(HealthLessonMainFragment.class.getName(), ServiceMainActivity.class, null);
                break;
            case R.id.tvConsultMore:
                goActivity(HealthConsultFragment.class.getName(), ServiceMainActivity.class, null);
                break;
            case R.id.tvRecommendMore:
                Bundle bundleP = new Bundle();
                bundleP.putString("code", OrderCodeUtil.getServiceTCMCode());
                goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class,bundleP);
                break;
            case R.id.tvInsReMore:
                goActivity(ServiceInstitutionFragment.class.getName(), ServiceMainActivity.class, null);
                break;
        }
    }

    private String stringCity;
    private ServiceRecommendedOrgAdapter adapterRecommendedOrg;
    @Override
    public void getIndex(final IndexDataBean dataBean) {

        // A null bean leaves every list and the banner unchanged.
        if (dataBean != null) {
            swipeServiceMain.setRefreshing(false);
            // Only the first element of the data list is used, and lessons, consults, visit
            // services and organizations each replace the adapter's whole list.
            adapterClass.setNewData(dataBean.getData().get(0).getLesson());
            adapterConsult.setNewData(dataBean.getData().get(0).getConsult());
            adapterVisit.setNewData(dataBean.getData().get(0).getVisitServe());
            adapterRecommendedOrg.setNewData(dataBean.getData().get(0).getOrg());
            setBanner(dataBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityEvent event) {

        // Runs on the main thread because of ThreadMode.MAIN, so views can be updated directly.
        cityTextView.setText(event.getCityName());
        tempCityName = event.getCityName();
        cityAreaCode = event.getCityCode();
        // Coordinates from the event are formatted before being sent, replacing any that came from
        // the location service until the next onRefresh reads the global location again.
        latitude = FormatUtil.formatDouble4(event.getLatitude());
        longitude = FormatUtil.formatDouble4(event.getLongitude());
        // Requests fresh index data for the chosen city; the lists update later in getIndex.
        presenter.setIndex(longitude, latitude);
        adapterVisit.notifyDataSetChanged();
        // The recommendation header is hidden for any city other than 广州市, and shown again when
        // 广州市 is selected.
        if (!tempCityName.equals("广州市")) {
            tvRecommendMore.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.GONE);
        } else {
            tvRecommendMore.setVisibility(View.VISIBLE);
            tvRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
//        当前有用到百度地图的定位服务
        if (MyApplication.location != null) {
            longitude = MyApplication.location.getLongitude() + "";
            latitude = MyApplication.location.getLatitude() + "";
        }
        presenter.setIndex(longitude, latitude);
        // The indicator is switched off again in getIndex or loadFailed.
        swipeServiceMain.setRefreshing(true);
    }

    @Override
    public void loadFailed() {
        // Only stops the refresh indicator; the lists keep their previous data.
        swipeServiceMain.setRefreshing(false);
    }

    /**
     * Banner page holder: createView builds one full-bleed ImageView and UpdateUI loads the page's
     * image URL into that view.
     */
    public class WebImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the URL through Glide, with the default home banner drawable as placeholder
            // while loading.
            GlideImageLoader.getInstance().displayImage(context, imageView, data,
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.home_banner_default));
        }
    }

    private void setBanner(final IndexDataBean dataBean) {
        final List<String> listsImg = new ArrayList<>();
        // The banner takes a quarter of the screen height without the status bar, e.g. (1920 − 60)
        // / 4 = 465 pixels, and the full screen width.
        int height = (ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusHeight(getActivity())) / 4;
        convenientBanner.getLayoutParams().height = height;
        convenientBanner.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity());
        // Needed so the new size takes effect before the pages are set.
        convenientBanner.requestLayout();
        // Collects one image URL per banner entry, keeping the order used by the click handler's
        // positions.
        for (int i = 0; i < dataBean.getData().get(0).getBanner().size(); i++) {
            listsImg.add(dataBean.getData().get(0).getBanner().get(i).getImage());
        }
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new WebImageHolderView();
                    }
                }, listsImg)
                //设置指示器可见
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked page's custom field picks the target screen; a value with no
                        // matching case does nothing.
                        String custom = dataBean.getData().get(0).getBanner().get(position).getCustom();
                        switch (custom) {
                            case "serveHealthUI":
                                Bundle bundleP = new Bundle();
                                bundleP.putString("code", OrderCodeUtil.getServiceTCMCode());
                                goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class,bundleP);
                                break;
                            case "serveConsultUI":
                                goActivity(HealthConsultFragment.class.getName(), ServiceMainActivity.class, null);
                                break;
                            case "serveLessonUI":
                                goActivity(HealthLessonMainFragment.class.getName(), ServiceMainActivity.class, null);
                                break;
                            case "serveHomeBasedCareUI":
                                Bundle bundlePension = new Bundle();
                                // Home-based care opens the same screen as health preservation but
                                // with the HOC order code instead of the TCM code.
                                bundlePension.putString("code", OrderCodeUtil.getServiceHOCCode());
                                goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundlePension);
                                break;
                            case "measureSiteUI":
                                goActivity(FreeMeasureFragment.class.getName(), FreeMeasureActivity.class, null);
                                break;
                        }
                    }
                })
                //设置自动切换（同时设置了切换时间间隔）
                .startTurning(4000)
                .setManualPageable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register in onCreate, so no CityEvent is
        // delivered after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
