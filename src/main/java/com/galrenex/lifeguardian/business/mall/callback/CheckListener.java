package com.galrenex.lifeguardian.business.mall.callback;

/**
 * The interface Check listener.
 */
public interface CheckListener {
    /**
     * 选中多选框时发送对应的pos
     *
     * @param pos       对应的序号
     * @param isChecked 多选状态
     */
    void check(int pos, boolean isChecked);
}
