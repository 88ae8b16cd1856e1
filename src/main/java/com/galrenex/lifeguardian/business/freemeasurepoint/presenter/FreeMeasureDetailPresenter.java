/*
 * Presenter for the measure point detail screen, built by the detail fragment with the fragment
 * itself as its view. The fragment dials the point and starts navigation through its own click
 * handlers.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.freemeasurepoint.IFreeMeasureDetailContract;

public class FreeMeasureDetailPresenter extends BasePresenter implements IFreeMeasureDetailContract.IFreeMeasureDetailPresenter {

    private IFreeMeasureDetailContract.IFreeMeasureDetailView mView;

    public FreeMeasureDetailPresenter(IFreeMeasureDetailContract.IFreeMeasureDetailView view) {
        mView = view;
    }

    @Override
    public void callPhone(String phone_number) {

    }

    @Override
    public void navigationMap() {

    }
}
