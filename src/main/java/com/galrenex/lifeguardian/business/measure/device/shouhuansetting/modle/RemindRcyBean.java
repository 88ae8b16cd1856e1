/*
 * Holds one reminder (time, repeat text, thing, opened flag and a number) and carries it through a
 * Parcel, which lets the edit fragment receive it as a bundle argument.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindRcyBean implements Parcelable{
    private String remindTime;
    private String timeMsg;
    private String thing;
    private boolean isOpend;
    private int settingNum;

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected RemindRcyBean(Parcel in) {
        remindTime = in.readString();
        timeMsg = in.readString();
        thing = in.readString();
        // The flag travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        isOpend = in.readByte() != 0;
        settingNum = in.readInt();
    }

    public static final Creator<RemindRcyBean> CREATOR = new Creator<RemindRcyBean>() {
        @Override
        public RemindRcyBean createFromParcel(Parcel in) {
            return new RemindRcyBean(in);
        }

        @Override
        public RemindRcyBean[] newArray(int size) {
            return new RemindRcyBean[size];
        }
    };

    public boolean isOpend() {
        return isOpend;
    }

    public void setOpend(boolean opend) {
        isOpend = opend;
    }

    public RemindRcyBean() {
    }


    public int getSettingNum() {
        return settingNum;
    }

    public void setSettingNum(int settingNum) {
        this.settingNum = settingNum;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }


    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remindTime);
        dest.writeString(timeMsg);
        dest.writeString(thing);
        dest.writeByte((byte) (isOpend ? 1 : 0));
        dest.writeInt(settingNum);
    }
}
