// Stand-in for the Baidu map SDK's map controller. Map tiles come from Baidu's servers, which can't
// be reached here, so the map is a plain surface: it keeps its overlays and camera, draws markers
// and lines on a flat projection around the centre, and reports taps, marker clicks, camera
// changes and the loaded state to the listeners.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers and lines are placed by scaling their degree offsets from the centre in a straight line,
 * not through the Mercator projection the real SDK draws with, so points far from the centre land
 * a little off from where the real map would show them.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    /**
     * The satellite type is only stored here, and the surface looks the same as with the normal
     * type, while the real SDK switches to satellite imagery.
     */
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        status = update.applyTo(status, view.getWidth(), view.getHeight());
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        }
    }

    /** Metres per pixel at the current zoom, as on a web map of 256-pixel tiles. */
    private double metresPerPixel(LatLng centre) {
        return 156543.03392 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, status.zoom);
    }

    /**
     * The real map always has a centre; here, when no target has been set, the first marker added
     * stands in for it, and with no marker either the map draws only its background and ignores
     * taps.
     */
    private LatLng centre() {
        if (status.target != null) {
            return status.target;
        }
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                return ((Marker) overlay).getPosition();
            }
        }
        return null;
    }

    float[] toScreen(LatLng point, int width, int height) {
        LatLng c = centre();
        double m = metresPerPixel(c);
        double dx = (point.longitude - c.longitude) * 111320 * Math.cos(Math.toRadians(c.latitude)) / m;
        double dy = (point.latitude - c.latitude) * 110540 / m;
        return new float[]{(float) (width / 2.0 + dx), (float) (height / 2.0 - dy)};
    }

    LatLng fromScreen(float x, float y, int width, int height) {
        LatLng c = centre();
        if (c == null) {
            return null;
        }
        double m = metresPerPixel(c);
        double lat = c.latitude - (y - height / 2.0) * m / 110540;
        double lng = c.longitude + (x - width / 2.0) * m / (111320 * Math.cos(Math.toRadians(c.latitude)));
        return new LatLng(lat, lng);
    }

    void pan(float dx, float dy, int width, int height) {
        LatLng target = fromScreen(width / 2f - dx, height / 2f - dy, width, height);
        if (target != null) {
            setMapStatus(MapStatusUpdateFactory.newLatLng(target));
        }
    }

    void tap(float x, float y, int width, int height, float touchSlop) {
        if (centre() == null) {
            return;
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Marker marker = (Marker) overlays.get(i);
                float[] p = toScreen(marker.getPosition(), width, height);
                if (Math.hypot(p[0] - x, p[1] - y) <= touchSlop) {
                    if (markerListener != null && markerListener.onMarkerClick(marker)) {
                        return;
                    }
                    break;
                }
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y, view.getWidth(), view.getHeight()));
        }
    }

    void draw(Canvas canvas, int width, int height, float markerSize) {
        canvas.drawColor(0xffeef0e6);
        if (centre() == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Overlay overlay : overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    float[] a = toScreen(line.points.get(i - 1), width, height);
                    float[] b = toScreen(line.points.get(i), width, height);
                    canvas.drawLine(a[0], a[1], b[0], b[1], paint);
                }
            }
        }
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float[] p = toScreen(marker.getPosition(), width, height);
                Drawable icon = marker.icon == null ? null : view.getResources().getDrawable(marker.icon.resId);
                if (icon != null) {
                    icon.setBounds((int) (p[0] - markerSize / 2), (int) (p[1] - markerSize), (int) (p[0] + markerSize / 2), (int) p[1]);
                    icon.draw(canvas);
                } else {
                    paint.setColor(0xffd03a3a);
                    canvas.drawCircle(p[0], p[1], markerSize / 4, paint);
                }
            }
        }
    }
}
