/*
 * Binds each reminder bean to a draggable list row, writing its time, repeat text and thing into
 * three text views and syncing the row's SwitchView with the bean's opened flag. Switch toggles go
 * to a single listener set through setCallBack. Turning on passes the switch, the row's current
 * texts and its layout position. Turning off passes only the position. Toggle-off closes the
 * switch itself, while toggle-on leaves the switch state for the listener to settle.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle.RemindRcyBean;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.customview.view_interface.IswViewStateChangeListener;

import java.util.List;

public class RemindRcyAdapter extends BaseItemDraggableAdapter<RemindRcyBean, BaseViewHolder> {
    public RemindRcyAdapter(int layoutResId, List<RemindRcyBean> data) {
        super(layoutResId, data);
    }

    /**
     * Null until setCallBack is called; toggles before then are only logged, though toggle-off
     * still closes the switch.
     */
    IswViewStateChangeListener callBack = null;

    public void setCallBack(IswViewStateChangeListener callBack) {
        this.callBack = callBack;
    }

    private String TAG = getClass().getSimpleName();

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final RemindRcyBean remindRcyBean) {
        SwitchView switchView = baseViewHolder.getView(R.id.switchView);
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                Log.i(TAG, baseViewHolder.getLayoutPosition() + "点击了on");
                SwitchView swView = ((SwitchView) view);
                if (callBack != null) {
                    Log.i(TAG, ((TextView) baseViewHolder.getView(R.id.thing)).getText().toString() + "点击了on");
                    // Texts are read from the views at click time, so they reflect what the last
                    // bind wrote, and the position is the holder's current layout position.
                    String thing = ((TextView) baseViewHolder.getView(R.id.thing)).getText().toString();
                    String date = ((TextView) baseViewHolder.getView(R.id.time_msg)).getText().toString();
                    String time = ((TextView) baseViewHolder.getView(R.id.time)).getText().toString();
                    callBack.swViewToggleToOn(swView, thing, date, time, baseViewHolder.getLayoutPosition());
                }
            }

            @Override
            public void toggleToOff(View view) {
                Log.i(TAG, baseViewHolder.getLayoutPosition() + "点击了off");
                ((SwitchView) view).setOpened(false);
                if (callBack != null) {
                    callBack.swViewToggleToOff(baseViewHolder.getLayoutPosition());
                }
            }
        });

        baseViewHolder.setText(R.id.time, remindRcyBean.getRemindTime())
                .setText(R.id.time_msg, remindRcyBean.getTimeMsg())
                .setText(R.id.thing, remindRcyBean.getThing());

        SwitchView s = baseViewHolder.getView(R.id.switchView);
        // An opened bean only forces a closed switch open, and a closed bean always forces the
        // switch off, so a recycled row never keeps the previous item's state.
        if (remindRcyBean.isOpend() && !s.isOpened()) {
            s.setOpened(true);
        } else if (!remindRcyBean.isOpend()) {
            ((SwitchView) baseViewHolder.getView(R.id.switchView)).setOpened(false);
        }


    }


}
