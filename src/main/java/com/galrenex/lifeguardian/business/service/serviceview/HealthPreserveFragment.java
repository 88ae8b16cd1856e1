/*
 * Shows a paged list of services near the user's location, narrowed by type, secondary type, price
 * range, distance, search text and a category or sort menu. onCreateView reads the arguments,
 * builds the list and three drop-down panels, then asks the presenter for the filter conditions
 * and the first page. The presenter answers through getVisitServeCondition, which fills the
 * panels, and through the list, failure and empty callbacks, which fill the list. Choices in the
 * filter panel stay staged until its complete button is pressed. Every applied change resets to
 * page 1 and calls getNetData, which sends all current filter fields at once. Picking another
 * category in the second menu replaces this fragment with that page.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lib_baidu.LocationService;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.service.IHealthPreserveContract;
import com.galrenex.lifeguardian.business.service.adapter.ServiceListAdapter;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;
import com.galrenex.lifeguardian.business.service.model.ListVisitServeWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.presenter.HealthPreservePresenter;
import com.galrenex.lifeguardian.customview.DropDownMenu;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuDoubleListLeftAdapter;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuDoubleListRightAdapter;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuFrameAdapter;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuRcyAdapter;
import com.galrenex.lifeguardian.customview.popwindow.model.DropDownMenuItemRcyBean;
import com.galrenex.lifeguardian.customview.recyclerview.FlowLayoutManager;
import com.galrenex.lifeguardian.util.PreferencesUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * show：服务保养--到店/上门
 */

public class HealthPreserveFragment extends BaseFragment implements IHealthPreserveContract.IGetVisitServeConditionFragment, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener ,View.OnClickListener{

    /**
     * Hosts the three panels (filter, type, nearby) above the list, which is its content view;
     * closeMenu is called after each choice that is applied.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Used as the name search box: its text goes as the name parameter of every list request, and
     * empty text is sent as null.
     */
    @BindView(R.id.et_registerPwd)
    EditTextWithDel etRegisterPwd;

    /**
     * Set only in initListData when a location exists; otherwise requests carry null here.
     */
    private String cityAreaCode;

    // 定位
    private String latitude;
    /**
     * Latitude and longitude are kept as strings because the presenter takes string parameters;
     * both stay null until a location is known.
     */
    private String longitude;
    /**
     * Only assigned when the list is built without a location, as the tap target for locating
     * again.
     */
    private TextView tvLocate;

    // 网络请求
    private IHealthPreserveContract.IGetVisitServeConditionPresenter presenter;
    /**
     * Type entries of the first condition data entry; updateSecondTypeList reads secondary
     * services from the entry at positionType.
     */
    private List<GetServeConditionDataBean.DataBean.TypeBean> mTypeBeanList;
    /**
     * Backing list shared with the right adapter of the nearby panel; it is refilled in place so
     * that notifyDataSetChanged shows new distances.
     */
    private List<GetServeConditionDataBean.DataBean.DistanceBean> rightValuesList;

    // 网络请求返回数据
    private List<LessonMainSelectItemBean> listType; // 服务类型的bean类(一级)
    private List<LessonMainSelectItemBean> listPrice; // 价格的bean类
    private List<LessonMainSelectItemBean> listSecType; // 服务类型的bean类(二级)
    /**
     * Left and right columns of the nearby panel, found in setNearByMenuView and given adapters
     * later in setNearByMenuData.
     */
    private ListView listViewLeft;
    private ListView listViewRight;
    /**
     * Entries of the second menu, built from a string array resource rather than from server data.
     */
    private List<DropDownMenuItemRcyBean> listSort;

    // adapter
    private DropDownMenuFrameAdapter adapterType; // 一级type的adapter
    /**
     * The three frame adapters are created over listType, listPrice and listSecType, so filling
     * those lists fills the panels.
     */
    private DropDownMenuFrameAdapter adapterPrice;
    private DropDownMenuFrameAdapter adapterSecType; // 二级type的adapter
    private DropDownMenuRcyAdapter sortRcyAdapter;

