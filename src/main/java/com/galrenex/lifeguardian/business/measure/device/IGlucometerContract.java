/*
 * Declares a glucometer presenter that returns its before and after areas as strings.
 */
package com.galrenex.lifeguardian.business.measure.device;

public interface IGlucometerContract  {


    interface IGlucometerPresenter {

        String getBeforeArea();

        String getAfterArea();
    }

}
