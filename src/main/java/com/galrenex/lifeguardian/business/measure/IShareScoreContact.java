/*
 * Holds the presenter contract, whose single method returns user info as a string array.
 */
package com.galrenex.lifeguardian.business.measure;

/**
 * @description: 接口类
 */

public interface IShareScoreContact {
    interface IShareScorePresenter {
        public String[] getUserInfo();
    }
}
