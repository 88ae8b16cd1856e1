// Stand-in for the Baidu search SDK's route planner. Baidu's routing servers and road data can't be
// had here, so a driving search answers, on the main thread, with the one route it can know: the
// straight line between the two given points, its length the great-circle distance.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result;
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result = new DrivingRouteResult(new ArrayList<DrivingRouteLine>(), DrivingRouteResult.ERRORNO.RESULT_NOT_FOUND);
        } else {
            List<LatLng> points = Arrays.asList(option.from.location, option.to.location);
            int distance = (int) Math.round(DistanceUtil.getDistance(option.from.location, option.to.location));
            List<DrivingRouteLine> lines = new ArrayList<>();
            lines.add(new DrivingRouteLine(points, distance));
            result = new DrivingRouteResult(lines, DrivingRouteResult.ERRORNO.NO_ERROR);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
