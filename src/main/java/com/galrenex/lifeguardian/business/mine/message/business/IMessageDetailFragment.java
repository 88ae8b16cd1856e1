/*
 * Adds finishing the host and checking whether it is finishing.
 */
package com.galrenex.lifeguardian.business.mine.message.business;

import com.galrenex.lifeguardian.base.IBaseFragment;

public interface IMessageDetailFragment extends IBaseFragment {
    void finish();

    boolean isFinishing();
}
