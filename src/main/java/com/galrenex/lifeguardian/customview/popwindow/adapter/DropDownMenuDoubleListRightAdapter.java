package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.content.Context;

import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;

import java.util.List;

/**
 * Right list of the two-list drop-down menu: the distance ranges, shown by their area text; rows
 * behave as in the left list.
 */
public class DropDownMenuDoubleListRightAdapter extends DropDownMenuDoubleListLeftAdapter {

    public DropDownMenuDoubleListRightAdapter(Context context, int layoutId,
                                              List<GetServeConditionDataBean.DataBean.DistanceBean> data,
                                              int normalBg, int pressedBg) {
        super(context, layoutId, data, normalBg, pressedBg);
    }

    @Override
    protected String getText(Object item) {
        return ((GetServeConditionDataBean.DataBean.DistanceBean) item).getDistanceArea();
    }
}
