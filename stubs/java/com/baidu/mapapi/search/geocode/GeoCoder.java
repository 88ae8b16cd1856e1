// Stand-in for the Baidu search SDK's geocoder. Baidu's geocoding servers can't be reached, so on a
// worker thread it finds a city the app offers in its own list (res/raw/geocode_cities.txt, in
// stubs/res), else hands the request to the platform geocoder (android.location.Geocoder), and
// answers on the main thread with the point found for "city address" (none when neither finds one).
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Properties;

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
                LatLng city = city(option.address);
                Address found = city == null ? first(query) : null;
                final GeoCodeResult result = new GeoCodeResult(city != null ? city
                        : found == null ? null : new LatLng(found.getLatitude(), found.getLongitude()), query);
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

    /** The centre of a city in the stand-in's list, or null. */
    private LatLng city(String name) {
        if (!SDKInitializer.isInitialized()) {
            return null;
        }
        Context context = SDKInitializer.getContext();
        int list = context.getResources().getIdentifier("geocode_cities", "raw", context.getPackageName());
        Properties cities = new Properties();
        try (Reader in = new InputStreamReader(context.getResources().openRawResource(list), "UTF-8")) {
            cities.load(in);
        } catch (Exception e) {
            return null;
        }
        String[] point = cities.getProperty(String.valueOf(name), "").split(",");
        return point.length == 2 ? new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1])) : null;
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