    // 打开菜单
    private List<View> popupViews;

    // 列表展示
    private ServiceListAdapter adapterPreserve;
    /**
     * A returned page with fewer (or more) than 6 items is treated as the last page.
     */
    private final int PAGE_SIZE = 6;
    /**
     * Starts at 1, grows on load-more, returns to 1 on refresh or any filter change, and steps
     * back on failure.
     */
    private int pageIndex = 1;
    /**
     * Load-more fires when the list is scrolled to within this many items of its end.
     */
    private int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * Guards against overlapping requests. Refresh and load-more set it even when they skip, and
     * only the result, failure and empty callbacks clear it.
     */
    private boolean isRefreshing = false;
    /**
     * When true, the next non-empty result replaces the list instead of appending. It starts true
     * so the first page replaces whatever is present.
     */
    private boolean isPullDownStatus = true;
    /**
     * Pull-to-refresh container around the list.
     */
    private SwipeRefreshLayout swipeLayoutClass;

    // 是否清空list
    private List<String> listTempType;
    /**
     * Each temp list holds at most one staged code or area, applied on complete. Each position
     * marks the highlighted row in its panel, with -1 meaning none.
     */
    private int positionType = -1;
    private List<String> listTempPriceArea;
    private int positionPrice = -1;
    private List<String> listTempSecType;
    private int positionSecType = -1;

    // sort数据
    private int changeBackGroundPos = -1;

    // 接收bundle
    private String type;
    private String secType;
    private String priceArea;
    private String sortValue;
    private String code;
    private String distanceArea;

    /**
     * Order matters: views are bound before the arguments and title are used, adapters exist
     * before callbacks fill them, and initData creates the presenter before the first list request
     * reads the field.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_health_preserve,inflater,container,savedInstanceState,true);
        ButterKnife.bind(this, view);
        getBundleData();
        initView();
        initData();
        return view;
    }

    /**
     * Expects arguments with a "code" entry, because initView calls equals on it directly.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        secType = bundle.getString("secType");
        priceArea = bundle.getString("priceArea");
        sortValue = bundle.getString("sortValue");
        code = bundle.getString("code");
    }

    /**
     * Only the codes "2" and "3" set a title. The title is compared later with the second menu's
     * names to mark and recognise the current page.
     */
    private void initView() {
        if (code.equals("2")) {
            titleBar.setTitle("到店服务");
        } else if (code.equals("3")) {
            titleBar.setTitle("上门服务");
        }
        initRcy();
        setEditText();

    }

