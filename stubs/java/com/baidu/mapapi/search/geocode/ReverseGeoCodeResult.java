// Stand-in for the Baidu search SDK's reverse geocode answer. The app asks for no reverse geocode,
// so the stand-in geocoder never makes one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
