/*
 * Holds one body-temperature history row as four strings (reading, range, status and time) for a
 * multi-item list adapter. Its only behaviour is the fixed item type.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryTemperatureRcyBean implements MultiItemEntity {
    /**
     *
     *  体温model
     *        param = [temperatureArea, tv_nomal, tv_timedhm, temperature]String
     */

    private String temperatureArea;/*体温数值范围 */
    private String tv_nomal;/*正常 */
    private String tv_timedhm;/*时间 */
    private String temperature;/*温度 */

    public String getTemperatureArea() {
        return temperatureArea;
    }

    public void setTemperatureArea(String temperatureArea) {
        this.temperatureArea = temperatureArea;
    }

    public String getTv_nomal() {
        return tv_nomal;
    }

    public void setTv_nomal(String tv_nomal) {
        this.tv_nomal = tv_nomal;
    }

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns the constant view type the adapter uses to choose this row's layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }

}
