/*
 * Callback that reports an item click with two positions: a current one and the clicked one.
 */
package com.galrenex.lifeguardian.business.mall.callback;

public interface RvGoodShowListener {
    void onItemClick(int currentPosition, int position);
}
