// Stand-in for the Baidu map SDK's camera change: a new status, a new centre keeping the zoom, or
// bounds to fit into the map's view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    MapStatusUpdate(LatLngBounds bounds) {
        this(null, null);
        this.bounds = bounds;
    }

    /** The status after this change, on a map view of the given size in pixels. */
    MapStatus applyTo(MapStatus current, int width, int height) {
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double cos = Math.cos(Math.toRadians(centre.latitude));
            // metres per pixel that fit the bounds into four fifths of the view, then the zoom giving it
            double metres = Math.max((ne.longitude - sw.longitude) * 111320 * cos / (width * 0.8),
                    (ne.latitude - sw.latitude) * 110540 / (height * 0.8));
            double zoom = metres <= 0 ? 18 : Math.log(156543.03392 * cos / metres) / Math.log(2);
            return new MapStatus(centre, (float) Math.max(3, Math.min(18, zoom)));
        }
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
        }
        return new MapStatus(target, current.zoom);
    }
}
