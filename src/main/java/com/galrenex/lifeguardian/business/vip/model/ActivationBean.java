package com.galrenex.lifeguardian.business.vip.model;

/**
 * Reply to an activation request; the caller reads nothing from it.
 */
public class ActivationBean {
}
