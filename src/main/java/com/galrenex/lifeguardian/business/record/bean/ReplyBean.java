/*
 * Carries a doctorSign and a reply string and is Parcelable, so it can be written into and rebuilt
 * from a Parcel with both fields kept in step.
 */
package com.galrenex.lifeguardian.business.record.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyBean implements Parcelable {

    private String doctorSign;
    private String reply;

    public ReplyBean() {
    }

    /**
     * Field order must match writeToParcel: doctorSign first, then reply; a mismatch swaps the two
     * strings on read.
     */
    protected ReplyBean(Parcel in) {
        doctorSign = in.readString();
        reply = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<ReplyBean> CREATOR = new Creator<ReplyBean>() {
        @Override
        public ReplyBean createFromParcel(Parcel in) {
            return new ReplyBean(in);
        }

        @Override
        public ReplyBean[] newArray(int size) {
            return new ReplyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorSign);
        dest.writeString(reply);
    }

    public String getDoctorSign() {
        return doctorSign;
    }

    public void setDoctorSign(String doctorSign) {
        this.doctorSign = doctorSign;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
