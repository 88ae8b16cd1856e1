// Stand-in for the Baidu search SDK's driving route: its points in order and its length in metres.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> points;
    private final int distance;

    DrivingRouteLine(List<LatLng> points, int distance) {
        this.points = points;
        this.distance = distance;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getDistance() {
        return distance;
    }
}
