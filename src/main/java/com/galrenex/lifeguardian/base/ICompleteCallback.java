package com.galrenex.lifeguardian.base;

/**
 * 回调接口
 * @param <K>
 */
public interface ICompleteCallback<K> {
    /**
     * Failures and empty results are handled by the presenter and never passed here.
     */
    void onSuccess(K response);
}
