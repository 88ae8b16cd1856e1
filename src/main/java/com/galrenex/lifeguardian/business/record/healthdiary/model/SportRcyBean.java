/*
 * Holds one sport entry under a header in the two-level sport list: sport name, duration, start
 * time and energy, all as strings shown exactly as given.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.SportRecordMultiAdapter;

/**
 * 功能：二级条目
 */

public class SportRcyBean implements MultiItemEntity {

    private String sportName;
    private String durationTime;
    private String startTime;
    private String energy;

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    /**
     * Returns TYPE_LEVEL_2, so SportRecordMultiAdapter inflates item_record_sport for this bean
     * and casts it back to SportRcyBean when binding.
     */
    @Override
    public int getItemType() {
        return SportRecordMultiAdapter.TYPE_LEVEL_2;
    }
}
