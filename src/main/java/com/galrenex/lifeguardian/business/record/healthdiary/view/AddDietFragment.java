/*
 * Builds the screen for adding a diet record: a list of chosen foods with a header holding total
 * energy, meal time, diet type and food images, and a footer button to pick more foods. Foods come
 * back from AddDietDetailFragment through onFragmentResult. They are merged into the adapter list,
 * the parallel foodsBeanList and the image list, and their energy is added to energyDiet. Swiping
 * an item away subtracts its energy. The title-bar submit button checks the header texts before
 * sending an AddDietMsgBean and reporting back to the previous fragment.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDetailImageBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.FoodDetailSerializable;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.AddDietRcyAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.RcyAdapter_Horizontal;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.SelectOneDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

//饮食记录添加页面
public class AddDietFragment extends BaseNonPresenterFragment implements View.OnClickListener {

    @BindView(R.id.rcyAddDiet)
    RecyclerView rcyAddDiet;
    /**
     * Header views; they are looked up in findViewHeadView and are null until onCreateView has
     * run.
     */
    private TextView textKcal, textMeal, tvDietType;
    private LinearLayout llMeal, llDietType;
    private View headView, footView;
    private FrameLayout flAddFood;
    private AddDietRcyAdapter adapter;
    private RecyclerView rcyImage;
    private RcyAdapter_Horizontal adapterImages;
    /**
     * Backs the food adapter; foodsBeanList is filled in the same loop, so new foods get the same
     * index in both lists.
     */
    private List<AddDietRcyBean> list;
    /**
     * Holds the latest batch of foods returned from the selection page and is replaced on each
     * return.
     */
    private List<FoodDetailSerializable> listFoods;
    private List<DietDetailImageBean> listImages;
    private List<AddDietMsgBean.FoodsBean> foodsBeanList;
    private AddDietMsgBean.FoodsBean foodsBeen;
    /**
     * Running total shown in textKcal and sent as the energy on submit; each food adds weight / 50
     * * (int) kcal using integer division.
     */
    private int energyDiet;
    private String strValue = "", strValueType = "";
    private String[] arrayDietTime, arrayDietypeOne, arrayDietypeTwo, arrayDietypeThree;
    private String strTitleDietTime, strTitleDietType;
    private final int RESULTCODE = 100;

    /**
     * Hands the base class ADD_DIET as the request name, with the other arguments null.
     */
    public AddDietFragment() {
        super(null, null, NetRequestMethodNameEnum.ADD_DIET, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rest of this method must follow this order: the header must be inflated before its
        // views are found, rcyImage comes from the header, and initRcy attaches both header and
        // footer.
        super.setViewResource(R.layout.fragment_record_diet_add, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initTitleBar();
        initDataView();//实例化dialog显示数据
        initHeadView();
        findViewHeadView();
        findViewFootView();
        initRcy();
        initRcyImages();
        return view;
    }

    //实例化图片展示
    private void initRcyImages() {
        if (listImages == null) {
            listImages = new ArrayList<>();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyImage.setLayoutManager(manager);
        adapterImages = new RcyAdapter_Horizontal(getActivity(), R.layout.item_record_diet_detail_img, listImages);
        rcyImage.setAdapter(adapterImages);
    }

    //获取上一页传递过来的数据.
    private void getBundleData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Falls back to an empty list when the intent carries no "listFoods" extra.
        if (listFoods == null) {
            listFoods = new ArrayList<>();
        }
        if (bundle != null && bundle.getSerializable("listFoods") != null) {
            listFoods = (List<FoodDetailSerializable>) bundle.getSerializable("listFoods");
        }
    }

    //获取RCYdata
    private void getRcyData() {
        if (foodsBeanList == null) {
            foodsBeanList = new ArrayList<>();
        }
        // Merges each returned food into the list. A food whose id is already shown has its weight
        // added to the existing row instead of getting a new row.
        for (int i = 0; i < listFoods.size(); i++) {
            AddDietRcyBean rcyBean = new AddDietRcyBean();
            foodsBeen = new AddDietMsgBean.FoodsBean();
            String typeName = listFoods.get(i).getTypeName();
            String foodName = listFoods.get(i).getFoodName();
            String weight = listFoods.get(i).getWeight();
            String id = listFoods.get(i).getId();
            String kcal = listFoods.get(i).getKcal();
            String image = listFoods.get(i).getImage();

            // For example, weight "120" and kcal "80.5" give 120 / 50 = 2 times 80 = 160; weights
            // below 50 add nothing.
            energyDiet += Integer.valueOf(Integer.valueOf(weight) / 50 * ((int) Float.parseFloat(kcal)));
            int flag = -1;
            if (null != adapter.getData() && adapter.getData().size() != 0) {//判断list是否为空或者是否有子条目数值
                for (int j = 0; j < adapter.getData().size(); j++) {//当前总集合
                    // Adapter data and foodsBeanList are indexed alike, so j updates the matching
                    // entry in both.
                    if (adapter.getData().get(j).getId().equals(id)) {//重复后重新赋值
                        String weight2 = adapter.getData().get(j).getFoodWeight();
                        weight = (Integer.valueOf(weight) + Integer.valueOf(weight2)) + "";
                        energyDiet += (Integer.valueOf(weight) / 50 - Integer.valueOf(weight2) / 50 - (Integer.valueOf(weight) - Integer.valueOf(weight2)) / 50) * (int) Float.parseFloat(kcal);
                        adapter.getData().get(j).setFoodWeight(weight);
                        foodsBeanList.get(j).setFoodWeight(weight);
                        flag = j;
                        break;
                    }
                }
                if (flag != -1) {
                    adapter.notifyDataSetChanged();
                    continue;
                }
            }
            rcyBean.setId(id);
            rcyBean.setTypeName(typeName);
            rcyBean.setFoodName(foodName);
            rcyBean.setImage(image);
            rcyBean.setKcal(kcal);
            rcyBean.setFoodWeight(weight);
            foodsBeen.setFoodId(id);
            foodsBeen.setFoodWeight(weight);
            foodsBeen.setKcal(kcal);
            foodsBeanList.add(foodsBeen);
            list.add(rcyBean);
            adapter.notifyDataSetChanged();
        }
    }

    //获取图片展示数据
    private void getRcyImagesData() {
        // Adds one image entry per distinct image string; a repeated image leaves the list
        // unchanged.
        for (int i = 0; i < listFoods.size(); i++) {
            DietDetailImageBean imageBean = new DietDetailImageBean();
            String image = listFoods.get(i).getImage();
            int flag = -1;//重复项下标
            if (null != adapterImages.getData() && adapterImages.getData().size() != 0) {//判断list是否为空或者是否有子条目数值
                for (int j = 0; j < adapterImages.getData().size(); j++) {//当前总集合
                    if (adapterImages.getData().get(j).getImage().equals(image)) {//重复后重新赋值
                        adapterImages.getData().get(j).setImage(image);
                        flag = j;
                        break;
                    }
                }
                if (flag != -1) {//重复
                    adapterImages.notifyDataSetChanged();
                    continue;
                }
            }
            imageBean.setImage(image);
            listImages.add(imageBean);
            adapterImages.notifyDataSetChanged();
        }
    }

    //设置总热量
    private void addDataToHead() {
        textKcal.setText(energyDiet + "");
    }

    //实例化首次加载的值
    private void initDataView() {
        arrayDietTime = getResources().getStringArray(R.array.dietTime_select);
        arrayDietypeOne = getResources().getStringArray(R.array.diet_typeOne);
        arrayDietypeTwo = getResources().getStringArray(R.array.diet_typeTwo);
        arrayDietypeThree = getResources().getStringArray(R.array.diet_typeThree);

        // Titles for the two selection dialogs.
        strTitleDietTime = "进餐时间";
        strTitleDietType = "时间段";
    }

    //实例化底部view
    private void findViewFootView() {
        // Passing the list's parent with attachToRoot false gives the footer layout params without
        // attaching it.
        footView = getActivity().getLayoutInflater().inflate(R.layout.foot_record_diet_add, (ViewGroup) rcyAddDiet.getParent(), false);
        flAddFood = (FrameLayout) footView.findViewById(R.id.flAddFood);
        flAddFood.setOnClickListener(this);
    }

    private void initRcy() {

        if (list == null) {
            list = new ArrayList<>();
        }
        rcyAddDiet.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1-pixel divider in the colour #DEDEDE between rows.
        rcyAddDiet.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(Color.parseColor("#DEDEDE")).build());
        adapter = new AddDietRcyAdapter(getActivity(), R.layout.item_record_diet_add, list);
        // Attaching an ItemTouchHelper with the library's drag-and-swipe callback is what lets
        // enableSwipeItem take effect.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(rcyAddDiet);
        // Runs the item animation every time a row appears, not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);//加载动画
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(swipeListener);
        rcyAddDiet.setAdapter(adapter);
        // Header and footer are added after the adapter is set; the food rows sit between them.
        adapter.addHeaderView(headView);//head
        adapter.addFooterView(footView);
    }

    OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // Exceptions from deleteDiet are printed rather than thrown, so a failed delete leaves
            // the swipe in place.
            try {
                deleteDiet(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {

        }
    };

    //删除对应position
    private void deleteDiet(int i) {
        // Subtracts the swiped food's energy with the same weight / 50 * kcal rule used when it
        // was added, then drops its submit entry and image.
        if (adapter.getData().size() != 0) {
            String weight = foodsBeanList.get(i).getFoodWeight();
            String kcal = foodsBeanList.get(i).getKcal();
            energyDiet -= Integer.valueOf(weight) / 50 * (int) Float.parseFloat(kcal);
            textKcal.setText(energyDiet + "");
            foodsBeanList.remove(i);
            listImages.remove(i);
            adapterImages.notifyDataSetChanged();
        }
    }

    //实例化顶部view
    private void findViewHeadView() {
        textKcal = (TextView) headView.findViewById(R.id.textKcal);
        textMeal = (TextView) headView.findViewById(R.id.textMeal);
        tvDietType = (TextView) headView.findViewById(R.id.tvDietType);
        llMeal = (LinearLayout) headView.findViewById(R.id.llMeal);
        llDietType = (LinearLayout) headView.findViewById(R.id.llDietType);
        rcyImage = (RecyclerView) headView.findViewById(R.id.rcyImage);

        llMeal.setOnClickListener(this);
        llDietType.setOnClickListener(this);
    }

    //实例化顶部view
    private void initHeadView() {
        // Inflated without a parent, so the layout params are set by hand to full width and
        // wrap-content height.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_record_diet_add, null);
        headView.setLayoutParams(new android.support.v4.widget.DrawerLayout.LayoutParams(android.support.v4.widget.DrawerLayout.LayoutParams.MATCH_PARENT, android.support.v4.widget.DrawerLayout.LayoutParams.WRAP_CONTENT));
    }

    private void initTitleBar() {
        // The right title acts as the submit button.
        titleBar.setTitle("食物添加");
        titleBar.setRightTitle("提交");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitFoodsData();
            }
        });
    }

    //监听点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flAddFood:
                //添加食物
                startActivityTogo();
                break;
            case R.id.llMeal:
                //进入时间选择
                showDialogDietTime();
                break;
            case R.id.llDietType:
                //选择饮食类型
                selectFoodType();
                break;
            default:
                break;
        }
    }

    //提交食物数据
    private void commitFoodsData() {
        // Both values are read from the header texts, so they are checked against placeholder
        // strings below.
        String dietType = tvDietType.getText().toString();
        String dietTime = textMeal.getText().toString();
        //判断总热量不为空和是否添加饮食
        if (!textKcal.getText().toString().equals(getResources().getString(R.string.dataNothing)) && !textKcal.getText().toString().equals("0")) {
            //判断时间值不为空
            if (dietTime.equals(getResources().getString(R.string.timeShow))) {
                showMsg("请选择进餐时间再提交");
            } else if (dietType.equals("--")) {
                showMsg("请选择饮食类型再提交");
            } else {
                AddDietMsgBean msgBean = new AddDietMsgBean();
                msgBean.setDietType(dietType);
                msgBean.setDietTime(dietTime);
                msgBean.setEnergy(energyDiet + "");
                // Sends the same foodsBeanList object that the swipe and merge code keeps
                // changing.
                msgBean.setFoods(foodsBeanList);
                addBusinessData(msgBean, new ICompleteCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        showMsg("食物添加成功");
                        // Notifies the previous fragment with this class's simple name and no
                        // data, then leaves the screen.
                        getBeforeFragment().onFragmentResult(AddDietFragment.this.getClass().getSimpleName(), null);
                        returnBack();
                    }
                });
            }
        } else {
            showMsg("请添加食物再提交");
        }
    }

    //选择饮食类型dialog
    private void selectFoodType() {
        String strTextMeal = textMeal.getText().toString();
        // Picks the diet-type list from the chosen hour: 02–10 uses list one, 11–15 list two, and
        // 16–01 list three. "--:--" asks for a time first, and any other text does nothing.
        switch (strTextMeal) {
            case "--:--":
                showMsg("请选择进餐时间");
                break;
            case "02:00:00":
            case "03:00:00":
            case "04:00:00":
            case "05:00:00":
            case "06:00:00":
            case "07:00:00":
            case "08:00:00":
            case "09:00:00":
            case "10:00:00":
                SelectOneDialog oneDialog = new SelectOneDialog(getActivity(), strTitleDietType, Arrays.asList(arrayDietypeOne));
                if (oneDialog.showDialog() == DialogResult.OK) {
                    tvDietType.setText(oneDialog.getSelectText());
                }
                break;
            case "11:00:00":
            case "12:00:00":
            case "13:00:00":
            case "14:00:00":
            case "15:00:00":
                SelectOneDialog dialogSelectTwo = new SelectOneDialog(getActivity(), strTitleDietType, Arrays.asList(arrayDietypeTwo));
                if (dialogSelectTwo.showDialog() == DialogResult.OK) {
                    tvDietType.setText(dialogSelectTwo.getSelectText());
                }
                break;
            case "16:00:00":
            case "17:00:00":
            case "18:00:00":
            case "19:00:00":
            case "20:00:00":
            case "21:00:00":
            case "22:00:00":
            case "23:00:00":
            case "00:00:00":
            case "01:00:00":
                SelectOneDialog dialogSelectThree = new SelectOneDialog(getActivity(), strTitleDietType, Arrays.asList(arrayDietypeThree));
                if (dialogSelectThree.showDialog() == DialogResult.OK) {
                    tvDietType.setText(dialogSelectThree.getSelectText());
                }
                break;
        }
    }

    //选择进餐时间dialog，默认选中当前小时（24小时制）
    private void showDialogDietTime() {
        Calendar calendar = Calendar.getInstance();
        // The current hour, 0–23, is passed as the dialog's initial selection, which assumes
        // arrayDietTime has one entry per hour starting at midnight.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        SelectOneDialog oneDialog = new SelectOneDialog(getActivity(), strTitleDietTime, Arrays.asList(arrayDietTime), hour);
        if (oneDialog.showDialog() == DialogResult.OK) {
            textMeal.setText(oneDialog.getSelectText());
            // Resets the diet type, because the valid types depend on the hour and must be chosen
            // again before submitting.
            tvDietType.setText("--");
        }
    }

    //跳转到下一页
    private void startActivityTogo() {
        startFragment(this, new AddDietDetailFragment(), null);
    }

    //接收食物选择页返回的数据
    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // A null result, such as returning without a choice, skips every update. Otherwise the new
        // foods are appended to what is already shown.
        ArrayList<FoodDetailSerializable> result = (ArrayList<FoodDetailSerializable>) data;
        listFoods = result;
        if (listFoods != null) {
            getRcyData();
            getRcyImagesData();
            addDataToHead();
        }
    }
}
