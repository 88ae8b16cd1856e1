/*
 * Presenter contract that takes a weight string, returns a waist-hip rate and says whether testing
 * may start.
 */
package com.galrenex.lifeguardian.business.measure.device;

public interface IBodyFastCaleContract {

    interface IBodyFastCalePresenter {
        void setWeight(String weight);

        float getWaistHipRate();

        boolean deviceCanTest();

    }
}
