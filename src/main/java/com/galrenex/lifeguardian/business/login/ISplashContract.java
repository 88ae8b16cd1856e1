/*
 * Declares a splash presenter that answers whether the app is being opened for the first time.
 */
package com.galrenex.lifeguardian.business.login;

public interface ISplashContract {

    interface ISplashPresenter {

        /*
        * 是否是第一次进入*/
        boolean isFirstIn();
    }

    interface ISplashFragment {


    }
}
