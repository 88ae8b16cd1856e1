/*
 * Manual entry of a single uric-acid value through one editable list row. setAdapterData shows the
 * row with the UA reference range, name, default value and unit. The adapter reports typed text
 * through SaveEdit, which stores it in mUA. checkData and getSubmitData use only mUA, never the
 * row data.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.ISaveEditListener;
import com.galrenex.lifeguardian.business.measure.device.manualentry.adapter.ManualRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.model.AddUAMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.ManualRcyBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.RegulrlyUtils;

import java.util.ArrayList;
import java.util.List;

public class ManualUricAcidFragment extends ManualBaseFragment implements ISaveEditListener{
    private RecyclerView rcyUCManual;
    private ManualRcyAdapter adapter;
    private List<ManualRcyBean> list;
    /**
     * Holds only the displayed row value; submission reads mUA instead.
     */
    private List<String> uranManualData;
    private AddUAMsgBean msgBean;
    /**
     * Latest edited text. It starts at "0.0", so checkData refuses submission until the user has
     * entered something.
     */
    private String mUA="0.0";
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_urid_acid;
    }

    @Override
    protected void initViews() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (uranManualData == null) {
            uranManualData = new ArrayList<>();
        }
        rcyUCManual = (RecyclerView) contentView.findViewById(R.id.rcyUCManual);
        rcyUCManual.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built over the shared list, so setAdapterData's clear and add act on the same list the
        // adapter displays.
        adapter = new ManualRcyAdapter(R.layout.item_uran_manual_rcy, list,false);
        adapter.isFirstOnly(false);
        // Registers this fragment as the ISaveEditListener, so text typed in the row reaches
        // SaveEdit.
        adapter.setCallBack(this);
        adapter.openLoadAnimation(2);
        rcyUCManual.setAdapter(adapter);
        setAdapterData();
    }

    private void setAdapterData() {
        list.clear();
        // Appends rather than replaces, so the row always shows the first value added, "0.0", even
        // if this runs again.
        uranManualData.add("0.0");
        ManualRcyBean rcyBean = new ManualRcyBean();

       HearthArea areaUa= new DeviceDataHelper(HearthParamEnum.UA.name()).getHearthArea();
        rcyBean.setHeartArea(areaUa);
        rcyBean.setManualName(getString(R.string.uc_main));
        rcyBean.setManualData(uranManualData.get(0));
        rcyBean.setManualUnit(getString(R.string.mmol_l_unit));
        list.add(rcyBean);
        adapter.setNewData(list);
    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_UA;
    }

    @Override
    protected Object getSubmitData() {
        msgBean = new AddUAMsgBean();
        msgBean.setUA(mUA);
        msgBean.setManualEntry("1");
        // Date and time texts joined with a space, with ":00" seconds appended.
        msgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        return msgBean;
    }
    @Override
    protected boolean checkData() {
        boolean isNext=false;
        // The untouched defaults "0.0" and "0" are rejected first with their own message. Anything
        // RegulrlyUtils' positive-decimal check refuses is rejected next. Only then is submission
        // allowed.
        if ("0.0".equals(mUA) || "0".equals(mUA) ) {
            showMsg("请输入正确的尿酸值");
        }else if (!RegulrlyUtils.isPOSITIVE_DECIMAL_INTEGER_REG(mUA)) {
            showMsg("请输入正常数值");
        }else {
            isNext=true;
        }
        return isNext;
    }

    @Override
    public void SaveEdit(int position, String msg) {
        // The list has only position 0, so edits reported for any other position are dropped.
        if (position == 0) {
            mUA = msg;
        }
    }
}
