/*
 * Listener for SwitchView toggles: turning on passes the switch, two info strings, a function
 * group and a list position, while turning off passes only the position.
 */
package com.galrenex.lifeguardian.customview.view_interface;

import com.galrenex.lifeguardian.customview.SwitchView;

public interface IswViewStateChangeListener {
    void swViewToggleToOn(SwitchView switchView,String info,String info2,String funcGroup,int position);
    void swViewToggleToOff(int position);
}
