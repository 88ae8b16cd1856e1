/*
 * Manual entry screen for four blood lipid values. It fills a RecyclerView with four editable
 * rows, in this order: TC, TG, HDL, LDL. Each row carries the health range for its parameter, plus
 * a unit and a name. The adapter reports edits back through SaveEdit by row index, and each edit
 * updates the matching string field. On Save, checkData requires each value to be non-zero and to
 * pass a positive-number check, in that order. getSubmitData then packs the four values, a
 * manual-entry flag and the chosen date and time into an AddBloodLipidMsgBean.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.ISaveEditListener;
import com.galrenex.lifeguardian.business.measure.device.manualentry.adapter.ManualRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.model.AddBloodLipidMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.ManualRcyBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.RegulrlyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：手动输入血脂
 */
public class ManualBloodLipidFragment extends ManualBaseFragment implements ISaveEditListener{
    private RecyclerView rcyBLManual;
    private ManualRcyAdapter adapter;
    private List<ManualRcyBean> list;
    private AddBloodLipidMsgBean msgBean;

    //用户输入的血脂数值
    private String TC = "0.0";
    private String TG = "0.0";
    private String HDL = "0.0";
    private String LDL = "0.0";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_bloodlipid;
    }

    /**
     * Runs from the base class after contentView has been inflated. The list is created only if
     * missing, so it survives the view being rebuilt; setAdapterData clears and refills it every
     * time. The adapter gets this fragment as its callback before any data is set.
     */
    @Override
    protected void initViews() {
        //血脂view
        if(list == null){
            list = new ArrayList<>();
        }
        rcyBLManual = contentView.findViewById(R.id.rcyBLManual);
        rcyBLManual.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManualRcyAdapter(R.layout.item_uran_manual_rcy,list,false);
        adapter.isFirstOnly(false);
        adapter.setCallBack(this);
        adapter.openLoadAnimation(2);
        rcyBLManual.setAdapter(adapter);
        setAdapterData();
    }

    /**
     * @方法描述：设置适配器到数据
     */
    private void setAdapterData() {
        // Index i ties the four arrays together and also fixes the row position that SaveEdit
        // uses. Both string arrays therefore need at least four entries in this same order, or the
        // loop throws ArrayIndexOutOfBoundsException.
        list.clear();
        String[] bloodLipidData = new String[]{"0.0","0.0","0.0","0.0"};
        String[] bloodLipidParams = new String[]{
               HearthParamEnum.TC.name(),
                HearthParamEnum.TG.name(),
                HearthParamEnum.HDL.name(),
                HearthParamEnum.LDL.name()};
        String[] bloodLipidUnit = getResources().getStringArray(R.array.measureHistoryBloodLipidUnit);
        String[] bloodLipidNames = getResources().getStringArray(R.array.measureHistoryBloodLipidNamesTwo);
        for (int i = 0; i < bloodLipidParams.length; i++) {
            ManualRcyBean bean = new ManualRcyBean();
            // The health range for each row is looked up by the enum constant's name, such as
            // "TC".
            DeviceDataHelper dataHelper = new DeviceDataHelper(bloodLipidParams[i]);
            HearthArea area = dataHelper.getHearthArea();
            bean.setHeartArea(area);
            bean.setManualUnit(bloodLipidUnit[i]);
            bean.setManualName(bloodLipidNames[i]);
            bean.setManualData(bloodLipidData[i]);
            list.add(bean);
            adapter.setNewData(list);
        }
    }


    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_BLOOD_LIPID;
    }

    @Override
    protected Object getSubmitData() {
        // A new bean is built on each call from the current field values. ManualEntry "1" marks
        // the record as entered by hand. The time label holds HH:mm, so seconds are added: "09:05"
        // becomes "09:05:00" after the date and a space.
        msgBean = new AddBloodLipidMsgBean();
        msgBean.setTC(TC);
        msgBean.setTG(TG);
        msgBean.setHDL(HDL);
        msgBean.setLDL(LDL);
        msgBean.setManualEntry("1");
        msgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        return msgBean;
    }

    @Override
    protected boolean checkData() {
        // Values are checked in the order TC, TG, HDL, LDL. Only the first one still "0.0" or "0"
        // gets a message, and the method returns false. Once all four are non-zero, any value that
        // fails the positive-number check gives one general message, and only when all pass does
        // the result become true.
        boolean canSubmit = false;
        if (!"0.0".equals(TC) && !"0".equals(TC)) {
            if (!"0.0".equals(TG) && !"0".equals(TG)) {
                if (!"0.0".equals(HDL) && !"0".equals(HDL)) {
                    if (!"0.0".equals(LDL) && !"0".equals(LDL)) {
                        if (!RegulrlyUtils.isPOSITIVE_DECIMAL_INTEGER_REG(TC) || !RegulrlyUtils.isPOSITIVE_DECIMAL_INTEGER_REG(TG) || !RegulrlyUtils.isPOSITIVE_DECIMAL_INTEGER_REG(HDL)||!RegulrlyUtils.isPOSITIVE_DECIMAL_INTEGER_REG(LDL)) {
                            showMsg("请输入正常数值");
                        }else {
                            canSubmit = true;
                        }

                    } else {
                        showMsg("请输入低密度脂蛋白胆固醇值");
                    }
                } else {
                    showMsg("请输入高密度脂蛋白胆固醇值");
                }

            } else {
                showMsg("请输入甘油三酯");
            }

        } else {
            showMsg("请输入总胆固醇");
        }


        return canSubmit;
    }


    /**
     * childPos is the row index from setAdapterData: 0 is TC, 1 is TG, 2 is HDL and 3 is LDL. Any
     * other index is ignored.
     */
    @Override
    public void SaveEdit(int childPos, String data) {
        switch (childPos){
            case 0:
                TC = data;
                break;
            case 1:
                TG = data;
                break;
            case 2:
                HDL = data;
                break;
            case 3:
                LDL = data;
                break;
        }
    }
}
