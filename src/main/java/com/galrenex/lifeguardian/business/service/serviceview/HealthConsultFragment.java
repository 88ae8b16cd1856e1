/*
 * Shows a paged, filterable list of consult items and lets the user narrow it by type, secondary
 * type, price range, search text and a sort/service menu. onCreateView reads the arguments,
 * creates the presenter (which asks for the filter conditions and the first page), then builds the
 * list, the two drop-down panels and the keyboard search. The presenter answers through
 * getConsultCondition, which fills the menus, and through getListConsultWithCondition,
 * setHealthConsultFailure and setHealthConsultEmpty, which update the list. Every request sends
 * pageIndex, PAGE_SIZE, priceArea, secType or else type, sortValue and the search text, so those
 * fields are the state shared by the menus, the search box, refresh and load-more.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.content.Context;
import android.graphics.Color;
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
import com.galrenex.lifeguardian.business.service.IHealthConsultMainContract;
import com.galrenex.lifeguardian.business.service.adapter.HealthConsultMainAdapter;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;
import com.galrenex.lifeguardian.business.service.model.ListConsultWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.presenter.HealthConsultMainPresenter;
import com.galrenex.lifeguardian.customview.DropDownMenu;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuFrameAdapter;
import com.galrenex.lifeguardian.customview.popwindow.adapter.DropDownMenuRcyAdapter;
import com.galrenex.lifeguardian.customview.popwindow.model.DropDownMenuItemRcyBean;
import com.galrenex.lifeguardian.customview.recyclerview.FlowLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康咨询主界面
 */
