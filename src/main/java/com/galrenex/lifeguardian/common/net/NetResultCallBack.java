/*
 * Callback with three outcomes: a typed body on success, failure codes with raw JSON, or empty
 * data.
 */
package com.galrenex.lifeguardian.common.net;

public interface NetResultCallBack<K> {

    void onSuccess(K responseBody,String code);

    void onFailure(int resultCode,String code,String json);

    void onDataEmpty(String data,String code);
}
