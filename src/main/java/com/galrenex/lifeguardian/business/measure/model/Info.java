/*
 * Mutable holder pairing an int portrait id with a float distance; ScanFragment fills eight of
 * these, keyed 0 to 7, when its view is created.
 */
package com.galrenex.lifeguardian.business.measure.model;

public class Info{
    private int portraitId;

    /**
     * 距离
     */
    private float distance;


    public int getPortraitId() {
        return portraitId;
    }

    public void setPortraitId(int id) {
        portraitId = id;

    }

    public void setDistance(float mydistance) {
        distance = mydistance;

    }


    public float getDistance() {
        return distance;
    }


}
