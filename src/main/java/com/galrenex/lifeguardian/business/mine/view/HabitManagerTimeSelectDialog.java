/*
 * Shows a full-width dialog docked to the bottom of the screen, listing six alarm types in a
 * four-column grid. Picking a preset posts a HabitTypeChangeEvent with that type's text and icon
 * over EventBus. Picking the last entry, the custom one, opens a nested input dialog instead and
 * passes on the icon and the caller's "hm_selected_type" argument. Either way the picker dismisses
 * itself after the tap. The caller must set arguments, because both dialog creation and the custom
 * branch read them.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.adapter.HabitManagerSelectTypeDialogAdapter;
import com.galrenex.lifeguardian.business.mine.model.HMDialogSelectTypeBean;
import com.galrenex.lifeguardian.business.mine.model.HabitTypeChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:    行为管家 闹钟类型选择 弹窗
 */
public class HabitManagerTimeSelectDialog extends DialogFragment {
  /**
   * Created on the first custom tap and reused after that, so it keeps the arguments it was given
   * on that first tap.
   */
  private HMInputCustomTypeDialog mHMInputCustomTypeDialog;
  @BindView(R.id.rv_dialog_hm_select_type)
  RecyclerView mRvDialogHmSelectType;
  Unbinder unbinder;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //填充布局
    Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
    //去除标题
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // 设置内容区域
    dialog.setContentView(R.layout.dialog_fragment_hm_time_select);
    // 设置点击屏幕外Dialog消失
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    getArguments().getString("hm_selected_type");
    //填充dialog区域
    ButterKnife.bind(this, dialog);
    initList();
    return dialog;
  }

  private void initList() {
    // Four columns lay out the six entries as one row of four and one row of two.
    mRvDialogHmSelectType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    List<HMDialogSelectTypeBean> list = new ArrayList<>();
    initData(list);
    HabitManagerSelectTypeDialogAdapter adapter = new HabitManagerSelectTypeDialogAdapter(R.layout.item_dialog_hm_select_type, list);
    mRvDialogHmSelectType.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HMDialogSelectTypeBean hmDialogSelectTypeBean = adapter.getData().get(position);
        // Index 5 is the sixth entry added by initData, the custom type; if that list's order
        // changes, this index must change with it.
        if (position == 5) {
          // custom 打开输入框
          if (mHMInputCustomTypeDialog == null) {
            mHMInputCustomTypeDialog = new HMInputCustomTypeDialog();
            Bundle goBundle = new Bundle();
            goBundle.putInt("item_select_type_img", hmDialogSelectTypeBean.getItemImage());
            goBundle.putString("hm_selected_type", getArguments().getString("hm_selected_type"));
            mHMInputCustomTypeDialog.setArguments(goBundle);
          }
          // Prevents showing the same fragment a second time while it is already on screen.
          if (mHMInputCustomTypeDialog.getDialog() == null || !mHMInputCustomTypeDialog.getDialog().isShowing()) {
            mHMInputCustomTypeDialog.show(getFragmentManager(), "");
          }
        } else {
          //发送消息
          EventBus.getDefault().post(new HabitTypeChangeEvent(hmDialogSelectTypeBean.getItemText(), hmDialogSelectTypeBean.getItemImage()));
        }
        // Runs on both branches, after the custom dialog has been shown or the event has been
        // posted.
        dismiss();
      }
    });
  }

  /**
   * The order of these entries fixes each one's grid position, and so the index that the click
   * handler checks.
   */
  private void initData(List<HMDialogSelectTypeBean> list) {
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_play), R.drawable.alarm_icon_motion));
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_appoin), R.drawable.alarm_icon_eat));
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_drink), R.drawable.alarm_icon_drink_water));
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_drug), R.drawable.alarm_icon_drug));
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_sleep), R.drawable.alarm_icon_sleep));
    list.add(new HMDialogSelectTypeBean(getString(R.string.item_hm_custom), R.drawable.alarm_icon_custom));
  }

}
