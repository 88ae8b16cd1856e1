/*
 * Presenter contract that loads the VIP services of a given user.
 */
package com.galrenex.lifeguardian.business.vip;

/**
 * 获取用户的VIP服务
 */
public interface IGetUserVipServePresenter {

    void getUserVipServe(String userId);
}
