/*
 * Route overlay for driving routes that keeps the parent's drawing but takes the line colour from
 * the app's color resources.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import com.baidu.mapapi.map.BaiduMap;
import com.example.lib_baidu.api.overlayutil.DrivingRouteOverlay;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;

/**
 * 驾车路线图层
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置线段的颜色
     */
    @Override
    public int getLineColor() {
        return MyApplication.getInstance().getResources().getColor(R.color.log_list);
    }
}
