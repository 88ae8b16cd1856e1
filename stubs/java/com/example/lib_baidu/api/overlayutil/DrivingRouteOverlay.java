// Stand-in for the map module's driving route overlay: draws a route's line with start and end
// markers and frames the route on the map.
package com.example.lib_baidu.api.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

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

    /** Centres the map on the route and picks the zoom at which its longest span fits. */
    public void zoomToSpan() {
        if (route == null || route.getPoints().isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : route.getPoints()) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        double span = DistanceUtil.getDistance(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
        // About 600 pixels should hold the span; 156543 m per pixel at zoom 0.
        float zoom = span <= 0 ? 18 : (float) Math.max(3, Math.min(18, Math.log(156543.0 * 600 / span) / Math.log(2)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }
}