public class HealthConsultFragment extends BaseFragment implements IHealthConsultMainContract.IHealthConsultFragment,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initPresenter; every list request and the condition request go through it.
     */
    private IHealthConsultMainContract.IHealthConsultPresenter presenter;
    @BindView(R.id.et_registerPwd)
    EditTextWithDel etRegisterPwd;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Holds the filter panel and then the sort panel, in the same order as the header titles
     * passed to setDropDownMenu.
     */
    private List<View> popupViews;
    private List<DropDownMenuItemRcyBean> listSort;
    private DropDownMenuFrameAdapter adapterType, adapterPrice, adapterSecType;
    private DropDownMenuRcyAdapter sortRcyAdapter;
    private HealthConsultMainAdapter adapterConsult;
    private SwipeRefreshLayout swipeConsult;
    /**
     * Backing lists for the three filter rows; each adapter is built on one of them in
     * setSelectMenuView and refilled from the condition data.
     */
    private List<LessonMainSelectItemBean> listType, listPrice, listSecType;
    /**
     * Staged choices: a tap only records the picked code or price area here (at most one entry
     * each), and the applied fields change only when the complete button is pressed.
     */
    private List<String> listTempType, listTempPriceArea, listTempSecType;
    /**
     * Type list from the condition response, kept so updateSecondTypeList can read the secondary
     * items of whichever type is selected.
     */
    private List<GetServeConditionDataBean.DataBean.TypeBean> mTypeBeanList;
    /**
     * Sent as the page size and also compared with each response's size to tell whether more pages
     * exist.
     */
    private final int PAGE_SIZE = 6;
    /**
     * One-based page number; reset to 1 for a new query, raised by load-more and lowered again on
     * failure.
     */
    private int pageIndex = 1;
    Unbinder unbinder;
    private int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * isRefreshing lets only one refresh or load-more request run until a response or failure
     * callback clears it; isPullDownStatus tells the next non-empty response to replace the list
     * instead of appending.
     */
    private boolean isRefreshing = false, isPullDownStatus = true;
    /**
     * Index of the selected item in each row, or -1 for none; changeBackGroundPos is the selected
     * row in the sort menu.
     */
    private int positionType = -1, positionPrice = -1, positionSecType = -1, changeBackGroundPos = -1;
    /**
     * Applied filter values sent with every request; filled first from the fragment arguments.
     */
    private String type, secType, priceArea, sortValue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_health_consult, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initPresenter, because the first list request is built from the type,
        // secType, priceArea and sortValue read here.
        getBundleData();
        initPresenter();
        initRcy();
        setEditText();

        return view;
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        // A missing argument bundle or a missing type throws inside the try, and the catch then
        // sets the default title; a type code not matched below leaves the title unset.
        try {
            // 分类
            type = bundle.getString("type");
            // 二级分类
            secType = bundle.getString("secType");
            // 价格区间
            priceArea = bundle.getString("priceArea");
            // 排序
            sortValue = bundle.getString("sortValue");
            // 设置标题

            if (type.equals("13")) {
                titleBar.setTitle("慢病康复");
            } else if (type.equals("12")) {
                titleBar.setTitle("中医养生");
            } else if (type.equals("14")) {
                titleBar.setTitle("癌症康复");
            } else if (type.equals("16")) {
                titleBar.setTitle("减肥塑体");
            } else if (type.equals("15")) {
                titleBar.setTitle("妇婴照护");
            } else if (type.equals("11")) {
                titleBar.setTitle("居家服务");
            }
        } catch (Exception e) {
            titleBar.setTitle("健康咨询");
        }
    }

    /**
     * 设置键盘搜索键响应
     */
    private void setEditText() {
        // Makes the keyboard's action key a search key so a query can be sent without a separate
        // button.
        etRegisterPwd.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        etRegisterPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to the search action, or to a key event whose code is KEYCODE_UNKNOWN.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    dropDownMenu.closeMenu();
                    if (TextUtils.isEmpty(etRegisterPwd.getText().toString())) {
                        showMsg("请输入机构名称");
                    } else {
                        // A search starts a new result set, so the page goes back to 1 and the
                        // shown items are dropped before the request.
                        adapterDataClear();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etRegisterPwd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        String _name = etRegisterPwd.getText().toString();
                        if (TextUtils.isEmpty(_name)) {
                            _name = null;
                        }
                        // The secondary type, when set, is sent in place of the type: with type
                        // "13" and no secType the filter is "13", and once a secondary code is
                        // chosen that code is sent instead.
                        presenter.setListConsultWithCondition(pageIndex + "", PAGE_SIZE + "", priceArea,
                                secType == null ? type : secType, sortValue, _name);
                    }
                }
                // Returning false leaves the event unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initPresenter() {
        // The first list request has no search text; both requests are answered later through the
        // view callbacks.
        presenter = new HealthConsultMainPresenter(this);
        // 健康咨询条件
        presenter.setConsultCondition();
        // 根据条件获取健康咨询列表
        presenter.setListConsultWithCondition(pageIndex + "", PAGE_SIZE + "", priceArea,
                secType == null ? type : secType, sortValue, null);
    }

    private void initRcy() {
        View viewSelf = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_consult, null);
        View viewSelect = LayoutInflater.from(getActivity()).inflate(R.layout.view_self_lesson_two_rcy, null);
        View viewSort = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_rcy, null);

        // 主界面
        setMainView(viewSelf);
        // 筛选下拉菜单
        setSelectMenuView(viewSelect);
        // 排序下拉菜单
        setSortMenuView(viewSort);

        // popupViews is created inside setSelectMenuView, so both setup calls above must run
        // before these adds.
        popupViews.add(viewSelect);
        popupViews.add(viewSort);
        final ArrayList<String> listHead = new ArrayList<String>();
        listHead.add("筛选");
        listHead.add("类型");
        // The first header opens the filter panel and the second the sort panel, matching
        // popupViews by index; viewSelf is the content shown under the headers.
        dropDownMenu.setDropDownMenu(listHead, popupViews, viewSelf);
    }

    private void setSortMenuView(View viewSort) {
        if (listSort == null) {
            listSort = new ArrayList<>();
        }
        RecyclerView recyclerView = viewSort.findViewById(R.id.popwindow_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(
                getActivity().getResources().getColor(R.color.albumback)).size(1).build());
        // listSort is empty here and is filled when the condition response reaches
        // setSortMenuData.
        sortRcyAdapter = new DropDownMenuRcyAdapter(R.layout.item_dropdwonmenu_rcy, listSort);
        recyclerView.setAdapter(sortRcyAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DropDownMenuItemRcyBean dropDownMenuItemRcyBean = sortRcyAdapter.getData()
                        .get(position);
                dropDownMenuItemRcyBean.setSelect(true);
                // Tapping the already selected entry only closes the menu; the block below is
                // skipped for it.
                if (changeBackGroundPos == position) {
                    dropDownMenu.closeMenu();
                }
                // Clears the highlight of the previous entry so only one entry stays marked.
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    ((DropDownMenuItemRcyBean) adapter.getData().get(changeBackGroundPos)).setSelect(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);
                    // A new entry becomes the selection, its sort value is stored, and the list is
                    // cleared for a fresh page-1 result.
                    sortValue = ((DropDownMenuItemRcyBean) adapter.getData().get(position)).getSortValue();
                    adapterDataClear();

                    String _name = etRegisterPwd.getText().toString();
                    if (TextUtils.isEmpty(_name)) {
                    }

                    // An entry whose name differs from the current title leads to another screen,
                    // which gets the current filters and sort value in a bundle.
                    if (!dropDownMenuItemRcyBean.getName().equals(titleBar.getTitle())) {
                        dropDownMenu.closeMenu();
                        Bundle bundle = new Bundle();
                        // 分类
                        bundle.putString("type", type);
                        // 二级分类
                        bundle.putString("secType", secType);
                        // 价格区间
                        bundle.putString("priceArea", priceArea);
                        // 排序
                        bundle.putString("sortValue", sortValue);

                        if (dropDownMenuItemRcyBean.getName().equals("健康课堂")) {
                            // startFragmentCleanStack hands off to the lesson screen; the two
                            // branches below hand off to the preserve screen with an order code
                            // for the visit or store service.
                            startFragmentCleanStack(HealthConsultFragment.this, new HealthLessonMainFragment(), bundle);
                        } else if (dropDownMenuItemRcyBean.getName().equals("上门服务")) {
                            bundle.putString("code", OrderCodeUtil.getVisitSVCode());
                            startFragmentCleanStack(HealthConsultFragment.this, new HealthPreserveFragment(), bundle);
                        } else if (dropDownMenuItemRcyBean.getName().equals("到店服务")) {
                            bundle.putString("code", OrderCodeUtil.getStoreSVCode());
                            startFragmentCleanStack(HealthConsultFragment.this, new HealthPreserveFragment(), bundle);
                        } else {
                            // Any other entry stays on this screen and reloads the list with the
                            // new sort value.
                            getConsultData();
                        }
                    } else {
                        getConsultData();
                    }
                }
            }
        });
    }

    /**
     * Shared by search, sort and the complete button to start again from page 1 with an empty
     * list.
     */
    private void adapterDataClear() {
        pageIndex = 1;
        adapterConsult.getData().clear();
        adapterConsult.notifyDataSetChanged();
    }

    private void setSelectMenuView(View viewSelect) {
        // The lists are created only if absent, so the adapters below always wrap non-null lists.
        if (popupViews == null) {
            popupViews = new ArrayList<>();
        }
        if (listTempType == null) {
            listTempType = new ArrayList<>();
        }
        if (listTempPriceArea == null) {
            listTempPriceArea = new ArrayList<>();
        }
        if (listType == null) {
            listType = new ArrayList<>();
        }
        if (listPrice == null) {
            listPrice = new ArrayList<>();
        }
        if (listSecType == null) {
            listSecType = new ArrayList<>();
        }
        if (listTempSecType == null) {
            listTempSecType = new ArrayList<>();
        }
        TextView tvResetting = viewSelect.findViewById(R.id.tvResetting);
        TextView tvComplete = viewSelect.findViewById(R.id.tvComplete);
        tvResetting.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        RecyclerView rcyType = viewSelect.findViewById(R.id.rcyType);
        RecyclerView rcyPrice = viewSelect.findViewById(R.id.rcyPrice);
        RecyclerView rcySecType = viewSelect.findViewById(R.id.rcy_sec_Type);
        LinearLayoutManager managerP = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        FlowLayoutManager managerT = new FlowLayoutManager();
        rcyType.setLayoutManager(managerT);
        rcyPrice.setLayoutManager(managerP);
        FlowLayoutManager managerSecT = new FlowLayoutManager();
        rcySecType.setLayoutManager(managerSecT);
        adapterType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listType);
        adapterPrice = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listPrice);
        adapterSecType = new DropDownMenuFrameAdapter(R.layout.item_rcy_lesson, listSecType);
        rcyType.setAdapter(adapterType);
        rcyPrice.setAdapter(adapterPrice);
        rcySecType.setAdapter(adapterSecType);

        rcyType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the selected type does nothing; any other tap moves the selection and
                // replaces the staged type code.
                if (positionType != position) {
                    // With no earlier selection, item 0 is unmarked and the tapped item marked;
                    // otherwise the item at positionType is unmarked.
                    if (positionType == -1) {
                        listTempType.clear();
                        listTempSecType.clear();
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempType.clear();
                        listTempSecType.clear();
                        listTempType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(positionType)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionType);
                        adapter.notifyItemChanged(position);
                    }
                    // Changing the type drops the staged secondary code and its position, because
                    // the secondary row is rebuilt for the new type.
                    positionType = position;
                    positionSecType = -1;

                    updateSecondTypeList();

                }
            }
        });
        rcySecType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection rule as the type row, staging the secondary code in
                // listTempSecType.
                if (positionSecType != position) {
                    if (positionSecType == -1) {
                        listTempSecType.clear();
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempSecType.clear();
                        listTempSecType.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getCode());
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(positionSecType)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionSecType);
                        adapter.notifyItemChanged(position);
                    }
                    positionSecType = position;
                }
            }
        });
        rcyPrice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (positionPrice != position) {
                    if (positionPrice == -1) {
                        listTempPriceArea.clear();
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(0)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        // The price row stages the item's price area rather than a code.
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(position);
                    } else {
                        listTempPriceArea.clear();
                        listTempPriceArea.add(((LessonMainSelectItemBean) adapter.getData().get(position)).getArea());
                        // 设置上一个选中item的状态为否
                        ((LessonMainSelectItemBean) adapter.getData().get(positionPrice)).setSelect(false);
                        ((LessonMainSelectItemBean) adapter.getData().get(position)).setSelect(true);
                        adapter.notifyItemChanged(positionPrice);
                        adapter.notifyItemChanged(position);
                    }
                    positionPrice = position;
                }
            }
        });
    }

    private void setMainView(View viewSelf) {
        swipeConsult = viewSelf.findViewById(R.id.swipeConsult);
        swipeConsult.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeConsult.setOnRefreshListener(this);

        RecyclerView rcyConsult = viewSelf.findViewById(R.id.rcyConsult);
        rcyConsult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyConsult
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                        .size(1)
                        .color(Color.parseColor("#eeeeee"))
                        .build());
        adapterConsult = new HealthConsultMainAdapter();
        // The adapter reports load-more requests to onLoadMoreRequested of this fragment.
        adapterConsult.isFirstOnly(false);
        adapterConsult.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapterConsult.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);
        adapterConsult.setOnLoadMoreListener(this, rcyConsult);
        rcyConsult.setAdapter(adapterConsult);
        rcyConsult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped item under the "SerializableBean" key; the
                // keyboard is hidden first so it does not stay open over the next screen.
                ConsultServeBean dataBean = (ConsultServeBean) adapter.getData().get(position);
                bundle.putSerializable("SerializableBean", dataBean);
                // 关闭键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etRegisterPwd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                startFragment(HealthConsultFragment.this, new HealthConsultDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void getConsultCondition(GetServeConditionDataBean dataBean) {
        //  设置筛选数据
        setSelectMenuData(dataBean);
        // 设置排序数据
        setSortMenuData(dataBean);
    }

    private void setSortMenuData(GetServeConditionDataBean dataBean) {
        // The sort/service entries come from the string array resource, not from dataBean.
        String[] aboutService = getResources().getStringArray(R.array.service_item);

        for (int i = 0; i < aboutService.length; i++) {
            DropDownMenuItemRcyBean rcyBean = new DropDownMenuItemRcyBean();
            rcyBean.setName(aboutService[i]);
            // The entry matching the consult title starts selected and its index goes into
            // changeBackGroundPos, so tapping it again just closes the menu.
            if (rcyBean.getName().equals("健康咨询")) {
                rcyBean.setSelect(true);
                changeBackGroundPos = i;
            }
            // Entries are appended without clearing listSort first, so each call adds another full
            // set.
            listSort.add(rcyBean);
        }
        sortRcyAdapter.setNewData(listSort);
    }

    private void setSelectMenuData(GetServeConditionDataBean dataBean) {
        // Only the first entry of the condition data is read, so the response must hold at least
        // one.
        for (int i = 0; i < dataBean.getData().get(0).getType().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            String tempName = dataBean.getData().get(0).getType().get(i).getName();
            String tempCode = dataBean.getData().get(0).getType().get(i).getCode();
            itemBean.setText(tempName);
            itemBean.setCode(tempCode);
            // When a type came in with the arguments, its matching item starts selected and
            // staged, e.g. type "13" at index 2 gives positionType 2 and listTempType ["13"].
            if (!TextUtils.isEmpty(type)) {
                if (tempCode.equals(type)) {
                    itemBean.setSelect(true);
                    listTempType.add(tempCode);
                    positionType = i;
                }
            }
            listType.add(itemBean);
        }
        adapterType.setNewData(listType);

        // Must be set before updateSecondTypeList, which reads the secondary items from it.
        mTypeBeanList = dataBean.getData().get(0).getType();

        updateSecondTypeList();

        // Price items are built without a preselection, so a price range from the arguments is not
        // shown as selected.
        for (int i = 0; i < dataBean.getData().get(0).getPrice().size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            itemBean.setText(dataBean.getData().get(0).getPrice().get(i).getName());
            itemBean.setArea(dataBean.getData().get(0).getPrice().get(i).getPriceArea());
            listPrice.add(itemBean);
        }
        adapterPrice.setNewData(listPrice);
    }

    /**
     * Refills the secondary row from the selected type, or from the first type when none is
     * selected. A secondary whose code equals secType starts selected, sets positionSecType and is
     * added to listTempSecType.
     */
    private void updateSecondTypeList() {
        adapterSecType.getData().clear();
        List<GetServeConditionDataBean.DataBean.TypeBean.SecondaryServeBean> secondaryServe;

        // With no type selected the first type's secondary items are shown, so mTypeBeanList must
        // not be empty.
        if (positionType == -1) {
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
            // An incoming secType marks its item and stages its code; listTempSecType is not
            // cleared here, which the type-row tap does before calling.
            if (!TextUtils.isEmpty(secType)) {
                if (tempCode.equals(secType)) {
                    itemBean.setSelect(true);
                    listTempSecType.add(tempCode);
                    positionSecType = i;
                }
            }
            listSecType.add(itemBean);
        }

        adapterSecType.setNewData(listSecType);
    }

    @Override
    public void getListConsultWithCondition(ListConsultWithConditionDataBean dataBean) {
        swipeConsult.setRefreshing(false);
        isRefreshing = false;
        // Any response ends the current refresh or load-more; an empty or null one just completes
        // load-more without changing the list.
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().size() == 0) {
            adapterConsult.loadMoreComplete();
            return;
        }
        if (dataBean.getData().size() > 0) {
            // After a pull-down refresh the old items are dropped before the new page is added, so
            // the refresh replaces the list.
            if (isPullDownStatus) {
                adapterConsult.getData().clear();
                isPullDownStatus = false;
            }
            adapterConsult.addData(dataBean.getData());
            // A short page ends paging: with PAGE_SIZE 6, a page of 4 items calls loadMoreEnd,
            // while a page of 6 calls loadMoreComplete and allows the next request.
            if (dataBean.getData().size() != PAGE_SIZE) {
                adapterConsult.loadMoreEnd();
            } else {
                adapterConsult.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh while another request is still running is ignored; the flag is cleared by the
        // response, failure or empty callback.
        if (!isRefreshing) {
            isPullDownStatus = true;
            pageIndex = 1;
            getConsultData();
        }
        isRefreshing = true;
    }

    private void getConsultData() {
        String _name = etRegisterPwd.getText().toString();
        if (TextUtils.isEmpty(_name)) {
            _name = null;
        }
        presenter.setListConsultWithCondition(pageIndex + "", PAGE_SIZE + "", priceArea,
                secType == null ? type : secType, sortValue, _name);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isRefreshing) {
            // The page is raised before the request; setHealthConsultFailure lowers it again if
            // the request fails.
            pageIndex++;
            getConsultData();
        }
        isRefreshing = true;
    }

    @Override
    public void setHealthConsultFailure() {
        adapterConsult.loadMoreFail();
        swipeConsult.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
        // Undoes the raise from onLoadMoreRequested so the same page is asked for next time, e.g.
        // a failed page 3 leaves pageIndex at 2; it never goes below 1.
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            pageIndex = 1;
        }
    }

    @Override
    public void setHealthConsultEmpty() {
        // An empty answer to a refresh empties the shown list; an empty answer to load-more keeps
        // the items already shown.
        if (isPullDownStatus) {
            adapterConsult.getData().clear();
            adapterConsult.notifyDataSetChanged();
        }
        adapterConsult.loadMoreEnd();
        swipeConsult.setRefreshing(false);
        isRefreshing = false;
        isPullDownStatus = false;
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvResetting:
                // Reset clears the staged choices, the applied type, secType and price fields and
                // the highlights, but sends no request; the next complete or search uses the
                // cleared values.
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
                // Complete turns the staged choices into the applied filters: type becomes ""
                // unless a type was staged, secType null unless one was staged, and priceArea
                // keeps its old value unless a new range was staged.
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
                String _name = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(_name)) {
                    _name = null;
                }
                // With staged type "13" and no secondary code the request filters by "13",
                // starting from page 1 because adapterDataClear reset the page just above.
                presenter.setListConsultWithCondition(pageIndex + "", PAGE_SIZE + "", priceArea,
                        secType == null ? type : secType, sortValue, _name);
                dropDownMenu.closeMenu();
                break;
            default:
                break;
        }
    }
}
