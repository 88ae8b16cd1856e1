/*
 * Declares the callbacks an activation-card fragment view must offer: activation success,
 * activation failure and toggling its button.
 */
package com.galrenex.lifeguardian.business.coupon;

import com.galrenex.lifeguardian.base.IBaseFragment;

public interface ICouponContact {
    interface IActivationCardFragment extends IBaseFragment {

        void activatedSuccess();

        void activatedFail();

        void setButtonClickable(boolean isClickable);
    }
}
