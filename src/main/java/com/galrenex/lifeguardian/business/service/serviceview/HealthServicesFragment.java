/*
 * BaseFragment subclass that adds no members; its constructor body is empty.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import com.galrenex.lifeguardian.base.BaseFragment;

public class HealthServicesFragment extends BaseFragment {

    public HealthServicesFragment() {

    }
}
