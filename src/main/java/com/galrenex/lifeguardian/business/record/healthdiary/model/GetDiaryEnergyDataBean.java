/*
 * Holds energy totals by day: a list in which each entry pairs a date string with a diet energy
 * value and a sport energy value, all kept as strings.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

/**
 * 功能：获取每天记录的能量信息
 */

public class GetDiaryEnergyDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day's entry; callers must parse both energy values before doing any arithmetic with
     * them.
     */
    public static class DataBean {

        private String energyDate;
        private String dietEnergy;
        private String sportEnergy;

        public String getEnergyDate() {
            return energyDate;
        }

        public void setEnergyDate(String energyDate) {
            this.energyDate = energyDate;
        }

        public String getDietEnergy() {
            return dietEnergy;
        }

        public void setDietEnergy(String dietEnergy) {
            this.dietEnergy = dietEnergy;
        }

        public String getSportEnergy() {
            return sportEnergy;
        }

        public void setSportEnergy(String sportEnergy) {
            this.sportEnergy = sportEnergy;
        }
    }
}
