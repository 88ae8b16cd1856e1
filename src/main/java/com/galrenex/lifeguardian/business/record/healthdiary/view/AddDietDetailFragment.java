/*
 * Lets the user pick foods and intake weights for a diet record and hands the picks back to the
 * previous fragment. A food-type request fills a left list of types and a flat list holding every
 * food tagged with its type index. Clicking a type copies that type's foods into the right list.
 * Picking a food from the right list or from the search suggestions opens a weight dialog, and its
 * result goes through numberChange, which marks the row and appends the pick to rightPostList and
 * listFoods. Submit returns listFoods; clicking a picked food a second time removes it.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.adapter.SearchFoodsAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailLeftRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailRightRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AllFoodsPackageBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.EmptyDataMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.FoodDetailSerializable;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetFoodTypeWithFoodsDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SearchFoodsEvent;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.AddDietDetailLeftAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.AddDietDetailRightAdapter;
import com.galrenex.lifeguardian.common.FragmentHelp;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.SelectOneDialog;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDietDetailFragment extends BaseNonPresenterFragment {

    /**
     * Food types in server order; the index of each entry is the type index used as the key in
     * listRightAll.
     */
    private List<AddDietDetailLeftRcyBean> listLeft;
    /**
     * Foods of the type now shown, rebuilt by setDataToRight; each food's index here equals its
     * rightPosition.
     */
    private List<AddDietDetailRightRcyBean> listRight;
    private GetFoodTypeWithFoodsDataBean data;
    private AddDietDetailLeftAdapter adapter;
    private AddDietDetailRightAdapter rightAdapter;
    /**
     * Every food of every type, in server order, each as a one-entry map keyed by its type index;
     * for example, types with 2 and 3 foods give the keys 0,0,1,1,1.
     */
    private List<Map<Integer, AddDietDetailRightRcyBean>> listRightAll;
    private AllFoodsPackageBean packageBean;
    /**
     * Set to "g" before each weight dialog and in the event handler; numberChange appends it to
     * the row's weight text.
     */
    private String unit = "";
    /**
     * Last chosen weight; addFoodTypeWithFoods also copies it into the weight of the foods it
     * builds.
     */
    private int num;
    private int selectedLeftPos = 0;//用于判断是那一个的数值
    private int selectedRightPos = 0;
    /**
     * Left row that is highlighted now; -1 until the first type is shown.
     */
    private int changeBackGroundPos = -1;
    /**
     * One map of type name to food name for each pick; a click on the right list checks it to see
     * whether the food is already picked.
     */
    private ArrayList<Map<String, String>> rightPostList;
    /**
     * Picks returned on submit; created on the first pick.
     */
    private ArrayList<FoodDetailSerializable> listFoods;
    private SearchFoodsAdapter searchfoodsadapter;
    /**
     * Selects the branch in numberChange: "diet" for picks from the right list or the event,
     * "search" for suggestion picks; any other value only stores num.
     */
    private String type = "";
    @BindView(R.id.rcyLeft)
    RecyclerView rcyLeft;
    @BindView(R.id.rcyRight)
    RecyclerView rcyRight;
    @BindView(R.id.toolbars)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    /**
     * Suggestion row clicked last; the search dialog and the search branch of numberChange read
     * the food back at this index.
     */
    private int searchResultPosition = 0;


    public AddDietDetailFragment() {
        super(NetRequestMethodNameEnum.GET_FOOD_TYPE, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view that setViewResource sets up, so binding must follow it;
        // the setup calls below use the bound fields.
        super.setViewResource(R.layout.fragment_record_diet_detail_add, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // Lets getFoodsWeightThrouthSearch receive SearchFoodsEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        rightPostList = new ArrayList<>();
        initSearch();//初始化搜索栏
        initTitleBar();//初始化标题栏
        initRcyLeft();
        initRcyRight();
        initPresent();
        initAdapter();

        return view;
    }

    /**
     * Makes the toolbar the activity's action bar (the host must be an AppCompatActivity) and
     * attaches a suggestion adapter that starts empty and receives all foods once data arrives.
     */
    private void initSearch() {
        setHasOptionsMenu(true);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        toolbar.setTitle("食物搜索");
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchView.setVoiceSearch(false);
        //修改游标颜色
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        //设置文字超过屏幕部分省略
        searchView.setEllipsize(true);
        List<Map<Integer, AddDietDetailRightRcyBean>> list = new ArrayList<>();
        searchfoodsadapter = new SearchFoodsAdapter(activity, list);
        searchView.setSuggestionAdapter(searchfoodsadapter);
        searchView.setOnSuggestionItemClickListener(new MaterialSearchView.OnSuggestionItemClickListener() {
            @Override
            public void onSuggestionItemClick(int position) {

                AddDietDetailRightRcyBean foodbean = searchfoodsadapter.getData().get(position);
                // The weight dialog and numberChange read the chosen food through this index.
                searchResultPosition = position;
                type = "search";
                // getRightPosition is the food's index within its own type.
                showSelectWeightFromSearch(foodbean.getRightPosition());
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    private void initTitleBar() {
    }

    private void initRcyLeft() {
        if (listRightAll != null && listRightAll.size() != 0) {
            listRightAll.clear();
        }
        rcyLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyLeft.setHasFixedSize(false);
        rcyLeft.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#eeeeee"))
                .build());
    }

    private void initRcyRight() {
        if (listLeft != null && listLeft.size() != 0) {
            listLeft.clear();
        }
        rcyRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyRight.setHasFixedSize(true);
        rcyRight.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#DEDEDE"))
                .build());
    }

    /**
     * The adapters are built over listLeft and listRight, and later code edits those lists and
     * then calls notify to redraw.
     */
    private void initAdapter() {

        if (listLeft == null) {
            listLeft = new ArrayList<>();
        }
        if (listRight == null) {
            listRight = new ArrayList<>();
        }

        adapter = new AddDietDetailLeftAdapter(getActivity(), R.layout.item_record_diet_detail_add_left, listLeft);
        rightAdapter = new AddDietDetailRightAdapter(getActivity(), R.layout.item_recordc_diet_detail_add_right, listRight);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        rightAdapter.isFirstOnly(false);
        rightAdapter.openLoadAnimation(2);
        rcyLeft.setAdapter(adapter);
        rcyRight.setAdapter(rightAdapter);

        rcyLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The clicked type is highlighted and the old highlight cleared; the right list is
                // rebuilt only when the type changes, so clicking the shown type again keeps its
                // foods.
                selectedLeftPos = position;


                adapter.getData().get(position).setChangeColor(true);
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    adapter.getData().get(changeBackGroundPos).setChangeColor(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);
                    setDataToRight(position);
                }
            }

        });
        // Before opening the weight dialog, checks whether this food is already picked.
        rcyRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (rightPostList == null) {
                    rightPostList = new ArrayList<>();
                }
                // A second click on an already chosen food deselects it
                Iterator<Map<String, String>> it = rightPostList.iterator();
                while (it.hasNext()) {
                    Map<String, String> map = it.next();
                    Iterator<String> iterator = map.keySet().iterator();
                    if (!iterator.hasNext()) {
                        continue;
                    }
                    String key = iterator.next();
                    // The match uses the food name alone, taken from the first key of each map;
                    // the type name is not compared.
                    if (!map.get(key).equals(listRight.get(position).getFoodName())) {
                        continue;
                    }
                    rightAdapter.getData().get(position).setSelect(false);
                    rightAdapter.notifyItemChanged(position);


                    // Walks backwards so that a removal does not shift entries still to be
                    // checked; every pick with that name is dropped. listFoods exists here because
                    // rightPostList only gains entries in numberChange, which creates listFoods.
                    for (int i = listFoods.size() - 1; i >= 0; i--) {
                        if (listFoods.get(i).getFoodName().equals(map.get(key))){
                            listFoods.remove(i);
                        }
                    }
                    // Removing through the iterator avoids ConcurrentModificationException;
                    // returning skips the dialog, so this click only deselects.
                    it.remove();
                    return;
                }
                // The food is not picked yet, so remember its row for numberChange.
                selectedRightPos = position;
                showFoodWeightDialog(position);
            }
        });


    }

    /**
     * Sends the food-type request with an empty string array as its message; on success the
     * response builds both lists.
     */
    private void initPresent() {
        EmptyDataMsgBean msgBean = new EmptyDataMsgBean();
        msgBean.setStr(new String[0]);
        getBusinessData(msgBean, new ICompleteCallback<GetFoodTypeWithFoodsDataBean>() {
            @Override
            public void onSuccess(GetFoodTypeWithFoodsDataBean bean) {

                addFoodTypeWithFoods(bean);

            }
        });
    }

    /**
     * Opens the weight dialog preset to the searched food's current weight; the chosen value goes
     * through the "search" branch of numberChange.
     */
    private void showSelectWeightFromSearch(int position) {
        type = "search";
        // getNumFromString keeps only digits and dots, so "150 g" gives 150 and an empty weight
        // gives 0; a weight such as "12.5 g" leaves "12.5", which parseInt rejects with
        // NumberFormatException.
        int foodWeight = Integer.parseInt(getNumFromString(searchfoodsadapter.getData().get(searchResultPosition).getWeight()));
        unit = "g";

        SelectOneDialog addFoodFialog = new SelectOneDialog(getActivity(), "进食量", 0, 500, foodWeight, 50,
                new ICompleteCallback() {
                    @Override
                    public void onSuccess(Object bean) {

                        // The dialog result is read through toString, so it must print as a whole
                        // number.
                        numberChange(Integer.parseInt(bean.toString()));

                    }
                });
        addFoodFialog.show();
    }

    /**
     * Same dialog as for search, preset from the clicked row of the right list; the pick goes
     * through the "diet" branch.
     */
    private void showFoodWeightDialog(int position) {
        type = "diet";
        int foodWeight = Integer.parseInt(getNumFromString(rightAdapter.getData().get(position).getWeight()));
        unit = "g";

        SelectOneDialog addFoodFialog = new SelectOneDialog(getActivity(), "进食量", 0, 500, foodWeight, 50,
                new ICompleteCallback() {
                    @Override
                    public void onSuccess(Object bean) {

                        numberChange(Integer.parseInt(bean.toString()));

                    }
                });
        addFoodFialog.show();
    }


    /**
     * Copies into listRight the foods whose key equals the type index, keeping server order, so
     * each food's index in listRight equals its rightPosition. Example: with keys 0,0,1,1,1 and
     * position 1, listRight gets the last three foods at indexes 0 to 2. The break only leaves the
     * one-entry map.
     */
    private void setDataToRight(int position) {
        listRight.clear();

        for (Map<Integer, AddDietDetailRightRcyBean> map : listRightAll) {
            for (Map.Entry<Integer, AddDietDetailRightRcyBean> entry : map.entrySet()) {
                if (position == entry.getKey()) {
                    AddDietDetailRightRcyBean value = entry.getValue();
                    listRight.add(value);
                    break;
                }
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Builds listLeft and listRightAll from the response, gives all foods to the search adapter,
     * then shows the first type.
     */
    public void addFoodTypeWithFoods(GetFoodTypeWithFoodsDataBean bean) {
        data = bean;
        packageBean = new AllFoodsPackageBean();
        if (listRightAll == null) {
            listRightAll = new ArrayList<>();
        }
        List<GetFoodTypeWithFoodsDataBean.DataBean> list = bean.getData();
        if (bean != null && list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AddDietDetailLeftRcyBean rcyBean = new AddDietDetailLeftRcyBean();
                String typeName = list.get(i).getTypeName();
                rcyBean.setTypeName(typeName);


                List<GetFoodTypeWithFoodsDataBean.DataBean.FoodsBean> foods = list.get(i).getFoods();
                for (int j = 0; j < foods.size(); j++) {
                    Map<Integer, AddDietDetailRightRcyBean> map = new HashMap<>();
                    Map<Integer, Boolean> selectMap = new HashMap<>();
                    AddDietDetailRightRcyBean rightRcyBean = new AddDietDetailRightRcyBean();
                    String foodName = foods.get(j).getFoodName();
                    String kcal = foods.get(j).getKcal();
                    String id = foods.get(j).getId();
                    String image = foods.get(j).getImage();
                    rightRcyBean.setFoodName(foodName);
                    rightRcyBean.setKcal(kcal);
                    rightRcyBean.setImage(image);
                    rightRcyBean.setId(id);
                    // num is 0 before any pick, so foods start with the weight "0", which the
                    // dialogs read back as their preset.
                    rightRcyBean.setWeight("" + num);
                    // Index inside the food's own type, which is also its index in listRight once
                    // that type is shown.
                    rightRcyBean.setRightPosition(j);
                    map.put(i, rightRcyBean);
                    selectMap.put(i, false);
                    listRightAll.add(map);
                }
                listLeft.add(rcyBean);
            }
            // A second pass stamps each food with its type index and its index in the flat list;
            // in the 0,0,1,1,1 example, the second food of type 1 gets leftPosition 1,
            // rightPosition 1 and sumPosition 3.
            for (int i = 0; i < listRightAll.size(); i++) {
                Map<Integer, AddDietDetailRightRcyBean> integerAddDietDetailRightRcyBeanMap = listRightAll.get(i);
                for (Map.Entry<Integer, AddDietDetailRightRcyBean> entry : integerAddDietDetailRightRcyBeanMap.entrySet()) {
                    entry.getValue().setLeftPosition(entry.getKey());
                    entry.getValue().setSumPosition(i);
                }
            }

            searchfoodsadapter.setData(listRightAll);


            // Runs only when there is at least one type, so index 0 exists; changeBackGroundPos is
            // set so the next left click clears this highlight.
            setDataToRight(0);
            adapter.getData().get(0).setChangeColor(true);
            adapter.notifyItemChanged(0);
            changeBackGroundPos = 0;
            packageBean.setListRightAll(listRightAll);
        }
    }

    /**
     * Removes every character other than digits and dots and returns "0" when nothing is left; for
     * example "250 g" gives "250" and "g" gives "0".
     */
    private String getNumFromString(String str) {
        String regEx = "[^0-9\\.]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String result;
        if (m.replaceAll("").trim().equals("")) {
            result = "0";
        } else {
            result = m.replaceAll("").trim();
        }
        return result;
    }

    /**
     * Runs on the main thread. It applies a weight chosen elsewhere through the "diet" branch to
     * the row at selectedRightPos, but only when the event's type index matches the type shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFoodsWeightThrouthSearch(SearchFoodsEvent event) {
        type = "diet";
        unit = "g";
        if (event.getLeftPosition() == selectedLeftPos) {
            numberChange(event.getNumber());
        }
    }

    /**
     * Every call appends to rightPostList and listFoods; nothing here checks for an earlier pick
     * of the same food. Name, id, kcal and image come from listRight at selectedRightPos, or from
     * the searched food for a search pick.
     */
    public void numberChange(int number) {
        num = number;
        switch (type) {
            case "diet":
                // Each caller in this class sets unit to "g", so the second setWeight below writes
                // the same text as this one.
                rightAdapter.getData().get(selectedRightPos).setSelect(true);
                rightAdapter.getData().get(selectedRightPos).setWeight(num + " g");
                rightAdapter.notifyItemChanged(selectedRightPos);

                Map<String, String> map = new HashMap<>();
                map.put(listLeft.get(selectedLeftPos).getTypeName(), listRight.get(selectedRightPos).getFoodName());
                rightPostList.add(map);

                rightAdapter.getData().get(selectedRightPos).setWeight(num + " " + unit);
                rightAdapter.notifyItemChanged(selectedRightPos);

                if (listFoods == null) {
                    listFoods = new ArrayList<>();
                }
                FoodDetailSerializable foodDetail = new FoodDetailSerializable();
                foodDetail.setTypeName(listLeft.get(selectedLeftPos).getTypeName());
                foodDetail.setFoodName(listRight.get(selectedRightPos).getFoodName());
                // Stores the bare number, such as 150, while the row shows "150 g".
                foodDetail.setWeight(num + "");
                foodDetail.setId(listRight.get(selectedRightPos).getId());
                foodDetail.setKcal(listRight.get(selectedRightPos).getKcal());
                foodDetail.setImage(listRight.get(selectedRightPos).getImage());

                listFoods.add(foodDetail);
                break;
            case "search":
                AddDietDetailRightRcyBean foodbean = searchfoodsadapter.getData().get(searchResultPosition);
                // A right-list row is marked only when the searched food's type is the one shown;
                // its rightPosition is then its index in listRight.
                if (foodbean.getLeftPosition() == selectedLeftPos) {
                    //这里设置选中背景
                    rightAdapter.getData().get(foodbean.getRightPosition()).setSelect(true);
                    rightAdapter.getData().get(foodbean.getRightPosition()).setWeight(num + " g");
                    rightAdapter.notifyItemChanged(foodbean.getRightPosition());
                }

                foodbean.setWeight(num + " g");
                foodbean.setSelect(true);
                // Redraws the suggestions so the searched food shows as selected with its new
                // weight.
                searchfoodsadapter.notifyDataSetInvalidated();

                Map<String, String> map1 = new HashMap<>();
                // The type name comes from the food's own leftPosition, so a pick from a type that
                // is not shown is recorded under its own type.
                map1.put(listLeft.get(foodbean.getLeftPosition()).getTypeName(), foodbean.getFoodName());
                rightPostList.add(map1);

                foodbean.setWeight(num + " " + unit);
                rightAdapter.notifyItemChanged(selectedRightPos);

                if (listFoods == null) {
                    listFoods = new ArrayList<>();
                }
                FoodDetailSerializable detailSerializable = new FoodDetailSerializable();
                detailSerializable.setTypeName(listLeft.get(foodbean.getLeftPosition()).getTypeName());
                detailSerializable.setFoodName(foodbean.getFoodName());
                detailSerializable.setWeight(num + "");
                detailSerializable.setId(foodbean.getId());
                detailSerializable.setKcal(foodbean.getKcal());
                detailSerializable.setImage(foodbean.getImage());

                listFoods.add(detailSerializable);
                break;
            default:
                break;
        }


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first so earlier items are not duplicated; the search view then opens
        // from the action_search item.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        // Up hides the keyboard and leaves without returning any picks.
        if (item.getItemId() == android.R.id.home) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(((AppCompatActivity) getActivity()).getWindow().getDecorView().getWindowToken(), 0);
            }
            FragmentHelp.returnBack(getActivity(), false);
            b = true;
        } else {
            if (item.getItemId() == R.id.submit) {
                // Picks are passed back, keyed by this class's simple name, only when there is at
                // least one; the fragment returns either way, and the result of super is still
                // reported.
                if (listFoods != null && listFoods.size() > 0) {
                    getBeforeFragment().onFragmentResult(getClass().getSimpleName(), listFoods);
                }
                returnBack();
            }
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

}
