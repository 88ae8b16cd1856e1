// Stand-in for the map module's marker cluster manager. It puts one marker on the map for each
// item (no grouping of nearby markers) and reports a click on an item's marker to the listener.
package com.example.lib_baidu.api.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Markers are keyed by the Overlay that addOverlay returns, so only their clicks reach the
 * listener; clearItems takes them off the map.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private final Map<Overlay, T> markers = new HashMap<>();
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        for (T item : items) {
            Overlay marker = map.addOverlay(new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor()));
            markers.put(marker, item);
        }
    }

    public void clearItems() {
        for (Overlay marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = markers.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Empty here, so zooming never regroups markers; the library's manager re-clusters when the
     * map status settles.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }
}
