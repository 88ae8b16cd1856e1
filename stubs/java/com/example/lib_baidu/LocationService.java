// Stand-in for the map module's location service (built on the Baidu location SDK, which needs
// native libraries and Baidu's servers). The fix comes from a setting: the system property
// "lifeguardian.location" as "latitude,longitude,city[,cityCode]". Once started, it reports that
// fix on the main thread, or a failure when the setting is unset or unreadable.
package com.example.lib_baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

public class LocationService {
    public static final String LOCATION_PROPERTY = "lifeguardian.location";

    public interface OnReturnCityListener {
        void onReturnCityListener(BDLocation location);

        void onLocationFailure(String errorMsg);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnReturnCityListener listener;
    private boolean started;

    public LocationService(Context context) {
    }

    public void setOnReturnCityListener(OnReturnCityListener listener) {
        this.listener = listener;
    }

    public void onStart() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                BDLocation location = readSetting();
                if (location != null) {
                    listener.onReturnCityListener(location);
                } else {
                    listener.onLocationFailure("定位失败");
                }
            }
        });
    }

    public void onStop() {
        started = false;
    }

    private static BDLocation readSetting() {
        String value = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = value.split(",");
        if (parts.length < 3) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts[2].trim(), parts.length > 3 ? parts[3].trim() : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
