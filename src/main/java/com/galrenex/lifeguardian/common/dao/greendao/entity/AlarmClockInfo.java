/*
 * Holds one alarm of a habit reminder both as a greenDAO row and as a Parcelable, so the same
 * object can be stored in the database and passed between Android components. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. equals and hashCode
 * look only at hour and min, so collections treat two alarms set for the same time as one.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One alarm time of a habit reminder; alarms of one reminder share tag and tagIndex.
 */
@Entity
public class AlarmClockInfo implements Parcelable {
    /**
     * A null id lets the database assign the key when the row is inserted.
     */
    @Id
    private Long id;
    private String repeat;
    private String ringName;
    private String ringUrl;
    private String tag;
    private int hour;
    private int min;
    /** A new alarm is open: HabitManagerFragment schedules open alarms and cancels the others. */
    private boolean isOpen = true;
    private int imgResId;
    private int tagIndex;

    /**
     * Sets every field as given, including isOpen, so the field default of true applies only
     * through the no-argument constructor.
     */
    public AlarmClockInfo(Long id, String repeat, String ringName, String ringUrl, String tag, int hour, int min, boolean isOpen, int imgResId, int tagIndex) {
        this.id = id;
        this.repeat = repeat;
        this.ringName = ringName;
        this.ringUrl = ringUrl;
        this.tag = tag;
        this.hour = hour;
        this.min = min;
        this.isOpen = isOpen;
        this.imgResId = imgResId;
        this.tagIndex = tagIndex;
    }

    /**
     * Leaves isOpen true, the strings null and the ints 0.
     */
    public AlarmClockInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * getIsOpen/setIsOpen and isOpen/setOpen read and write the same field, so either pair may be
     * used.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * The ring time as "HH:mm", e.g. "07:05".
     */
    public String getTime() {
        return String.format("%02d:%02d", hour, min);
    }

    /**
     * Alarms of one reminder have distinct times, so two alarms are the same when their times are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlarmClockInfo that = (AlarmClockInfo) o;
        // id, tag, tagIndex, repeat and the ring fields are ignored, so an alarm whose ring was
        // changed still equals its old copy.
        return hour == that.hour && min == that.min;
    }

    @Override
    public int hashCode() {
        // Uses only the fields that equals compares, so equal alarms share a hash; 07:05 gives
        // 31*7+5 = 222.
        return 31 * hour + min;
    }

    protected AlarmClockInfo(Parcel in) {
        // The leading byte records whether id was present: 0 means null and no long follows, 1
        // means a long follows.
        id = in.readByte() == 0 ? null : in.readLong();
        repeat = in.readString();
        ringName = in.readString();
        ringUrl = in.readString();
        tag = in.readString();
        hour = in.readInt();
        min = in.readInt();
        // isOpen travels as one byte, and any non-zero value reads back as true.
        isOpen = in.readByte() != 0;
        imgResId = in.readInt();
        tagIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a field here needs the same change in the Parcel
        // constructor, or every later field is read from the wrong bytes.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(repeat);
        dest.writeString(ringName);
        dest.writeString(ringUrl);
        dest.writeString(tag);
        dest.writeInt(hour);
        dest.writeInt(min);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(imgResId);
        dest.writeInt(tagIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild alarms from a Parcel, one at a time or as a typed array.
     */
    public static final Creator<AlarmClockInfo> CREATOR = new Creator<AlarmClockInfo>() {
        @Override
        public AlarmClockInfo createFromParcel(Parcel in) {
            return new AlarmClockInfo(in);
        }

        @Override
        public AlarmClockInfo[] newArray(int size) {
            return new AlarmClockInfo[size];
        }
    };
}
