/*
 * Carries a single menu action string as a mutable event payload; the constructor sets it and the
 * setter may replace it later.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

public class DeviceMenuEvent {
    private String menuAction;

    public DeviceMenuEvent(String action){
        this.menuAction = action;
    }


    public String getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String menuAction) {
        this.menuAction = menuAction;
    }
}
