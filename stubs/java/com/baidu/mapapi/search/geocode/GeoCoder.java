// Stand-in for the Baidu search SDK's geocoder. Baidu's geocoding servers can't be reached, so it
// hands the request to the platform geocoder (android.location.Geocoder) on a worker thread and
// answers on the main thread with the point found for "city address" (none when the platform finds
// none).
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        final String query = option.city == null || option.city.equals(option.address)
                ? option.address : option.city + " " + option.address;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = first(query);
                final GeoCodeResult result = new GeoCodeResult(
                        found == null ? null : new LatLng(found.getLatitude(), found.getLongitude()), query);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetGeoCodeResult(result);
                    }
                });
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private Address first(String name) {
        if (!SDKInitializer.isInitialized() || !Geocoder.isPresent()) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
            List<Address> list = geocoder.getFromLocationName(name, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(final Runnable answer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    answer.run();
                }
            }
        });
    }
}
