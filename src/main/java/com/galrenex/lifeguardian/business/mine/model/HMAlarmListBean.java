/*
 * Groups a list of AlarmClockInfo entries under shared display fields and keeps those entries in
 * step with the bean. Most setters store the value on the bean and then copy it into every entry
 * of data. setAllTimes gives each entry its own hour and minute instead. The bean is Parcelable,
 * so the fields written and read must stay in the same order.
 */
package com.galrenex.lifeguardian.business.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;

import java.util.List;

public class HMAlarmListBean implements Parcelable {

    private String tag;
    private String times;
    private String ringName;
    private String ringUrl;
    private int tagIndex;
    private boolean isOpen;
    private int imgResId;
    private String weekDay;

    /**
     * The entries each setter copies into. setData only stores the reference, so values set before
     * setData are not pushed into the list assigned later.
     */
    private List<AlarmClockInfo> data;

    /**
     * Reads in the exact order writeToParcel writes, with tagIndex after weekDay rather than in
     * declaration order, so both methods must change together.
     */
    protected HMAlarmListBean(Parcel in) {
        tag = in.readString();
        times = in.readString();
        ringName = in.readString();
        ringUrl = in.readString();
        isOpen = in.readByte() != 0;
        imgResId = in.readInt();
        weekDay = in.readString();
        tagIndex = in.readInt();
        data = in.createTypedArrayList(AlarmClockInfo.CREATOR);
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
        // When data is null or empty, only the bean's own field changes; the other copying setters
        // follow the same pattern.
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setTagIndex(tagIndex);
        }
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setRingName(ringName);
        }
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setRingUrl(ringUrl);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setOpen(open);
        }
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setImgResId(imgResId);
        }
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            // weekDay is written into each entry's repeat field, not a field of the same name.
            datum.setRepeat(weekDay);
        }
    }

    public String getTimes() {
        return times;
    }

    /**
     * Pairs values[i] with data[i] and splits on a colon, so "07:30" gives hour 7 and minute 30.
     * Nothing changes if data is null or empty, or if the sizes differ. A string without a colon
     * or with non-numeric parts throws. The times field is left untouched.
     */
    public void setAllTimes(List<String> values) {
        if (data == null || data.size() == 0 || values.size() != data.size()){
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            AlarmClockInfo info = data.get(i);
            String[] split = values.get(i).split(":");
            info.setHour(Integer.parseInt(split[0]));
            info.setMin(Integer.parseInt(split[1]));
        }
    }

    /**
     * Only stores the display string; the entries' hour and minute are set through setAllTimes.
     */
    public void setTotalTimes(String times) {
        this.times = times;
    }

    public HMAlarmListBean() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        if (data == null || data.size() == 0){
            return;
        }
        for (AlarmClockInfo datum : data) {
            datum.setTag(tag);
        }
    }

    public List<AlarmClockInfo> getData() {
        return data;
    }

    public void setData(List<AlarmClockInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(times);
        dest.writeString(ringName);
        dest.writeString(ringUrl);
        // Parcel has no boolean writer here, so the flag goes out as byte 1 or 0, and the reader
        // treats any nonzero byte as true.
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(imgResId);
        dest.writeString(weekDay);
        dest.writeInt(tagIndex);
        // Pairs with createTypedArrayList(AlarmClockInfo.CREATOR) in the parcel constructor.
        dest.writeTypedList(data);
    }

    public static final Creator<HMAlarmListBean> CREATOR = new Creator<HMAlarmListBean>() {
        @Override
        public HMAlarmListBean createFromParcel(Parcel in) {
            return new HMAlarmListBean(in);
        }

        @Override
        public HMAlarmListBean[] newArray(int size) {
            return new HMAlarmListBean[size];
        }
    };
}
