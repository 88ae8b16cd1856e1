/*
 * Manual entry for an eleven-item urine test. A list shows each item's name and value; tapping a
 * row opens a wheel dialog of allowed values, and confirming writes the choice back and refreshes
 * the row. uranManualData holds the values by fixed index, and that same index is used by the row
 * position, the click switch and getSubmitData. mPosition carries the tapped index from the click
 * handler to dialogConfirm. setAdapterData rebuilds the row beans and flags the two numeric items
 * when they fall outside their reference range.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.manualentry.adapter.ManualRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.model.AddUranMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.ManualRcyBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 尿常规手动录入
 */
public class ManualUranFragment extends ManualBaseFragment implements CustomDialog.OnClickListener {
    private RecyclerView rcyUranManual;
    private ManualRcyAdapter adapter;
    private List<ManualRcyBean> list;
    /**
     * Eleven values in a fixed order: SG, pH, then GLU, PRO, UBG, BLD, BIL, NIT, LEU, KET and VC,
     * matching the submit setters.
     */
    private List<String> uranManualData;
    /**
     * Index of the row whose dialog is open. It is written in the click handler and read in
     * dialogConfirm, so only the most recently tapped row is tracked.
     */
    private int mPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_uran;
    }

    @Override
    protected void initViews() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (uranManualData == null) {
            uranManualData = new ArrayList<>();
        }
        rcyUranManual = (RecyclerView) contentView.findViewById(R.id.rcyUranManual);
        rcyUranManual.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManualRcyAdapter(R.layout.item_uran_manual_rcy, list, true);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        rcyUranManual.setAdapter(adapter);
        // The row position picks the value array and the dialog title, and several items share one
        // array; for example GLU, PRO and KET all use manualUranArraysOne. A position outside 0 to
        // 10 creates a builder but opens no dialog.
        rcyUranManual.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                switch (position) {
                    case 0:
                        mPosition = 0;
                        String[] manualUranSg = getResources().getStringArray(R.array.manualUranSg);
                        setSgDialog(builder, manualUranSg, "比重");
                        break;
                    case 1:
                        mPosition = 1;
                        String[] manualUranPh = getResources().getStringArray(R.array.manualUranPh);
                        setSgDialog(builder, manualUranPh, "PH值");
                        break;
                    case 2:
                        mPosition = 2;
                        String[] manualUranArraysGLU = getResources().getStringArray(R.array.manualUranArraysOne);
                        setSgDialog(builder, manualUranArraysGLU, "葡萄糖");
                        break;
                    case 3:
                        mPosition = 3;
                        String[] manualUranArraysPRO = getResources().getStringArray(R.array.manualUranArraysOne);
                        setSgDialog(builder, manualUranArraysPRO, "蛋白质");
                        break;
                    case 4:
                        mPosition = 4;
                        String[] manualUranArraysUBG = getResources().getStringArray(R.array.manualUranArraysThree);
                        setSgDialog(builder, manualUranArraysUBG, "尿胆原");
                        break;
                    case 5:
                        mPosition = 5;
                        String[] manualUranArraysBLD = getResources().getStringArray(R.array.manualUranArraysThree);
                        setSgDialog(builder, manualUranArraysBLD, "潜血");
                        break;
                    case 6:
                        mPosition = 6;
                        String[] manualUranArraysBIL = getResources().getStringArray(R.array.manualUranArraysThree);
                        setSgDialog(builder, manualUranArraysBIL, "胆红素");
                        break;
                    case 7:
                        mPosition = 7;
                        String[] manualUranArraysNIT = getResources().getStringArray(R.array.manualUranArraysFour);
                        setSgDialog(builder, manualUranArraysNIT, "亚硝酸盐");
                        break;
                    case 8:
                        mPosition = 8;
                        String[] manualUranArraysLEU = getResources().getStringArray(R.array.manualUranArraysTwo);
                        setSgDialog(builder, manualUranArraysLEU, "白细胞");
                        break;
                    case 9:
                        mPosition = 9;
                        String[] manualUranArraysKET = getResources().getStringArray(R.array.manualUranArraysOne);
                        setSgDialog(builder, manualUranArraysKET, "酮体");
                        break;
                    case 10:
                        mPosition = 10;
                        String[] manualUranArraysVC = getResources().getStringArray(R.array.manualUranArraysTwo);
                        setSgDialog(builder, manualUranArraysVC, "VC维生素C");
                        break;
                }
            }
        });
        // Defaults are 1.000 for SG, 5.0 for pH and "-" for the other nine. They must be in place
        // before setAdapterData, which reads one value per row.
        uranManualData.add("1.000");
        uranManualData.add("5.0");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        uranManualData.add("-");
        setAdapterData();
    }


    /**
     * Copies the resource array into a list for the wheel and registers this fragment as the
     * listener, so the choice arrives in dialogConfirm, or dialogCancel on cancel. The title
     * becomes the dialog heading.
     */
    private void setSgDialog(CustomDialog.Builder builder, String[] manualUranArray, String title) {
        List<String> listManualUran = new ArrayList<>();
        for (int i = 0; i < manualUranArray.length; i++) {
            listManualUran.add(manualUranArray[i]);
        }
        builder.wheelStringList(listManualUran)
                .setListener(this)
                .setTitle(title)
                .setCancel("取消")
                .setConfirm("确定")
                .show();
    }


    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_URAN;
    }

    @Override
    protected Object getSubmitData() {
        AddUranMsgBean msgBean = new AddUranMsgBean();
        // This index-to-field mapping must stay in step with the switch cases in initViews and
        // with the order of the defaults.
        msgBean.setSG(uranManualData.get(0));
        msgBean.setpH(uranManualData.get(1));
        msgBean.setGLU(uranManualData.get(2));
        msgBean.setPRO(uranManualData.get(3));
        msgBean.setUBG(uranManualData.get(4));
        msgBean.setBLD(uranManualData.get(5));
        msgBean.setBIL(uranManualData.get(6));
        msgBean.setNIT(uranManualData.get(7));
        msgBean.setLEU(uranManualData.get(8));
        msgBean.setKET(uranManualData.get(9));
        msgBean.setVC(uranManualData.get(10));
        // Date and time texts joined with a space, with ":00" seconds appended.
        msgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        msgBean.setManualEntry("1");
        return msgBean;
    }

    @Override
    protected boolean checkData() {
        // Always accepts, since every item starts with a default and can only be replaced by a
        // non-empty dialog choice.
        return true;
    }

    @Override
    public void dialogConfirm(Object result, String tag) {
        // An empty result is ignored and the old value kept. Removing and re-adding at the same
        // index replaces the value in place, so every other index keeps its meaning.
        if (!TextUtils.isEmpty(result.toString())) {
            uranManualData.remove(mPosition);
            uranManualData.add(mPosition, result.toString());
            // setAdapterData rebuilds every row bean, so the out-of-range flag follows the new
            // value; notifyItemChanged then redraws only the tapped row.
            setAdapterData();
            adapter.notifyItemChanged(mPosition);
        }
    }

    private void setAdapterData() {
        list.clear();

        // Only the first two rows, SG and pH, are range-checked; each entry's position here equals
        // its row index.
        HearthParamEnum[] uranParams = {HearthParamEnum.SG, HearthParamEnum.pH};
        String[] measureHistoryUranNames = getResources().getStringArray(R.array.measureUranNames);
        // The row count comes from measureUranNames. That array may hold at most eleven names,
        // since each row reads uranManualData at the same index.
        for (int i = 0; i < measureHistoryUranNames.length; i++) {
            ManualRcyBean rcyBean = new ManualRcyBean();
            if (i < uranParams.length) {
                DeviceDataHelper deviceDataHelper = new DeviceDataHelper(uranParams[i].name());
                HearthArea area = deviceDataHelper.getHearthArea();
                // The value passes through StringUtil.reviseStr before parsing. It is flagged when
                // it falls strictly below the area minimum or above the maximum; with a range of
                // 4.5 to 8.0, pH 9.0 is flagged while 4.5 and 5.0 are not.
                String uranString = StringUtil.reviseStr(uranManualData.get(i));
                if (Float.valueOf(uranString) < Float.valueOf(area.getMin()) || Float.valueOf(uranString) > Float.valueOf(area.getMax())) {
                    rcyBean.setChangeColor(true);
                } else {
                    rcyBean.setChangeColor(false);
                }
                // The reference range is attached only to the numeric rows; the other rows leave
                // it unset.
                rcyBean.setHeartArea(area);
            }
            rcyBean.setManualData(uranManualData.get(i));
            rcyBean.setManualName(measureHistoryUranNames[i]);
            list.add(rcyBean);
        }
        adapter.setNewData(list);
    }

    @Override
    public void dialogCancel() {

    }
}
