package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * 更新健康评分
 */
public class UpdateHealthScoreEvent {
}