    /**
     * Inflates the list layout with its swipe container; that view becomes the drop-down menu's
     * content in initCondition.
     */
    private void initRcy() {
        View viewSelf = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_lesson, null);
        RecyclerView rcyConsult = (RecyclerView) viewSelf.findViewById(R.id.rcyLesson);
        rcyConsult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyConsult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#eeeeee"))
                .build());
        // Scrolling stays inside the list instead of passing to an outer scrolling parent.
        rcyConsult.setNestedScrollingEnabled(false);
        adapterPreserve = new ServiceListAdapter(this);
        // Load animations replay on every bind, not only the first; load-more is bound to this
        // fragment and this RecyclerView.
        adapterPreserve.isFirstOnly(false);
        adapterPreserve.openLoadAnimation(2);
        adapterPreserve.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);
        adapterPreserve.setOnLoadMoreListener(this,rcyConsult);
        rcyConsult.setAdapter(adapterPreserve);

        // The empty view is chosen once, here: with no location it offers to locate again,
        // otherwise it shows that no service was found. Locating later does not swap it.
        if (MyApplication.location == null) {
            // Inflated with the parent only for layout params and not attached, because the
            // adapter places the empty view itself.
            View viewEmptyLoc = LayoutInflater.from(getActivity()).inflate(R.layout.empty_preserve_no_locate,(ViewGroup) rcyConsult.getParent(),false);
            tvLocate = (TextView) viewEmptyLoc.findViewById(R.id.tvLocate);
            tvLocate.setOnClickListener(this); // 点击重新定位
            adapterPreserve.setEmptyView(viewEmptyLoc);
        } else {
            View viewEmptySer = LayoutInflater.from(getActivity()).inflate(R.layout.empty_preserve_no_service,(ViewGroup) rcyConsult.getParent(),false);
            adapterPreserve.setEmptyView(viewEmptySer);
        }

        // The swipe container must be found before viewSelf is handed to the drop-down menu as
        // content.
        initSwipe(viewSelf);
        initCondition(viewSelf);
    }

    private void initSwipe(View viewSelf) {
        swipeLayoutClass = (SwipeRefreshLayout) viewSelf.findViewById(R.id.swipeLesson);
        swipeLayoutClass.setColorSchemeColors(this.getResources().getColor(R.color.main_color));
        swipeLayoutClass.setOnRefreshListener(this);
    }

    /**
     * The lists are created before the menu views are set up, because the adapters made there take
     * these lists as their data.
     */
    private void initCondition(View viewSelf) {
        // init view
        popupViews = new ArrayList<>();
        listTempType = new ArrayList<>();
        listTempPriceArea = new ArrayList<>();
        listType = new ArrayList<>();
        listPrice = new ArrayList<>();
        rightValuesList = new ArrayList<>();
        listSort = new ArrayList<>();
        listTempSecType = new ArrayList<>();
        listSecType = new ArrayList<>();

        View viewSelect = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_lesson_two_rcy, null);
        View viewSort = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_rcy, null);
        View viewNearBy = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_two_listview, null);
        setSelectMenuView(viewSelect);
        setSortMenuView(viewSort);
        setNearByMenuView(viewNearBy);
        // Panel order must match the header titles by index: filter shows viewSelect, type shows
        // viewSort, nearby shows viewNearBy.
        popupViews.add(viewSelect);
        popupViews.add(viewSort);
        popupViews.add(viewNearBy);

        // init DropDownMenu
        ArrayList<String> listHead = new ArrayList<>();
        listHead.add("筛选");
        listHead.add("类型");
        listHead.add("附近");

        dropDownMenu.setDropDownMenu(listHead, popupViews, viewSelf);
    }

    /**
     * Turns the field into a single-line search box; the listener reacts to the search action or
     * to a key event whose code is KEYCODE_UNKNOWN.
     */
    private void setEditText() {
        etRegisterPwd.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etRegisterPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        etRegisterPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    dropDownMenu.closeMenu();
                    // Empty text only shows a prompt and makes no request, so a search always
                    // carries a name.
                    if (TextUtils.isEmpty(etRegisterPwd.getText().toString())) {
                        showMsg("请输入机构名称");
                    } else {
                        adapterDataClear();
                        String name = etRegisterPwd.getText().toString();
                        if (TextUtils.isEmpty(name)) name = null;
                        getNetData(name);
                    }
                }
                // Returning false leaves the event unconsumed, so the input method's default
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * The type parameter is secType when present, otherwise type. For example, type "A" with
     * secType null sends "A", and type "A" with secType "A1" sends "A1".
     */
    private void getNetData(String name) {
        presenter.setListVisitServeWithCondition(latitude, longitude, pageIndex + "", PAGE_SIZE + "", priceArea, secType == null ? type : secType, name , distanceArea, cityAreaCode, sortValue, code);
    }

    /**
     * Both requests go out back to back with no wait; getPresenter creates the presenter that
     * getNetData then reads through the field.
     */
    private void initData() {
        // 获取服务条件
        getPresenter().setVisitServeCondition();
        // 初始化列表数据
        initListData();
    }

    /**
     * Presenter callback with the filter conditions; the select panel is filled first because it
     * also builds the secondary type list.
     */
    @Override
    public void getVisitServeCondition(GetServeConditionDataBean getServeConditionDataBean) {
        setSelectMenuData(getServeConditionDataBean);
        setSortMenuData(getServeConditionDataBean);
        setNearByMenuData(getServeConditionDataBean);
    }

    /**
     * Marks the entry whose name equals the current title, so the panel opens on this page's own
     * category. Each call appends to listSort.
     */
    private void setSortMenuData(GetServeConditionDataBean getServeConditionDataBean) {
        String[] aboutService = getResources().getStringArray(R.array.service_item);
        for (int i = 0; i < aboutService.length; i++) {
            DropDownMenuItemRcyBean rcyBean = new DropDownMenuItemRcyBean();
            rcyBean.setName(aboutService[i]);
            if (rcyBean.getName().equals(titleBar.getTitle())) {
                rcyBean.setSelect(true);
            }
            listSort.add(rcyBean);
        }
        sortRcyAdapter.setNewData(listSort);
    }

    /**
     * The left column gets one "附近" row per data entry, and each right list copies the first
     * entry's distances. With two entries, both left rows show the same distance list.
     */
    private void setNearByMenuData(GetServeConditionDataBean getServeConditionDataBean) {

        List<String> listLeft = new ArrayList<>();

        List<GetServeConditionDataBean.DataBean.DistanceBean> distanceList = getServeConditionDataBean.getData().get(0).getDistance();

        final List<List<GetServeConditionDataBean.DataBean.DistanceBean>> listRight = new ArrayList<>();

        for (int i = 0; i < getServeConditionDataBean.getData().size(); i++) {
            listLeft.add("附近");
            List<GetServeConditionDataBean.DataBean.DistanceBean> tempList = new ArrayList<>();
            for (int k = 0; k < distanceList.size(); k++) {
                tempList.add(distanceList.get(k));
            }
            listRight.add(tempList);
        }
        // The right column starts with the first group, matching the left highlight set below.
        rightValuesList.addAll(listRight.get(0));

        /*
            初始化数据完成后再进行绑定
         */
        final DropDownMenuDoubleListLeftAdapter adapterLeft = new DropDownMenuDoubleListLeftAdapter(getActivity(), R.layout.item_double_list, listLeft, R.drawable.select_text, R.drawable.select_press_statu);
        final DropDownMenuDoubleListRightAdapter adapterRight = new DropDownMenuDoubleListRightAdapter(getActivity(), R.layout.item_double_list, rightValuesList, R.drawable.select_text, R.drawable.select_press_statu);

        adapterLeft.setPressPosition(0);
        listViewLeft.setAdapter(adapterLeft);
        listViewRight.setAdapter(adapterRight);

        // Swaps the right contents in place for the tapped group, clears the right highlight and
        // scrolls the left column back to the top.
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterLeft.setPressPosition(position);
                adapterLeft.setPressPositionImageIsShow(false);
                adapterLeft.notifyDataSetChanged();
                rightValuesList.clear();
                rightValuesList.addAll(listRight.get(position));
                adapterRight.notifyDataSetChanged();
                adapterRight.setPressPosition(-1);
                listViewLeft.setSelection(0);
            }
        });

        // A distance applies at once, with no complete step: it is stored, the list is reset to
        // page 1 and requeried, and the menu closes.
        listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterRight.setPressPosition(position);
                adapterRight.setPressPositionImageIsShow(true);

                distanceArea = ((GetServeConditionDataBean.DataBean.DistanceBean) adapterRight.getItem(position)).getDistanceArea();
                adapterRight.notifyDataSetChanged();
                adapterDataClear();
                String name = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(name)) name = null;
                getNetData(name);
                dropDownMenu.closeMenu();
            }
        });

    }

    /**
     * Builds type and price rows from the first data entry only. A type whose code equals the
     * argument type is highlighted and staged, so pressing complete keeps it.
     */
    private void setSelectMenuData(GetServeConditionDataBean getServeConditionDataBean) {

        for (int i = 0; i < getServeConditionDataBean.getData().get(0).getType().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            String tempName = getServeConditionDataBean.getData().get(0).getType().get(i).getName();
            String tempCode = getServeConditionDataBean.getData().get(0).getType().get(i).getCode();
            itemBean.setText(tempName);
            itemBean.setCode(tempCode);
            if (tempCode.equals(type)) {
                itemBean.setSelect(true);
                listTempType.add(tempCode);
                positionType = i;
            }
            listType.add(itemBean);
        }
        adapterType.setNewData(listType);
        mTypeBeanList = getServeConditionDataBean.getData().get(0).getType();
        // Must run after mTypeBeanList is assigned, because it reads secondary services from it.
        updateSecondTypeList();

        // Price rows carry their range in the area field; no price row is preselected from the
        // argument priceArea.
        for (int i = 0; i < getServeConditionDataBean.getData().get(0).getPrice().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            itemBean.setText(getServeConditionDataBean.getData().get(0).getPrice().get(i).getName());
            itemBean.setArea(getServeConditionDataBean.getData().get(0).getPrice().get(i).getPriceArea());
            listPrice.add(itemBean);
        }
        adapterPrice.setNewData(listPrice);

    }

    /**
     * Rebuilds the secondary panel for the current type: the adapter's list is cleared, then
     * listSecType is filled and set again.
     */
    private void updateSecondTypeList() {
        adapterSecType.getData().clear();

        List<GetServeConditionDataBean.DataBean.TypeBean.SecondaryServeBean> secondaryServe;
        // With no type chosen, the first type's secondary services are shown but nothing is
        // highlighted in the type panel.
        if(positionType == -1) {
            secondaryServe = mTypeBeanList.get(0).getSecondaryServe();
        } else {
            secondaryServe = mTypeBeanList.get(positionType).getSecondaryServe();
        }

        for (int i = 0; i < secondaryServe.size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            String tempName = secondaryServe.get(i).getName();
            String tempCode = secondaryServe.get(i).getCode();
            itemBean.setText(tempName);
            itemBean.setCode(tempCode);
            // The row matching the current secType is highlighted and staged, so an argument
            // secType survives into the first complete.
            if (!TextUtils.isEmpty(secType) && tempCode.equals(secType)) {
                itemBean.setSelect(true);
                positionSecType = i;
                listTempSecType.add(tempCode);
            }
            listSecType.add(itemBean);
        }
        adapterSecType.setNewData(listSecType);
    }


    /**
     * Without a location, latitude, longitude and cityAreaCode stay null. The area code comes from
     * the city saved in preferences, defaulting to "广州市", looked up through DBManager.
     */
    private void initListData() {
        if (MyApplication.location != null) {
            latitude = MyApplication.location.getLatitude() + "";
            longitude = MyApplication.location.getLongitude() + "";
            MyApplication.location.getCity();
            String cityName = PreferencesUtil.getStringCity(getActivity(), "cityname", "广州市");
            cityAreaCode = DBManager.getCityByName(cityName).getAreaCode() + "";
        }
        String name = etRegisterPwd.getText().toString();
        if (TextUtils.isEmpty(name)) name = null;
        getNetData(name);
    }

    /**
     * Creates the presenter on first use; the field stays null until this runs.
     */
    private IHealthPreserveContract.IGetVisitServeConditionPresenter getPresenter() {
        if (presenter == null) {
            presenter = new HealthPreservePresenter(this);
        }
        return presenter;
    }

    /**
     * Restarts paging and empties the shown list before a new filtered query. isPullDownStatus is
     * untouched, so the result is appended to the now empty list.
     */
    private void adapterDataClear() {
        pageIndex = 1;
        adapterPreserve.getData().clear();
        adapterPreserve.notifyDataSetChanged();
    }

    /**
     * Reset and complete are handled in onClick. Type and secondary rows wrap with a flow layout,
     * and price rows scroll horizontally.
     */
    private void setSelectMenuView(View viewSelect) {
        TextView tvResetting = (TextView) viewSelect.findViewById(R.id.tvResetting);
        TextView tvComplete = (TextView) viewSelect.findViewById(R.id.tvComplete);
        tvResetting.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

        RecyclerView rcyType = (RecyclerView) viewSelect.findViewById(R.id.rcyType);
        RecyclerView rcyPrice = (RecyclerView) viewSelect.findViewById(R.id.rcyPrice);
        RecyclerView rcySecType = (RecyclerView) viewSelect.findViewById(R.id.rcy_sec_Type);
        FlowLayoutManager managerT = new FlowLayoutManager();
        rcyType.setLayoutManager(managerT);
        LinearLayoutManager managerP = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        FlowLayoutManager managerSecT = new FlowLayoutManager();
        rcySecType.setLayoutManager(managerSecT);
        rcyPrice.setLayoutManager(managerP);
        adapterType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listType);
        adapterPrice = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listPrice);
        adapterSecType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listSecType);
        rcyType.setAdapter(adapterType);
        rcyPrice.setAdapter(adapterPrice);
        rcySecType.setAdapter(adapterSecType);

        // Tapping the highlighted type does nothing. A new type replaces the staged type code,
        // drops any staged secondary code, moves the highlight and rebuilds the secondary list.
        rcyType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 记录末位置
                if (positionType != position) {
                    // With no earlier highlight, row 0 is cleared and refreshed as the row that
                    // may have been marked.
                    if (positionType == -1) {
                        listTempType.clear();
                        listTempSecType.clear();
                        // 重置首项状态
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        // 记录选择数值
                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempType.clear();
                        listTempSecType.clear();
                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionType)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionType);
                        adapter.notifyItemChanged(position);
                    }
                    // positionSecType resets before the rebuild, because the old secondary index
                    // does not apply to the new type's list.
                    positionType = position;
                    positionSecType = -1;
                    updateSecondTypeList();
                }
            }
        });

        // Works like the type click but only moves the highlight and staged code within the
        // secondary list.
        rcySecType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 记录末位置
                if (positionSecType != position) {
                    if (positionSecType == -1) {
                        listTempSecType.clear();
                        // 重置首项状态
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        // 记录选择数值
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempSecType.clear();
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionSecType)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionSecType);
                        adapter.notifyItemChanged(position);
                    }
                    positionSecType = position;
                }
            }
        });

        // Stages the price range of the tapped row; priceArea changes only on complete.
        rcyPrice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (positionPrice != position) {
                    if (positionPrice == -1) {
                        listTempPriceArea.clear();
                        // 重置首项状态
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        // 记录选择数值
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempPriceArea.clear();
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionPrice)).setSelect(false);
                        // 设置当前位置所以状态
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionPrice);
                        adapter.notifyItemChanged(position);
                    }
                    positionPrice = position;
                }

            }
        });
    }

    /**
     * Only stores the list views; setNearByMenuData must run later to give them adapters and click
     * handling.
     */
    private void setNearByMenuView(View viewNearBy) {
        listViewLeft = (ListView) viewNearBy.findViewById(R.id.parent_lv);
        listViewRight = (ListView) viewNearBy.findViewById(R.id.child_lv);
    }


    /**
     * The second menu lists categories; picking one either reloads this page or opens another.
     */
    private void setSortMenuView(View viewSort) {
        RecyclerView recyclerView = (RecyclerView) viewSort.findViewById(R.id.popwindow_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getActivity().getResources().getColor(R.color.albumback))
                .size(1)
                .build());

        sortRcyAdapter = new DropDownMenuRcyAdapter(R.layout.item_dropdwonmenu_rcy, listSort);
        recyclerView.setAdapter(sortRcyAdapter);
        // Tapping the row already picked only closes the menu. A new row moves the highlight,
        // takes its sort value and clears the list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DropDownMenuItemRcyBean dropDownMenuItemRcyBean = sortRcyAdapter.getData().get(position);
                dropDownMenuItemRcyBean.setSelect(true);
                if (changeBackGroundPos == position) {
                    dropDownMenu.closeMenu();
                }
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    ((DropDownMenuItemRcyBean) adapter.getData().get(changeBackGroundPos)).setSelect(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);
                    sortValue = ((DropDownMenuItemRcyBean) adapter.getData().get(position)).getSortValue();
                    adapterDataClear();
                    String name = etRegisterPwd.getText().toString();
                    if (TextUtils.isEmpty(name)) name = null;
                    // If the picked name is the current title, this page reloads with the new sort
                    // value. Otherwise the current filters go into a bundle for the chosen page.
                    if(dropDownMenuItemRcyBean.getName().equals(titleBar.getTitle())) {
                        getNetData(name);
                        return;
                    }
                    // 切换到所选服务页面
                    dropDownMenu.closeMenu();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("secType", secType);
                    bundle.putString("priceArea", priceArea);
                    bundle.putString("sortValue", sortValue);
                    // The two service categories reopen this fragment with the matching code from
                    // OrderCodeUtil. The other two open their own fragments, and
                    // startFragmentCleanStack replaces this page.
                    if (dropDownMenuItemRcyBean.getName().equals("健康课堂")) {
                        startFragmentCleanStack(HealthPreserveFragment.this, new HealthLessonMainFragment(), bundle);
                    } else if (dropDownMenuItemRcyBean.getName().equals("上门服务")) {
                        bundle.putString("code", OrderCodeUtil.getVisitSVCode());
                        startFragmentCleanStack(HealthPreserveFragment.this, new HealthPreserveFragment(), bundle);
                    } else if (dropDownMenuItemRcyBean.getName().equals("健康咨询")) {
                        startFragmentCleanStack(HealthPreserveFragment.this, new HealthConsultFragment(), bundle);
                    } else if (dropDownMenuItemRcyBean.getName().equals("到店服务")) {
                        bundle.putString("code", OrderCodeUtil.getStoreSVCode());
                        startFragmentCleanStack(HealthPreserveFragment.this, new HealthPreserveFragment(), bundle);
                    }
                }
            }
        });
    }

    /**
     * Presenter callback for a page: it stops the spinner and clears the request guard first,
     * whatever the data. A null or empty page only completes the load-more state.
     */
    @Override
    public void getListVisitServeWithCondition(ListVisitServeWithConditionDataBean listVisitServeWithConditionDataBean) {
        swipeLayoutClass.setRefreshing(false);
        isRefreshing =false;
        if (listVisitServeWithConditionDataBean == null || listVisitServeWithConditionDataBean.getData() == null || listVisitServeWithConditionDataBean.getData().size() ==0) {
            adapterPreserve.loadMoreComplete();
        } else {
            if (listVisitServeWithConditionDataBean.getData().size() > 0) {
                // The first page after a refresh replaces the list instead of appending. The flag
                // is cleared so later pages append.
                if(isPullDownStatus) {
                    adapterPreserve.getData().clear();
                    isPullDownStatus = false;
                }
                adapterPreserve.addData(listVisitServeWithConditionDataBean.getData());
                // With PAGE_SIZE 6, a page of 4 items ends load-more, while a page of 6 completes
                // it so the next page can be requested.
                if (listVisitServeWithConditionDataBean.getData().size() != PAGE_SIZE) {
                    adapterPreserve.loadMoreEnd();
                } else {
                    adapterPreserve.loadMoreComplete();
                }
            }

        }
    }

    /**
     * Skipped while a request is running. The guard is set even when skipped and is cleared only
     * by a callback.
     */
    @Override
    public void onRefresh() {
        if (!isRefreshing) {
            isPullDownStatus = true;
            pageIndex = 1;
            getPreserveData();
        }
        isRefreshing = true;
    }

    private void getPreserveData() {
        String name = etRegisterPwd.getText().toString();
        if(TextUtils.isEmpty(name)) name =null;
        getNetData(name);
    }

    /**
     * Advances pageIndex only when no request is running, so an overlapping scroll cannot skip a
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isRefreshing) {
            pageIndex++;
            getPreserveData();
        }
        isRefreshing = true;
    }

    /**
     * Undoes the page step so a retry asks for the same page. A failure on page 3 leaves pageIndex
     * at 2, and the next load-more asks for 3 again; page 1 stays 1.
     */
    @Override
    public void setPreserveFailure() {
        adapterPreserve.loadMoreFail();
        swipeLayoutClass.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
        if(pageIndex > 1)
            pageIndex--;
        else
            pageIndex = 1;
    }

    /**
     * After a refresh an empty answer empties the shown list; for a later page the list is kept.
     * Either way load-more is ended.
     */
    @Override
    public void setPreserveEmpty() {
        if(isPullDownStatus) {
            adapterPreserve.getData().clear();
            adapterPreserve.notifyDataSetChanged();
        }
        adapterPreserve.loadMoreEnd();
        swipeLayoutClass.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
    }

    /**
     * Handles the locate tap from the empty view and the reset and complete buttons of the filter
     * panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLocate: // 重新获取定位
                initLocation();
                break;
            // Reset clears the highlights, staged values and applied filters but sends no request;
            // the list changes only on the next complete or search. An applied value is cleared
            // only when something is staged for it.
            case R.id.tvResetting: // 重置
                if (positionType != -1) {
                    if (listTempType != null && listTempType.size() != 0) {
                        listTempType.clear();
                        type = null;
                    }
                    adapterType.getData().get(positionType).setSelect(false);
                    adapterType.notifyItemChanged(positionType);
                    positionType = -1;
                }
                if (positionSecType != -1) {
                    if (listTempSecType != null && listTempSecType.size() != 0) {
                        listTempSecType.clear();
                        secType = null;
                    }
                    adapterSecType.getData().get(positionSecType).setSelect(false);
                    adapterSecType.notifyItemChanged(positionSecType);
                    positionSecType = -1;
                }
                if (positionPrice != -1) {
                    if (listTempPriceArea != null && listTempPriceArea.size() != 0) {
                        listTempPriceArea.clear();
                        priceArea = null;
                    }
                    adapterPrice.getData().get(positionPrice).setSelect(false);
                    adapterPrice.notifyItemChanged(positionPrice);
                    positionPrice = -1;
                }
                break;

            // With nothing staged, type becomes "" and secType becomes null, while priceArea keeps
            // its earlier value. The list then reloads from page 1.
            case R.id.tvComplete: // 完成
                type = "";
                secType = null;
                if (listTempPriceArea != null && listTempPriceArea.size() != 0) {
                    priceArea = listTempPriceArea.get(0);
                }
                if (listTempType != null && listTempType.size() != 0) {
                    type = listTempType.get(0);
                }
                if (listTempSecType != null && listTempSecType.size() != 0) {
                    secType = listTempSecType.get(0);
                }
                adapterDataClear();
                String name = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(name)) name = null;
                getNetData(name);
                dropDownMenu.closeMenu();
                break;
        }
    }

    /**
     * Only the GPS provider is checked. When it is off, the system location settings open and
     * nothing else happens, so the user taps again after enabling it.
     */
    private void initLocation() {
        LocationManager locationManager =
                ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE));
        boolean isGSP = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 如果未开启GPS就执行跳转
        if (!isGSP) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else {
            locationClient();
        }
    }

    /**
     * Each tap starts a new LocationService. On success the location is stored globally and the
     * list is requeried with the new coordinates, while cityAreaCode keeps its earlier value.
     */
    private void locationClient() {
        LocationService locationService = new LocationService(MyApplication.getInstance().getApplicationContext());
        locationService.onStart();
        locationService.setOnReturnCityListener(new LocationService.OnReturnCityListener() {
            @Override
            public void onReturnCityListener(BDLocation bdLocation) {
                MyApplication.location = bdLocation;
                latitude = MyApplication.location.getLatitude() + "";
                longitude = MyApplication.location.getLongitude() + "";
                String name = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(name)) name = null;
                getNetData(name);
            }

            @Override
            public void onLocationFailure(String failureMsg) {
                // A failed fix clears the shared location, so later checks of
                // MyApplication.location see none.
                MyApplication.location = null;
            }
        });
    }

    /**
     * Only calls the superclass; no state of this fragment is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
