/*
 * Rates a measured value against stored reference ranges and returns a Chinese label. A helper
 * built with a parameter key looks up that key's range once, and checkDataState(float) passes the
 * range's four thresholds to getHealthValueStatus, which maps the value to a HealthRank. The
 * three-argument checkDataState compares against a plain min and max instead, and
 * getVitalCapacityNum scans every vital capacity range for a score.
 */
package com.galrenex.lifeguardian.business.measure;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.VitalCapacityAreaManager;
import com.tool.util.DataUtils;

import java.util.Iterator;
import java.util.List;

/**
 * @description: 数据判断 辅助类
 */

public class DeviceDataHelper {
    public static final String NORMAL = "正常";
    /**
     * 偏低
     */
    public static final String LOW = "偏低";
    /**
     * 高
     */
    public static final String HIGH = "高";
    public static final String TOO_HIGH = "偏高";
    public static final String TOO_LOW = "低";
    private String TAG = this.getClass().getSimpleName();
    private HearthArea area;
    private String param;

    public DeviceDataHelper() {

    }

    /**
     * Loads the range for this key once so checkDataState(float) can reuse it; the no-argument
     * constructor leaves the range null.
     */
    public DeviceDataHelper(String param) {
        this.param = param;
        if (area == null) {
            area = getHearthArea(param);
        }
    }

    /**
     * 心率类
     */
    public String checkDataState(float data, String min, String max) {
        // Both bounds are inclusive: with min 60 and max 100, both 60 and 100 are NORMAL, 59 is
        // LOW and 101 is TOO_HIGH.
        if (data >= Float.valueOf(min) && data <= Float.valueOf(max)) {
            return NORMAL;
        } else if (data < Float.valueOf(min)) {
            return LOW;
        } else {
            return TOO_HIGH;
        }
    }

    public String checkDataState(float data) {
        if (area != null) {
            HealthRank rank = getHealthValueStatus(area.getMin(), area.getLess(), area.getMore(), area.getMax(), data);
            return rank.getRankDescription();
        }
        // Null when no range is held, as after the no-argument constructor.
        return null;
    }


    public HearthArea getHearthArea() {
        return area;
    }

    public static HearthArea getHearthArea(String param) {
        return HearthAreaManager.getInstance().query(param);
    }


    public String getVitalCapacityNum(float param) {
        List<VitalCapacityArea> area = VitalCapacityAreaManager.getInstance().queryAll();
        for (VitalCapacityArea vcArea : area) {
            // Bounds are inclusive and the list is scanned in order, so a value on a boundary
            // shared by two ranges gets the first range's score.
            if (param >= getArea_Min(vcArea.getArea()) && param <= getArea_Max(vcArea.getArea())) {
                return vcArea.getScore();
            }
        }
        // An empty string means no range contained the value.
        return "";
    }

    /**
     * Uses the first piece of the split range string as the lower bound; getArea_Max uses the
     * second piece as the upper bound.
     */
    private double getArea_Min(String param) {
        String[] pars = DataUtils.splitString(param);
        return Double.valueOf(pars[0]);
    }

    private double getArea_Max(String param) {
        String[] pars = DataUtils.splitString(param);
        return Double.valueOf(pars[1]);
    }

    /**
     * Five ranks valued 1 to 5 from lowest to highest; less lies further below normal than min,
     * and more lies further above normal than max.
     */
    public enum HealthRank {
        less(1, TOO_LOW),
        min(2, "偏低"),
        normal(3, NORMAL),
        max(4, "偏高"),
        more(5, HIGH);
        private int _value;
        private String _name;

        HealthRank(int value, String name) {
            this._value = value;
            this._name = name;
        }

        public int getRankValue() {
            return _value;
        }

        public String getRankDescription() {
            return _name;
        }
    }

    /**
     * Thresholds rejected by DataUtils.checkStrNotNull are skipped. With less 50, min 60, max 100
     * and more 120: 45 gives less, 55 gives min, 80 gives normal, 110 gives max and 130 gives
     * more.
     */
    protected HealthRank getHealthValueStatus(String min, String less, String more, String max, Float value) {
        // A null value ranks normal; checkDataState(float) never passes null because it boxes a
        // primitive.
        if (null == value) {
            return HealthRank.normal;
        }
        // Order matters: less is tested before min and more before max, so a value under both
        // lower thresholds ranks less. Comparisons are strict, so a value equal to a threshold
        // stays normal.
        if (DataUtils.checkStrNotNull(less)) {
            Float less_data = Float.valueOf(less);
            if (value < less_data) {
                return HealthRank.less;
            }
        }
        if (DataUtils.checkStrNotNull(min)) {
            Float min_data = Float.valueOf(min);
            if (value < min_data) {
                return HealthRank.min;
            }
        }

        if (DataUtils.checkStrNotNull(more)) {
            Float more_data = Float.valueOf(more);
            if (value > more_data) {
                return HealthRank.more;
            }

        }
        if (DataUtils.checkStrNotNull(max)) {
            Float max_data = Float.valueOf(max);
            if (value > max_data) {
                return HealthRank.max;
            }
        }
        return HealthRank.normal;
    }

}
