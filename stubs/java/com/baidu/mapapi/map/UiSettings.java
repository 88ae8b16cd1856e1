// Stand-in for the Baidu map SDK's gesture settings: whether dragging pans the map.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
