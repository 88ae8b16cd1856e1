/*
 * Holds one row of the weekday picker: a day label and whether it is ticked. The same class also
 * works as a Comparator that orders day labels by their position in the repeatType string array
 * resource. A list of labels sorted with it therefore follows the array's order, not alphabetical
 * order.
 */
package com.galrenex.lifeguardian.business.family.model;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;

import java.util.Comparator;

/**
 * 星期选择列表适配器的数据
 */
public class WeekDialogRcyBean implements Comparator<String> {
    /**
     * 是否被选中
     */
    private boolean select;

    /**
     * 选中的星期  周一 周二
     */
    private String day;

    private String[] arrayWeek;

    public WeekDialogRcyBean() {
        // The array is read from application resources on each construction, so MyApplication's
        // instance must be available when a bean is created.
        arrayWeek = MyApplication.getInstance().getResources().getStringArray(R.array.repeatType);
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * 按数组中的位置排序,和数组顺序保持一致
     */
    @Override
    public int compare(String day1, String day2) {
        // A label that is not in the array keeps the value length, so it sorts after every known
        // day. Matching ignores case, and if a label appears twice the later index wins. For
        // example, with seven entries an unknown label gets 7 and the label at index 2 gets 2, so
        // compare returns 5.
        int ai = arrayWeek.length;
        int bi = arrayWeek.length;
        for (int i = 0; i < arrayWeek.length; i++) {
            if (arrayWeek[i].equalsIgnoreCase(day1)) {
                ai = i;
            }
            if (arrayWeek[i].equalsIgnoreCase(day2)) {
                bi = i;
            }
        }
        return ai - bi;
    }
}
