/*
 * Fetches ECG key material from the server with a GET to Config.Address + "application/" + ID.
 * When the JSON reply has an "encrypt" field, its value is handed to a new BleToothHelper through
 * setEcgEncrypt. A network error, a reply without that field or unparseable JSON all lead to
 * EcgAlgorithm.initFilePath instead. The class does not extend BasePresenter and holds no view.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import android.util.Log;

import com.dreamliner.simplifyokhttp.OkHttpUtils;
import com.galrenex.lifeguardian.business.measure.device.IEcgContract;
import com.tool.net.okHttp.GenericsCallback;
import com.jalvinor.bluetooth.ble.BleToothHelper;
import com.jalvinor.bluetooth.ble.algorithm.EcgAlgorithm;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EcgPresenter implements IEcgContract.IEcgPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Built once per instance from the configured base address.
     */
    private final String URL = com.galrenex.lifeguardian.config.Config.Address + "application/";
    private final String ID = "YOUR_APP_ID";

    @Override
    public void getCiphertext() {

        OkHttpUtils.get().url(URL + ID).build().execute(new GenericsCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage, Call call, Exception e) {
                Log.e(TAG, "errorMes==" + errorMessage);

                // On a network error the ECG algorithm is set up with initFilePath instead.
                EcgAlgorithm.getInstance().initFilePath();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "response received");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("encrypt")) {
                        String encrypt = jsonObject.getString("encrypt");
                        // The key goes to a BleToothHelper created just for this call.
                        BleToothHelper bleToothHelper = new BleToothHelper();
                        bleToothHelper.setEcgEncrypt(encrypt);
                    } else {
                        EcgAlgorithm.getInstance().initFilePath();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON takes the same fallback as a missing "encrypt" field.
                    EcgAlgorithm.getInstance().initFilePath();
                }


            }
        });
    }
}
