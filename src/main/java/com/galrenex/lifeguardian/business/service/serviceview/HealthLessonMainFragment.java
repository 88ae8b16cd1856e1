/*
 * Shows a paged list of health lessons with a search box and a two-tab drop-down menu. One tab
 * filters by type, secondary type and price range; the other switches to sibling service screens.
 * onCreateView reads the starting filters from the arguments, has the presenter request page 1 and
 * the filter conditions, then builds the views. The presenter answers through
 * getListLessonWithCondition, setListLessonEmpty, setListLessonFailure and getGetLessonCondition.
 * Filter taps only change the pending listTemp* lists and position fields until tvComplete commits
 * them to type, secType and priceArea; every list request sends secType when it is non-null and
 * type otherwise.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.service.IHealthLessonMainContract;
import com.galrenex.lifeguardian.business.service.adapter.HealthLessonMainAdapter;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;
import com.galrenex.lifeguardian.business.service.model.ListLessonWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.presenter.HealthLessonMainPresenter;
import com.galrenex.lifeguardian.customview.DropDownMenu;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuFrameAdapter;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuRcyAdapter;
import com.galrenex.lifeguardian.customview.popwindow.model.DropDownMenuItemRcyBean;
import com.galrenex.lifeguardian.customview.recyclerview.FlowLayoutManager;
import com.tool.util.CollectionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the health lesson contract and handles three inputs itself: the
 * reset/complete buttons, load-more on the lesson list and pull-to-refresh.
 */
