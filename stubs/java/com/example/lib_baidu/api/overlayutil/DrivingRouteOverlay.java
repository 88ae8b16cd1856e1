// Stand-in for the map module's driving route overlay: draws a route's line with start and end
// markers and frames the route on the map.
package com.example.lib_baidu.api.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public int getLineColor() {
        return 0xff3a7bd5;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    public void addToMap() {
        removeFromMap();
        if (route == null || route.getPoints().isEmpty()) {
            return;
        }
        List<LatLng> points = route.getPoints();
        overlays.add(map.addOverlay(new PolylineOptions().points(points).color(getLineColor()).width(10)));
        overlays.add(map.addOverlay(new MarkerOptions().position(points.get(0))));
        overlays.add(map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))));
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Centres the map on the route at the zoom at which all of it fits the map's view. */
    public void zoomToSpan() {
        if (route == null || route.getPoints().isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng p : route.getPoints()) {
            bounds.include(p);
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
