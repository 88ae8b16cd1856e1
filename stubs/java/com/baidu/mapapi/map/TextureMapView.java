// Stand-in for the Baidu map SDK's map view. It shows its BaiduMap (see there: a plain surface
// with markers and lines, no map tiles), pans on drag while gestures are enabled, and turns taps
// into map and marker clicks. The map counts as loaded once the view is attached.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final float density;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        density = context.getResources().getDisplayMetrics().density;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, as is showZoomControls; the real Baidu map view shows or hides its scale bar and
     * zoom buttons.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas, getWidth(), getHeight(), 32 * density);
    }

    /**
     * Only drags and single taps are handled; unlike the real Baidu map view, neither a pinch nor
     * a double tap zooms.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 8 * density) {
                    dragged = true;
                }
                if (dragged && map.getUiSettings().gesturesEnabled) {
                    map.pan(event.getX() - lastX, event.getY() - lastY, getWidth(), getHeight());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    map.tap(event.getX(), event.getY(), getWidth(), getHeight(), 24 * density);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
