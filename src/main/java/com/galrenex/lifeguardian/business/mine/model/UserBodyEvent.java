/*
 * Carries a string-to-string map of body info. The setter keeps the given map reference, so later
 * changes to that map show through the getter.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.Map;

public class UserBodyEvent {

    private Map<String,String> userBodyInfo;

    public Map<String,String> getUserBodyInfo() {
        return userBodyInfo;
    }

    public void setUserBodyInfo(Map<String,String> userBodyInfo) {
        this.userBodyInfo = userBodyInfo;
    }
}
