/*
 * Receives a row's adapter position when its on/off switch is toggled on or off.
 */
package com.galrenex.lifeguardian.business.family;

public interface ISwitchViewCallBack {
    void swViewToggleToOn(int position);
    void swViewToggleToOff(int position);
}
