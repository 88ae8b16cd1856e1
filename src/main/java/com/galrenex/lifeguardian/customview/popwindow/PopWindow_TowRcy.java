/*
 * Shows two linked lists in a pop-up: tapping a type on the left refills the right list with that
 * type's foods, and tapping a food sends it through ISendLeftRightDataToView and closes the
 * window. listRightAll holds maps keyed by left position, and setDataToRight filters them into
 * listRight for the right adapter. rightPostList remembers picks as type-to-food maps, so tapping
 * a food that is already picked unpicks it instead of sending it.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailLeftRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailRightRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.FoodDetailSerializable;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.AddDietDetailLeftAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.AddDietDetailRightAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopWindow_TowRcy extends BasePopWindow {
    private PopupWindow.OnDismissListener mOnDismissListener;
    private AddDietDetailLeftAdapter adapter;
    private AddDietDetailRightAdapter rightAdapter;
    private ISendLeftRightDataToView callBack;
    private Activity activity;
    private List<AddDietDetailLeftRcyBean> listLeft;
    private List<AddDietDetailRightRcyBean> listRight;
    /**
     * Each map pairs a left position with a food; setDataToRight keeps the entries whose key
     * equals the chosen position.
     */
    private List<Map<Integer, AddDietDetailRightRcyBean>> listRightAll;
    /**
     * Single-entry maps of type name to food name, created on the first tap in the right list;
     * only the first value of each map is compared.
     */
    private ArrayList<Map<String, String>> rightPostList;
    /**
     * -1 while no type is highlighted; after that, the left position whose highlight was last set.
     */
    private int changeBackGroundPos = -1;
    private int selectedLeftPos = 0;
    private int selectedRightPos = 0;
    /**
     * After a pick it holds exactly one food, because it is cleared before each add.
     */
    private ArrayList<FoodDetailSerializable> listFoods;


    public interface ISendLeftRightDataToView {
        void sendLeftRightDataToView(ArrayList<FoodDetailSerializable> listFoodDetailDatas);
    }

    public PopWindow_TowRcy(Activity activity, ISendLeftRightDataToView listener,
                            List<AddDietDetailLeftRcyBean> listLeft, List<AddDietDetailRightRcyBean> listRight,
                            List<Map<Integer, AddDietDetailRightRcyBean>> listRightAll) {
        this.callBack = listener;
        this.activity = activity;
        this.listLeft = listLeft;
        this.listRight = listRight;
        this.listRightAll = listRightAll;
        // mOnDismissListener is still null here, since no setter can run before the constructor
        // returns, so the window starts with no dismiss listener.
        initView(mOnDismissListener);
    }

    private void initView(OnDismissListener mOnDismissListener) {

        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_two_rcy, null);

        RecyclerView rcyLeft = view.findViewById(R.id.rcyLeft);
        RecyclerView rcyRight = view.findViewById(R.id.rcyRight);

        rcyLeft.setLayoutManager(new LinearLayoutManager(activity));
        rcyRight.setLayoutManager(new LinearLayoutManager(activity));

        rcyLeft.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .color(activity.getResources().getColor(R.color.albumback)).size(1).build());
        rcyRight.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .color(activity.getResources().getColor(R.color.albumback)).size(1).build());

        adapter = new AddDietDetailLeftAdapter(activity,
                R.layout.item_record_diet_detail_add_left, listLeft);
        // Highlights the first type before the list is shown so that position 0 starts selected,
        // matching setDataToRight(0) below.
        if (adapter.getData().size() != 0) {
            adapter.getData().get(0).setChangeColor(true);
            adapter.notifyItemChanged(0);
        }

        rightAdapter = new AddDietDetailRightAdapter(activity, R.layout.item_recordc_diet_detail_add_right, listRight);

        adapter.isFirstOnly(true);
        rightAdapter.isFirstOnly(true);

        rcyLeft.setAdapter(adapter);
        rcyRight.setAdapter(rightAdapter);

        adapter.setNewData(listLeft);
        rightAdapter.setNewData(listRight);

        initPopupWindow(view, mOnDismissListener);

        // Setting changeBackGroundPos to 0 lets the first tap on another type clear item 0's
        // highlight; with an empty left list it stays -1.
        if (adapter.getData().size() != 0) {
            adapter.getData().get(0).setChangeColor(true);
            changeBackGroundPos = 0;
        }

        // Needs rightAdapter, so it must run after the adapter is created; it loads type 0's foods
        // before the window is displayed.
        setDataToRight(0);


        View blank = view.findViewById(R.id.v_blank);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismiss();
            }
        });

        rcyLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Set even when the highlighted type is tapped again, so later picks use this
                // type's name.
                selectedLeftPos = position;

                ((AddDietDetailLeftRcyBean) adapter.getData().get(position)).setChangeColor(true);

                // For example, with the highlight at 2, tapping 5 clears and redraws item 2, then
                // highlights 5 and reloads the right list with type 5's foods; tapping 2 again
                // changes nothing.
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {

                    ((AddDietDetailLeftRcyBean) adapter.getData().get(changeBackGroundPos)).setChangeColor(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);
                    setDataToRight(position);
                }
            }
        });

        rcyRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                if (rightPostList == null)
                    rightPostList = new ArrayList<>();
                // Searches earlier picks for one whose food name equals the tapped food.
                Iterator<Map<String, String>> it = rightPostList.iterator();

                while (it.hasNext()) {

                    Map<String, String> objectMap = it.next();

                    Iterator<String> iterator = objectMap.keySet().iterator();

                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        if (objectMap.get(key).equals(
                                listRight.get(position).getFoodName())) {
                            // Unpicking deselects the item, removes its food from listFoods, and
                            // sends nothing to the callback.
                            rightAdapter.getData().get(position)
                                    .setSelect(false);
                            rightAdapter.notifyItemChanged(position);

                            for (int i = 0; i < listFoods.size(); i++) {
                                if (listFoods.get(i).getFoodName()
                                        .equals(objectMap.get(key))) {
                                    listFoods.remove(i);

                                }
                            }
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException; the return keeps the food from
                            // being picked again below.
                            it.remove();
                            return;
                        }
                    }
                }

                selectedRightPos = position;

                // A new pick: for example, left position 1 and right position 3 add a map from
                // type 1's name to food 3's name.
                Map<String, String> map = new HashMap<>();
                map.put(listLeft.get(selectedLeftPos).getTypeName(),
                        listRight.get(selectedRightPos).getFoodName());

                rightPostList.add(map);
                rightAdapter.notifyItemChanged(selectedRightPos);
                if (listFoods == null) {
                    listFoods = new ArrayList<>();
                }
                listFoods.clear();

                FoodDetailSerializable foodDetail = new FoodDetailSerializable();
                foodDetail.setTypeName(listLeft.get(selectedLeftPos).getTypeName());
                foodDetail.setFoodName(listRight.get(selectedRightPos).getFoodName());
                listFoods.add(foodDetail);

                // Always true after the add, so each pick closes the window before the callback
                // receives the list.
                if (listFoods.size() > 0) {
                    dismiss();
                }

                callBack.sendLeftRightDataToView(listFoods);
            }
        });
    }

    /**
     * Rebuilds listRight in place because the right click handler indexes listRight by adapter
     * position. The break keeps at most one entry per map: maps {0:a}, {1:b}, {0:c} with position
     * 0 give [a, c].
     */
    private void setDataToRight(int position) {
        listRight.clear();
        for (Map<Integer, AddDietDetailRightRcyBean> map : listRightAll) {
            for (Map.Entry<Integer, AddDietDetailRightRcyBean> entry : map.entrySet()) {
                if (position == entry.getKey()) {
                    AddDietDetailRightRcyBean rightBean = entry.getValue();
                    listRight.add(rightBean);
                    break;
                }
            }
        }
        rightAdapter.setNewData(listRight);
    }

    /**
     * Stores and attaches the listener and returns this for chaining; unlike the grid pop-up, it
     * does not rerun initPopupWindow.
     */
    public PopupWindow setDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        setOnDismissListener(listener);
        return this;
    }
}
