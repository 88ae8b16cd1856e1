/*
 * Carries an id and a netPath string and is Parcelable, so it can be written into and rebuilt from
 * a Parcel with both fields in a fixed order.
 */
package com.galrenex.lifeguardian.business.record.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgBean implements Parcelable {

    private String id;
    private String netPath;

    public ImgBean() {
    }

    /**
     * Reads id then netPath, the same order writeToParcel writes them; swapping either side would
     * put each value in the other field.
     */
    protected ImgBean(Parcel in) {
        id = in.readString();
        netPath = in.readString();
    }

    public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
        @Override
        public ImgBean createFromParcel(Parcel in) {
            return new ImgBean(in);
        }

        @Override
        public ImgBean[] newArray(int size) {
            return new ImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(netPath);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }
}
