/*
 * Binds each ManualRcyBean to a list row with a name, a unit and an EditText for a hand-entered
 * measurement. convert fills the row through initEditText and records the item's HearthArea range
 * in mHeartAreas under the row's adapter position. Unless the adapter was built read-only, it also
 * attaches a TextWatcher. While the user types, the watcher reads that row's range back to color
 * the value red when it is out of range. After each change, the watcher hands the position and
 * value to the ISaveEditListener set through setCallBack.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.ISaveEditListener;
import com.galrenex.lifeguardian.business.measure.device.model.ManualRcyBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.tool.util.DataUtils;
import com.tool.util.string.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能:手动提交RecyclerViewAdapter
 */

public class ManualRcyAdapter extends BaseQuickAdapter<ManualRcyBean, BaseViewHolder> {

    /**
     * Ranges keyed by the adapter position at bind time; onTextChanged looks up the same position
     * to find the bounds for the row being edited.
     */
    private Map<Integer, HearthArea> mHeartAreas = new HashMap<>();

    /**
     * Receives each edited value together with its row position from afterTextChanged.
     */
    private ISaveEditListener listener;

    public void setCallBack(ISaveEditListener listener) {
        this.listener = listener;
    }

    /**
     * edit is stored as dissmissFocus: true makes every row display-only, with no keyboard input
     * and no TextWatcher, so no edits are reported.
     */
    public ManualRcyAdapter(int layoutResId, List<ManualRcyBean> data, boolean edit) {
        super(layoutResId, data);
        dissmissFocus = edit;
    }

    private boolean dissmissFocus;

    @Override
    protected void convert(final BaseViewHolder helper, ManualRcyBean item) {
        // The unit text is set here, but initEditText hides the unit view again when the item has
        // no unit.
        helper.setText(R.id.tv_Manual_Name, item.getManualName()).setText(R.id.tv_Manual_Unit,item.getManualUnit());
        final EditText tvManualData = helper.getView(R.id.tv_Manual_Data);
        TextView tvManualUnit = helper.getView(R.id.tv_Manual_Unit);
        // initEditText runs first so the text, hint and '+' coloring are in place before the input
        // type and the watcher are set.
        initEditText(tvManualData,tvManualUnit,item);

        HearthArea area = item.getHeartArea();

        if (area != null && mHeartAreas != null) {
            // Only items carrying a HearthArea are registered, under this row's current adapter
            // position.
            mHeartAreas.put(helper.getAdapterPosition(), area);

            String data = item.getManualData();

            Log.w("converta","data:" + data);

        }
        // TYPE_NULL blocks keyboard input, so read-only rows get no watcher at all.
        if (dissmissFocus) {
            tvManualData.setInputType(InputType.TYPE_NULL);
        } else {
            // The phone input class allows digits along with symbols such as '+', which reviseStr
            // deals with before parsing.
            tvManualData.setInputType(InputType.TYPE_CLASS_PHONE);
            tvManualData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The range check is skipped entirely until at least one bound row has
                    // registered a range.
                    if (mHeartAreas != null && mHeartAreas.size() > 0) {
                        String mAreaMin = mHeartAreas.get(helper.getAdapterPosition()).getMin();
                        String mAreaMax = mHeartAreas.get(helper.getAdapterPosition()).getMax();
                        Log.w("onTextChanged", " mAreaMin:" + mAreaMin + "---mAreaMax:" + mAreaMax);
                        // The color changes only when both bounds and the current text are
                        // non-empty; otherwise the existing color stays.
                        if (DataUtils.checkStrNotNull(mAreaMin) && DataUtils.checkStrNotNull(mAreaMax) && DataUtils.checkStrNotNull(s.toString())) {

                            String inputStr = StringUtil.reviseStr(s.toString());


                            // Both bounds are inclusive: with min "60" and max "100", an input of
                            // "100" keeps main_color while "101" or "59" turns red.
                            if ((Float.valueOf(inputStr) < Float.valueOf(mAreaMin)) || (Float.valueOf(inputStr) > Float.valueOf(mAreaMax))) {
                                tvManualData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
                            } else {
                                tvManualData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
                            }
                        }


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // TextUtils.isEmpty treats both null and zero-length text as empty, which
                    // sends the row to the else branch.
                    if (!TextUtils.isEmpty(s)) {
                        String result = s.toString();
                        //@功能:传进数据非常规性处理+22等
                        result = StringUtil.reviseStr(result);
                        // Parsed only for the zero test below; a nonzero value is saved as the
                        // revised string, not as this float.
                        float data = Float.valueOf(result);


                        // A value that parses to zero, such as "0" or "0.0", is passed on as "0.0",
                        // which the forms take as nothing entered. setCallBack must be called
                        // before any edit.
                        int position = helper.getAdapterPosition();
                        listener.SaveEdit(position, data != 0 ? result : "0.0");


                    } else {
                        // A cleared field is passed on as "0.0" too.
                        listener.SaveEdit(helper.getAdapterPosition(), "0.0");
                    }
                }
            });
        }
         // changeColor forces red at bind time, after the watcher is attached; a later keystroke
         // that passes the range check can set the color back.
         if(item.getChangeColor()){
            tvManualData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
        }
    }

    /**
     * Decides whether the value appears as real text or only as a hint, and applies the color
     * rules that depend on the value alone.
     */
    private void initEditText(EditText tvManualData,TextView tvManualUnit,ManualRcyBean item){
        // Without a unit, the stored value goes into the field as real text and the unit view is
        // hidden; with a unit, the value is shown only as the hint.
        if(item.getManualUnit() == null){
            tvManualData.setText(item.getManualData());
            tvManualUnit.setVisibility(View.GONE);
        }
        if(item.getManualData()!=null){
            tvManualData.setHint(item.getManualData());
        }
        // The hint always uses main_color, so an untouched value looks like a normal reading.
        tvManualData.setHintTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        // A value containing '+' is colored red; the data string must be non-null here, since
        // contains is called on it.
        if(item.getManualData().contains("+")){
            tvManualData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
        }
    }
}
