/*
 * Declares an Ecg presenter whose only method, getCiphertext, takes and returns nothing.
 */
package com.galrenex.lifeguardian.business.measure.device;

public interface IEcgContract {

    interface IEcgPresenter {
        void getCiphertext();
    }
}
