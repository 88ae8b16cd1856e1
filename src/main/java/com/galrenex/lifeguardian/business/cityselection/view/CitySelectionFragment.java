/*
 * Runs the city picker screen: the current city with a district grid, recent and hot city grids, a
 * full alphabetical list driven by a letter side bar, and a live search against DBManager.
 * onCreateView binds views, creates the presenter and prepares lists and adapters in initView.
 * initData then asks the presenter for data, mostly on a background thread, and the results return
 * through the show callbacks, which switch to the UI thread. Picking a city stores it, rebuilds
 * the district grid, fills a CityEvent and starts a Baidu geocode. The geocode result adds
 * coordinates, posts the event on EventBus and finishes the activity.
 */
package com.galrenex.lifeguardian.business.cityselection.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.cityselection.ICitySelectionContract;
import com.galrenex.lifeguardian.business.cityselection.adapter.AreaSelectorAdapter;
import com.galrenex.lifeguardian.business.cityselection.adapter.CityCommonAdapter;
import com.galrenex.lifeguardian.business.cityselection.adapter.SearchResultAdapter;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;
import com.galrenex.lifeguardian.business.cityselection.presenter.CitySelectionPresenter;
import com.galrenex.lifeguardian.business.common.model.eventbus.CityEvent;
import com.galrenex.lifeguardian.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectionFragment extends
        BaseSinglePresenterFragment<CitySelectionPresenter> implements
        ICitySelectionContract.ICitySelectionView, OnGetGeoCoderResultListener {
    @BindView(R.id.slideBar)
    protected SlideBar slideBar;
    @BindView(R.id.scrollView)
    protected ScrollView scrollView;
    @BindView(R.id.tv_current_city_name)
    protected TextView currentCityName;
    @BindView(R.id.recycler_view_district)
    protected RecyclerView recyclerViewDistrict;
    @BindView(R.id.recycler_view_recent_search)
    protected RecyclerView recyclerViewRecentSearch;
    @BindView(R.id.recycler_view_hot_city)
    protected RecyclerView recyclerViewHotCity;
    @BindView(R.id.recycler_view_detail_city)
    protected RecyclerView recyclerViewDetailCity;
    @BindView(R.id.recycler_view_search_result)
    protected RecyclerView recyclerViewSearchResult;
    @BindView(R.id.dialog)
    protected TextView dialog;
    @BindView(R.id.et_search_city)
    protected EditText editTextSearchCity;
    @BindView(R.id.iv_show_district_logo)
    protected ImageView showDistrictLogo;
    @BindView(R.id.iv_city_del_icon)
    protected ImageView cityDelIcon;
    @BindView(R.id.ll_show_city)
    protected LinearLayout showCityLinearLayout;
    @BindView(R.id.ll_show_district)
    protected LinearLayout showDistrict;
    private CityCommonAdapter districtAdapter;
    private CityCommonAdapter recentSearchAdapter;
    private CityCommonAdapter hotCityAdapter;
    private SearchResultAdapter searchResultAdapter;
    private AreaSelectorAdapter detailCityAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<TempAreaInfo> districtInfos;
    private List<TempAreaInfo> recentSearchCityInfos;
    private List<TempAreaInfo> hotCityInfos;
    private List<CitySpellInfo> detailCityInfos;
    private List<TempAreaInfo> searchResultInfos;
    /**
     * True while the district grid is expanded; onClickShowDistrict toggles it and
     * updateDistrictData resets it to false whenever it rebuilds the grid.
     */
    private boolean isShowDistrict;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Recent search names in save order, oldest first, at most three; getData reloads it from
     * sharedPreferences before every change.
     */
    private List<String> list;
    /**
     * Geocoder for the latest selection only; it is replaced on each selection and destroyed in
     * onDestroyView.
     */
    private GeoCoder mSearch;
    /**
     * Built by adapterClick and completed by the geocode callbacks, which dereference it, so a
     * result must not arrive before a selection has set it.
     */
    private CityEvent event;
    private LatLng location;
    public static final String KEY_1 = "YOUR_BAIDU_MAP_API_KEY";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and the presenter must be set before
        // initData calls getPresenter.
        setViewResource(R.layout.fragment_city_selection, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        setPresenter(new CitySelectionPresenter(this));
        initView();
        initData();
        return view;
    }

    //显示区域面板
    @OnClick(R.id.ll_show_district)
    protected void onClickShowDistrict() {
        // With no current city there is nothing to expand, so only a message is shown.
        if (TextUtils.isEmpty(currentCityName.getText().toString())) {
            showMsg("当前没有定位到城市");
        } else {
            // Expanding shows the grid with the normal arrow; collapsing hides it with the pressed
            // arrow, which is the same state updateDistrictData resets to.
            if (!isShowDistrict) {
                recyclerViewDistrict.setVisibility(View.VISIBLE);
                showDistrictLogo.setBackground(getResources().getDrawable(R.drawable.btn_arrow_normal));
                isShowDistrict = true;
            } else {
                recyclerViewDistrict.setVisibility(View.GONE);
                showDistrictLogo.setBackground(getResources().getDrawable(R.drawable.btn_arrow_press));
                isShowDistrict = false;
            }
        }
    }

    //清除搜索内容
    @OnClick(R.id.iv_city_del_icon)
    protected void onClickCityDel() {
        // Clearing the text fires the TextWatcher's blank branch, which also hides search results,
        // restores the city panel and reloads recent searches.
        editTextSearchCity.setText("");
        cityDelIcon.setVisibility(View.GONE);
    }


    protected void initView() {
        // Recent searches live in this private preferences file as keys "0", "1", "2";
        // setToSharedPre reuses the editor.
        sharedPreferences = getActivity().getSharedPreferences("city_search_result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        list = new ArrayList<>();
        isShowDistrict = false;
        titleBar.setTitle("服务列表");
        // Each adapter receives one of these lists, and every later update clears and refills the
        // same list before notifyDataSetChanged, so these fields are never reassigned.
        districtInfos = new ArrayList<>();
        recentSearchCityInfos = new ArrayList<>();
        hotCityInfos = new ArrayList<>();
        detailCityInfos = new ArrayList<>();
        searchResultInfos = new ArrayList<>();

        districtAdapter = new CityCommonAdapter(getActivity(), districtInfos);
        recentSearchAdapter = new CityCommonAdapter(getActivity(), recentSearchCityInfos);
        hotCityAdapter = new CityCommonAdapter(getActivity(), hotCityInfos);
        detailCityAdapter = new AreaSelectorAdapter(getActivity(), detailCityInfos);
        searchResultAdapter = new SearchResultAdapter(getActivity(), searchResultInfos);

        recyclerViewDistrict.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewDistrict.setAdapter(districtAdapter);
        recyclerViewDistrict.setNestedScrollingEnabled(false);

        recyclerViewRecentSearch.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewRecentSearch.setAdapter(recentSearchAdapter);
        recyclerViewRecentSearch.setNestedScrollingEnabled(false);

        recyclerViewHotCity.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewHotCity.setAdapter(hotCityAdapter);
        recyclerViewHotCity.setNestedScrollingEnabled(false);

        // Kept in a field because the side bar listener scrolls the detail list through it.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewDetailCity.setLayoutManager(mLinearLayoutManager);
        recyclerViewDetailCity.setAdapter(detailCityAdapter);
        recyclerViewDetailCity.setNestedScrollingEnabled(false);


        recyclerViewSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSearchResult.setAdapter(searchResultAdapter);
        recyclerViewSearchResult.setNestedScrollingEnabled(false);

        //区域点击事件
        districtAdapter.setOnItemClickListener(new CityCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //返回对应区域名字和code
                showMsg(districtInfos.get(position).getName() + "  " + districtInfos.get(position).getAreaCode());
            }
        });

        //最近搜索条目点击事件
        recentSearchAdapter.setOnItemClickListener(new CityCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //返回对应城市名字和code

                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // Recent, hot and detail taps all scroll to the top and then go through
                // adapterClick, so they behave alike.
                adapterClick(recentSearchCityInfos.get(position).getName(), String.valueOf(recentSearchCityInfos.get(position).getAreaCode()));
            }
        });

        //热门城市条目点击事件
        hotCityAdapter.setOnItemClickListener(new CityCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //返回对应城市名字和code
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                adapterClick(hotCityInfos.get(position).getName(), String.valueOf(hotCityInfos.get(position).getAreaCode()));

            }
        });

        //城市列表条目点击事件
        detailCityAdapter.setOnItemClickListener(new AreaSelectorAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Logs the tapped entry as JSON before selecting it.
                Log.e("onItemClick", new Gson().toJson(detailCityInfos.get(position)));
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                adapterClick(detailCityInfos.get(position).getCity_name(), String.valueOf(detailCityInfos.get(position).getCity_number()));
            }
        });

        //搜索结果条目点击事件
        searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //返回对应城市名字和code
                adapterClick(searchResultInfos.get(position).getName(), String.valueOf(searchResultInfos.get(position).getAreaCode()));

                // Only search-result taps add to recent searches. The lines below restore the
                // normal panel, and emptying the text fires the watcher, which reloads the recent
                // grid with this name.
                saveData(searchResultInfos.get(position).getName());
                recyclerViewSearchResult.setVisibility(View.GONE);
                showCityLinearLayout.setVisibility(View.VISIBLE);
                cityDelIcon.setVisibility(View.GONE);
                editTextSearchCity.setText("");
                recyclerViewDetailCity.setVisibility(View.VISIBLE);

            }
        });

        // The side bar shows the letter being touched in the dialog text view.
        slideBar.setTextView(dialog);
        //设置右侧触摸监听
        slideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = detailCityAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no city has that initial, so touching such a
                // letter leaves the list where it is; otherwise the first matching row is scrolled
                // to the top with offset 0.
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        editTextSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is blank after trimming, such as "  ", counts as empty: results are
                // hidden and the recent grid is reloaded from preferences instead of querying.
                if (!editTextSearchCity.getText().toString().trim().equals("")) {
                    Log.e("vvv", "afterTextChanged");
                    cityDelIcon.setVisibility(View.VISIBLE);
                    showCityLinearLayout.setVisibility(View.GONE);
                    recyclerViewSearchResult.setVisibility(View.VISIBLE);
                    // Cleared and refilled in place so searchResultAdapter keeps the same list;
                    // each keystroke runs a fresh DBManager.getAreaByBim query on the UI thread.
                    searchResultInfos.clear();
                    searchResultInfos.addAll(DBManager.getAreaByBim(editTextSearchCity.getText().
                            toString().trim()));
                    searchResultAdapter.notifyDataSetChanged();

                } else {
                    cityDelIcon.setVisibility(View.GONE);
                    recyclerViewSearchResult.setVisibility(View.GONE);
                    showCityLinearLayout.setVisibility(View.VISIBLE);
                    updateRecentSearchData();

                }
            }
        });
    }

    /**
     * 封装的adapter的点击事件处理方法
     *
     * @param cityName
     * @param code
     */
    private void adapterClick(String cityName, String code) {
        // The geocode starts first, but onGetGeoCodeResult reads event, so the event built below
        // must be in place before that result is delivered.
        initGeoCoder(cityName);
        // Also stores the chosen name under "cityname" through PreferencesUtil, separate from the
        // recent-search file.
        PreferencesUtil.putStringCity(getActivity(), "cityname", cityName);
        showMsg(cityName);
        // Sets the current city text, then rebuilds and collapses the district grid for the new
        // city.
        updateDistrictData(cityName);

        event = new CityEvent();
        event.setCityCode(code);
        event.setCityName(cityName);

    }

    /**
     * 初始化检索查询模块
     *
     * @param cityName
     */
    public void initGeoCoder(String cityName) {
        // 初始化搜索模块，注册事件监听
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = GeoCoder.newInstance();
        // Each call destroys the previous coder and creates a new one. mSearch keeps only the
        // latest one, which onDestroyView destroys.
        mSearch.setOnGetGeoCodeResultListener(this);
        // The city name serves as both the city filter and the address searched for.
        mSearch.geocode(new GeoCodeOption().city(cityName).address(cityName));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mSearch stays null until the first selection, so closing without choosing skips destroy.
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    protected void initData() {
        // Falls back to the unknow_message text when there are no arguments, no name, or the name
        // already equals that text; that text then goes through the normal district lookup.
        if (getArguments() == null || getArguments().getString("current_city_name") == null || getActivity().getResources().getString(R.string.unknow_message).equals(getArguments().
                getString("current_city_name"))) {
            getPresenter().getDistrictByName(getActivity().getResources().getString(R.string.unknow_message));
        } else {
            getPresenter().getDistrictByName(getArguments().getString("current_city_name"));
        }
        // Recent, hot and detail data are requested in that order on a new thread, so the database
        // read behind getDetailCityInfos stays off the UI thread; each show callback posts back to
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getPresenter().getRecentSearchInfos();
                getPresenter().getHotCityInfos();
                getPresenter().getDetailCityInfos();
            }
        }).start();

    }

    /**
     * 此方法用于保存最后搜索
     *
     * @param cityName
     */
    public void saveData(String cityName) {
        // Reloads list from preferences first so the cap and duplicate check see what is saved.
        getData();
        // A name already saved is neither added again nor moved, and nothing is written in that
        // case.
        if (!list.contains(cityName)) {
            // Keeps at most three names and drops the oldest: saved A, B, C plus D becomes B, C,
            // D.
            if (list.size() < 3) {
                list.add(cityName);
            } else {
                list.remove(0);
                list.add(cityName);
            }
            setToSharedPre(list);
        }
    }

    /**
     * 获取list
     */
    public void getData() {

        list.clear();
        // Reads keys "0" to size-1 in order, which assumes the file holds only the index keys
        // setToSharedPre writes; a missing key reads as "".
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            list.add(sharedPreferences.getString(String.valueOf(i), ""));
            Log.e("xxxxxx", sharedPreferences.getString(String.valueOf(i), ""));

        }
    }



    /**
     * 将list中的值存入sharedPre中
     *
     * @param list
     */
    protected void setToSharedPre(List<String> list) {
        // Clearing before rewriting removes keys left from a longer list. The clear is only
        // applied by the first commit inside the loop, so an empty list commits nothing.
        editor.clear();
        for (int i = 0; i < list.size(); i++) {
            editor.putString(String.valueOf(i), list.get(i));
            editor.commit();
        }
    }

    protected void updateRecentSearchData() {
        recentSearchCityInfos.clear();
        // Each saved name is looked up with DBManager.getCityByName to get its code, keeping save
        // order, oldest first.
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            recentSearchCityInfos.add(DBManager.getCityByName(sharedPreferences.getString(String.valueOf(i), "")));
        }
        recentSearchAdapter.notifyDataSetChanged();

    }



    /**
     * 数据库获取最新的区域 并更新区域的 recycleView
     *
     * @param cityName
     */
    public void updateDistrictData(String cityName) {
        // Always collapses the grid and resets the arrow, so a new city starts with its districts
        // hidden.
        recyclerViewDistrict.setVisibility(View.GONE);
        showDistrictLogo.setBackground(getResources().getDrawable(R.drawable.btn_arrow_press));
        isShowDistrict = false;
        currentCityName.setText(cityName);
        districtInfos.clear();
        TempAreaInfo areaInfo = DBManager.getCityByName(cityName);
        // A city not found in the database leaves districtInfos empty and the grid hidden.
        if (areaInfo != null && areaInfo.getName() != null) {
            // The city's own entry is renamed "全部" and put first, so picking it gives the whole
            // city's code.
            areaInfo.setName("全部");
            districtInfos.add(areaInfo);
            List<TempAreaInfo> strings = DBManager.getDistrictByName(cityName);
            for (TempAreaInfo i : strings) {
                // Entries named "市辖区" are left out of the grid.
                if (!i.getName().equals("市辖区")) {
                    districtInfos.add(i);
                }
            }
            districtAdapter.notifyDataSetChanged();
        } else {
            recyclerViewDistrict.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDistrictView(final String areaInfo) {
        // The presenter may call this from its worker thread, so the update is posted to the UI
        // thread; the same holds for the other show callbacks.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDistrictData(areaInfo);
            }
        });
    }


    @Override
    public void showRecentSearchView(List<TempAreaInfo> info) {

        // The passed list is ignored; recent searches always come from preferences through
        // updateRecentSearchData.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecentSearchData();
            }
        });
    }

    @Override
    public void showHotCityView(final List<TempAreaInfo> info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaced in place so hotCityAdapter keeps the same list object.
                hotCityInfos.clear();
                hotCityInfos.addAll(info);
                hotCityAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void showDetailCityView(final List<CitySpellInfo> info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaced in place so detailCityAdapter keeps the same list, already sorted by
                // the presenter.
                detailCityInfos.clear();
                detailCityInfos.addAll(info);
                detailCityAdapter.notifyDataSetChanged();


            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // The event is posted only when a location is found, but the activity finishes either way,
        // so a failed lookup closes the picker without posting anything.
        location = result.getLocation();
        if (location != null) {
            event.setLatitude(location.latitude);
            event.setLongitude(location.longitude);
            EventBus.getDefault().post(event);
        }
        getActivity().finish();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Handled the same way as a forward geocode result.
        location = result.getLocation();
        if (location != null) {
            event.setLatitude(location.latitude);
            event.setLongitude(location.longitude);
            EventBus.getDefault().post(event);
        }
        getActivity().finish();
    }
}
