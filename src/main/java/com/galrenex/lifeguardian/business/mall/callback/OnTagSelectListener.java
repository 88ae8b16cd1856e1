package com.galrenex.lifeguardian.business.mall.callback;

import com.galrenex.lifeguardian.business.mall.widge.FlowTagLayout;

import java.util.List;

/**
 * 选中监听传递,使用List<Integer>回传
 */
public interface OnTagSelectListener {
    /**
     * 监听语句
     *
     * @param parent      FlowTagLayout
     * @param selectedList 对应的序号
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