public class HealthLessonMainFragment extends BaseFragment implements IHealthLessonMainContract.IHealthLessonMainFragment, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private HealthLessonMainAdapter adapterLesson;
    Unbinder unbinder;
    private DropDownMenuFrameAdapter adapterType;
    private DropDownMenuFrameAdapter adapterPrice;
    private DropDownMenuFrameAdapter adapterSecType;
    private List<View> popupViews;
    private List<LessonMainSelectItemBean> listType;
    private List<LessonMainSelectItemBean> listPrice;
    private List<LessonMainSelectItemBean> listSecType;
    private List<GetServeConditionDataBean.DataBean.TypeBean> mTypeBeanList;
    private IHealthLessonMainContract.IHealthLessonMainPresenter presenter;
    /**
     * Number of lessons requested per page. A reply with exactly this many items means another
     * page may exist.
     */
    private final int PAGE_SIZE = 6;
    /**
     * One-based page number sent with each list request. It is reset to 1 by refresh and
     * adapterDataClear, and stepped back after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Passed to the adapter as its auto-load-more size, which sets how near the list end load-more
     * is triggered.
     */
    private int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * True while a refresh or load-more request is pending, so repeated refresh or load-more
     * events do not send duplicate requests. Every presenter list callback sets it back to false.
     */
    private boolean isRefreshing = false;
    /**
     * When true, the next non-empty page replaces the list instead of being appended. It starts
     * true and is set again by onRefresh.
     */
    private boolean isPullDownStatus = true;
    private SwipeRefreshLayout swipeLayoutClass;
    private List<DropDownMenuItemRcyBean> listSort;
    /**
     * The listTemp* lists hold at most one pending code or price area chosen in the filter panel;
     * tvComplete copies them into the committed fields.
     */
    private List<String> listTempType;
    private List<String> listTempPriceArea;
    private List<String> listTempSecType;
    /**
     * Committed filters and sort value. They come from the arguments, are sent with list requests
     * and are forwarded when switching to another service screen.
     */
    private String type;
    private String secType;
    private String priceArea;
    private String sortValue;
    /**
     * Index of the selected item in the type, price and secondary-type lists; -1 means nothing is
     * selected.
     */
    private int positionType = -1;
    private int positionPrice = -1;
    private int positionSecType = -1;
    private DropDownMenuRcyAdapter sortRcyAdapter;
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.et_registerPwd)
    EditTextWithDel etRegisterPwd;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_health_lesson_main, inflater, container, savedInstanceState, true);
        // Binds etRegisterPwd and dropDownMenu, which every later setup step uses.
        unbinder = ButterKnife.bind(this, view);
        initBar();
        getBundleData();
        // Requests are issued here, before initView builds adapterLesson, swipeLayoutClass and the
        // filter lists that the presenter callbacks write into.
        initPresenter();
        initView();
        // Must follow initView, because it fills listSort and sortRcyAdapter, which
        // setSortMenuView creates.
        setEditText();
        return view;
    }

    private void initBar() {
        titleBar.setTitle("健康课堂");
    }

    /**
     * Assumes arguments were supplied; a missing key leaves the matching field null, which list
     * requests and the echo of selections treat as no filter.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        secType = bundle.getString("secType");
        priceArea = bundle.getString("priceArea");
        sortValue = bundle.getString("sortValue");
    }

    private void setEditText() {
        etRegisterPwd.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        etRegisterPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard search action, or to a key event whose key code is 0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == 0)) {
                    dropDownMenu.closeMenu();
                    String str = etRegisterPwd.getText().toString();
                    // An empty query shows a prompt instead of searching.
                    if (TextUtils.isEmpty(str)) {
                        showMsg("请输入机构名称");
                    } else {
                        // Resets pageIndex to 1 and empties the list, so the results of this
                        // search start a fresh list.
                        adapterDataClear();
                        String _name = str;
                        if (TextUtils.isEmpty(_name)) _name = null;
                        // Sends the query text with the committed filters. The flag 2 passed when
                        // hiding the keyboard is InputMethodManager.HIDE_NOT_ALWAYS.
                        presenter.setListLessonWithCondition(priceArea, secType == null ? type : secType, _name, PAGE_SIZE + "", pageIndex + "");
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(etRegisterPwd.getWindowToken(), 2);
                    }
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });

        // Builds the service-switch menu from a string array. It preselects the entry equal to
        // this screen's title and stores its index in changeBackGroundPos, so tapping it again
        // only closes the menu.
        String[] aboutService = getResources().getStringArray(R.array.service_item);
        for (int i = 0; i < aboutService.length; i++) {
            DropDownMenuItemRcyBean rcyBean = new DropDownMenuItemRcyBean();
            rcyBean.setName(aboutService[i]);
            if (rcyBean.getName().equals("健康课堂")) {
                rcyBean.setSelect(true);
                changeBackGroundPos = i;
            }
            listSort.add(rcyBean);
        }
        sortRcyAdapter.setNewData(listSort);
    }

    private void initPresenter() {
        presenter = new HealthLessonMainPresenter(this);
        // The first page uses only the filters from the arguments, with no name query.
        presenter.setListLessonWithCondition(priceArea, secType == null ? type : secType, null, PAGE_SIZE + "", pageIndex + "");
        presenter.setGetLessonCondition();
    }

    private void initView() {
        if (popupViews == null) {
            popupViews = new ArrayList<>();
        }
        if (listType == null) {
            listType = new ArrayList<>();
        }
        if (listPrice == null) {
            listPrice = new ArrayList<>();
        }
        if (listTempType == null) {
            listTempType = new ArrayList<>();
        }
        if (listTempPriceArea == null) {
            listTempPriceArea = new ArrayList<>();
        }
        if (listSecType == null) {
            listSecType = new ArrayList<>();
        }
        if (listTempSecType == null) {
            listTempSecType = new ArrayList<>();
        }
        // Content view under the menu: a swipe-refresh layout wrapping the lesson list.
        View viewSelf = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_lesson, null);
        swipeLayoutClass = (SwipeRefreshLayout) viewSelf.findViewById(R.id.swipeLesson);
        swipeLayoutClass.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayoutClass.setOnRefreshListener(HealthLessonMainFragment.this);
        RecyclerView rcyLesson = (RecyclerView) viewSelf.findViewById(R.id.rcyLesson);
        rcyLesson.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterLesson = new HealthLessonMainAdapter();
        adapterLesson.isFirstOnly(false);
        adapterLesson.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapterLesson.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);
        adapterLesson.setOnLoadMoreListener(HealthLessonMainFragment.this, rcyLesson);
        adapterLesson.setEmptyView(R.layout.layout_empty_vip_service);
        rcyLesson.setAdapter(adapterLesson);
        // Opens the detail screen with the tapped lesson; the item is cast to Serializable so it
        // can travel in the bundle.
        rcyLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SerializableBean", (Serializable) adapter.getData().get(position));
                startFragment(HealthLessonMainFragment.this, new HealthLessonDetailFragment(), bundle);
            }
        });
        // viewClass is the filter panel with three lists and the reset/complete buttons; viewSort
        // is the service-switch list.
        View viewClass = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_lesson_two_rcy, null);
        View viewSort = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_rcy, null);
        TextView tvResetting = (TextView) viewClass.findViewById(R.id.tvResetting);
        TextView tvComplete = (TextView) viewClass.findViewById(R.id.tvComplete);
        tvResetting.setOnClickListener(HealthLessonMainFragment.this);
        tvComplete.setOnClickListener(HealthLessonMainFragment.this);
        RecyclerView rcyType = (RecyclerView) viewClass.findViewById(R.id.rcyType);
        RecyclerView rcyPrice = (RecyclerView) viewClass.findViewById(R.id.rcyPrice);
        RecyclerView rcySecType = (RecyclerView) viewClass.findViewById(R.id.rcy_sec_Type);
        FlowLayoutManager managerT = new FlowLayoutManager();
        rcyType.setLayoutManager(managerT);
        LinearLayoutManager managerP = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        FlowLayoutManager managerSecT = new FlowLayoutManager();
        rcySecType.setLayoutManager(managerSecT);
        rcyPrice.setLayoutManager(managerP);
        adapterType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listType);
        adapterPrice = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listPrice);
        // Its data is replaced with listSecType in updateSecondTypeList, which
        // getGetLessonCondition calls before any tap can reach this list.
        adapterSecType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listPrice);
        rcyType.setAdapter(adapterType);
        rcyPrice.setAdapter(adapterPrice);
        rcySecType.setAdapter(adapterSecType);

        // Single-select for the primary type. Tapping the already-selected item does nothing. A
        // new choice replaces the pending type and drops any pending secondary type, because
        // secondary types belong to a primary type.
        rcyType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (positionType != position) {
                    // With nothing selected, item 0 is cleared in place of a previous selection.
                    if (positionType == -1) {
                        listTempType.clear();
                        listTempSecType.clear();
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempType.clear();
                        listTempSecType.clear();

                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionType)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionType);
                        adapter.notifyItemChanged(position);
                    }
                    // Resetting positionSecType and rebuilding the secondary list shows the
                    // secondaries of the new type. For example, tapping type 2 loads
                    // mTypeBeanList.get(2)'s secondaries.
                    positionType = position;
                    positionSecType = -1;
                    updateSecondTypeList();
                }
            }
        });

        // Same single-select scheme as the type list, for secondary types; it stores the item's
        // code.
        rcySecType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (positionSecType != position) {
                    if (positionSecType == -1) {
                        listTempSecType.clear();
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempSecType.clear();
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionSecType)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionSecType);
                        adapter.notifyItemChanged(position);
                    }
                    positionSecType = position;
                }
            }
        });

        // Same single-select scheme for price ranges, except that it stores the item's area value
        // instead of a code.
        rcyPrice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (positionPrice != position) {
                    if (positionPrice == -1) {
                        listTempPriceArea.clear();
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempPriceArea.clear();
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        ((LessonMainSelectItemBean) adapter.getData().get(positionPrice)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionPrice);
                        adapter.notifyItemChanged(position);
                    }
                    positionPrice = position;
                }
            }
        });
        setSortMenuView(viewSort);
        // Order must match listHead below: the first tab opens the filter panel, the second the
        // service list.
        popupViews.add(viewClass);
        popupViews.add(viewSort);

        ArrayList<String> listHead = new ArrayList<>();
        listHead.add("筛选");
        listHead.add("类型");
        dropDownMenu.setDropDownMenu(listHead, popupViews, viewSelf);
    }

    /**
     * Index of the selected entry in the service-switch list, or -1; setEditText sets it to this
     * screen's own entry.
     */
    private int changeBackGroundPos = -1;

    private void setSortMenuView(View viewSort) {

        if (listSort == null) {
            listSort = new ArrayList<>();
        }
        RecyclerView recyclerView = (RecyclerView) viewSort.findViewById(R.id.popwindow_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getActivity().getResources()
                .getColor(R.color.albumback))
                .size(1).build());
        sortRcyAdapter = new DropDownMenuRcyAdapter(R.layout.item_dropdwonmenu_rcy, listSort);
        recyclerView.setAdapter(sortRcyAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is always marked selected. Tapping the current entry only
                // closes the menu.
                DropDownMenuItemRcyBean dropDownMenuItemRcyBean = sortRcyAdapter.getData().get(position);
                dropDownMenuItemRcyBean.setSelect(true);
                if (changeBackGroundPos == position) {
                    dropDownMenu.closeMenu();
                }

                // Clears the highlight of the previously selected entry before moving the
                // selection.
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    ((DropDownMenuItemRcyBean) adapter.getData().get(changeBackGroundPos)).setSelect(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }

                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);

                    // Takes the entry's sort value and empties the lesson list. No new list
                    // request is sent here.
                    sortValue = ((DropDownMenuItemRcyBean) adapter.getData().get(position)).getSortValue(); //点击
                    adapterDataClear();
                    String _name = etRegisterPwd.getText().toString();
                    if (TextUtils.isEmpty(_name)) {
                    }
                    // Any entry other than this screen's own closes the menu and replaces the back
                    // stack with the matching screen, passing the current filters. The two store
                    // and visit entries open the same screen with different order codes. Names
                    // matching none of the three leave this screen showing an empty list.
                    if (!dropDownMenuItemRcyBean.getName().equals(titleBar.getTitle())) {
                        dropDownMenu.closeMenu();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("secType", secType);
                        bundle.putString("priceArea", priceArea);
                        bundle.putString("sortValue", sortValue);
                        if (dropDownMenuItemRcyBean.getName().equals("健康咨询")) {
                            startFragmentCleanStack(HealthLessonMainFragment.this, new HealthConsultFragment(), bundle);
                        } else if (dropDownMenuItemRcyBean.getName().equals("上门服务")) {
                            bundle.putString("code", OrderCodeUtil.getVisitSVCode());
                            startFragmentCleanStack(HealthLessonMainFragment.this, new HealthPreserveFragment(), bundle);
                        } else if (dropDownMenuItemRcyBean.getName().equals("到店服务")) {
                            bundle.putString("code", OrderCodeUtil.getStoreSVCode());
                            startFragmentCleanStack(HealthLessonMainFragment.this, new HealthPreserveFragment(), bundle);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void getListLessonWithCondition(ListLessonWithConditionDataBean dataBean) {
        // Any reply ends the refresh spinner and clears the in-flight flag.
        swipeLayoutClass.setRefreshing(false);
        isRefreshing = false;
        if (dataBean != null && CollectionUtils.collectionState(dataBean.getData()) == CollectionUtils.COLLECTION_UNEMPTY) {
            if (dataBean.getData().size() > 0) {
                // After a pull-to-refresh, the first page replaces the old items instead of being
                // appended.
                if (isPullDownStatus) {
                    adapterLesson.getData().clear();
                    isPullDownStatus = false;
                }
                adapterLesson.addData(dataBean.getData());
                // A short page marks the end. For example, with PAGE_SIZE 6, a 4-item page calls
                // loadMoreEnd, while a 6-item page calls loadMoreComplete so the next scroll asks
                // for page pageIndex+1.
                if (dataBean.getData().size() != PAGE_SIZE) {
                    adapterLesson.loadMoreEnd();
                } else {
                    adapterLesson.loadMoreComplete();
                }
            }
        } else {
            // A null or empty reply only ends the current load-more.
            adapterLesson.loadMoreComplete();
        }
    }

    @Override
    public void getGetLessonCondition(GetServeConditionDataBean dataBean) {
        // Only the first data entry is used. Each type becomes a selectable item, and the one
        // whose code equals type is preselected, echoing the filter passed in.
        for (int i = 0; i < dataBean.getData().get(0).getType().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            itemBean.setText(dataBean.getData().get(0).getType().get(i).getName());
            itemBean.setCode(dataBean.getData().get(0).getType().get(i).getCode());
            listType.add(itemBean);
            if (!TextUtils.isEmpty(type) && itemBean.getCode().equals(type)) {
                itemBean.setSelect(true);
                positionType = i;
                listTempType.add(itemBean.getCode());
            }
        }
        adapterType.setNewData(listType);
        // mTypeBeanList must be set before updateSecondTypeList, which reads it.
        mTypeBeanList = dataBean.getData().get(0).getType();
        updateSecondTypeList();

        // Price items are built without preselection; they carry the price area instead of a code.
        for (int i = 0; i < dataBean.getData().get(0).getPrice().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            itemBean.setText(dataBean.getData().get(0).getPrice().get(i).getName());
            itemBean.setArea(dataBean.getData().get(0).getPrice().get(i).getPriceArea());
            listPrice.add(itemBean);
        }
        adapterPrice.setNewData(listPrice);
    }


    /**
     * Rebuilds the secondary-type list from the selected type, or from the first type when none is
     * selected. The entry whose code equals secType is reselected and becomes pending again; for
     * example, a match at index 1 gives positionSecType 1.
     */
    private void updateSecondTypeList() {
        adapterSecType.getData().clear();
        List<GetServeConditionDataBean.DataBean.TypeBean.SecondaryServeBean> secondaryServe = null;
        if (positionType == -1) {
            secondaryServe = mTypeBeanList.get(0).getSecondaryServe();
        } else {
            secondaryServe = mTypeBeanList.get(positionType).getSecondaryServe();
        }
        for (int i = 0; i < secondaryServe.size(); i++) {//二级分类
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            String tempName = secondaryServe.get(i).getName();
            String tempCode = secondaryServe.get(i).getCode();
            itemBean.setText(tempName);
            itemBean.setCode(tempCode);
            //回显
            if (!TextUtils.isEmpty(secType) && tempCode.equals(secType)) {
                itemBean.setSelect(true);
                positionSecType = i;
                listTempSecType.add(tempCode);
            }
            listSecType.add(itemBean);
        }
        adapterSecType.setNewData(listSecType);
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 unless a request is already pending.
        if (!isRefreshing) {
            isPullDownStatus = true;
            pageIndex = 1;
            getLessonListData();
        }
        isRefreshing = true;
    }

    private void getLessonListData() {
        String _name = etRegisterPwd.getText().toString();
        // An empty search box sends a null name, meaning no name filter.
        if (TextUtils.isEmpty(_name)) _name = null;

        presenter.setListLessonWithCondition(priceArea, secType == null ? type : secType, _name, PAGE_SIZE + "", pageIndex + "");

    }


    @Override
    public void onLoadMoreRequested() {
        if (!isRefreshing) {
            // Asks for the next page unless a refresh or load-more is already pending.
            pageIndex++;
            getLessonListData();
        }
        isRefreshing = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears every selection in the panel. A committed field is set to null only if its
            // pending list was non-empty. No request is sent until tvComplete is tapped.
            case R.id.tvResetting:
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

            case R.id.tvComplete:
                // Commits the pending choices. type defaults to an empty string and secType to
                // null, while priceArea keeps its previous value when no price is pending. For
                // example, a pending type "T1" with no pending secondary sends "T1" as the type
                // argument.
                type = "";
                secType = null;
                if (listTempPriceArea != null && listTempPriceArea.size() != 0) {//价格
                    priceArea = listTempPriceArea.get(0);
                }

                if (listTempType != null && listTempType.size() != 0) {
                    type = listTempType.get(0);//分类
                }

                if (listTempSecType != null && listTempSecType.size() != 0) {
                    secType = listTempSecType.get(0);
                }

                // Restarts at page 1 with an empty list before requesting with the new filters.
                adapterDataClear();
                String _name = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(_name)) _name = null;
                presenter.setListLessonWithCondition(priceArea, secType == null ? type : secType, _name, PAGE_SIZE + "", pageIndex + "");
                dropDownMenu.closeMenu();
                break;

        }
    }

    /**
     * pageIndex goes back to 1 and the displayed list is emptied, so the next reply fills a fresh
     * list.
     */
    private void adapterDataClear() {
        pageIndex = 1;
        adapterLesson.getData().clear();
        adapterLesson.notifyDataSetChanged();
    }

    @Override
    public void setListLessonFailure() {
        adapterLesson.loadMoreFail();
        swipeLayoutClass.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
        // Steps back the page that failed, so the next load-more asks for it again. For example, a
        // failure on page 3 leaves pageIndex 2, and the retry increments it back to 3.
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            pageIndex = 1;
        }
    }

    @Override
    public void setListLessonEmpty() {
        // An empty reply after a pull-to-refresh drops the stale items. In every case load-more is
        // marked finished.
        if (isPullDownStatus) {
            adapterLesson.getData().clear();
            adapterLesson.notifyDataSetChanged();
        }
        adapterLesson.loadMoreEnd();
        swipeLayoutClass.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
    }
}
