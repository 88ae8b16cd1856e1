package com.galrenex.lifeguardian.business.mall.callback;

/**
 * Asked once per position; returning true marks that position as selected by default.
 */
public interface OnInitSelectedPosition {
    /**
     * 设置默认的选的item的position
     *
     * @param position 对应的序号
     * @return true for default
     */
    boolean isSelectedPosition(int position);
}
