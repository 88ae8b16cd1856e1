/*
 * Carries six strings between Android components as a Parcelable. writeToParcel writes the fields
 * one after another, and the Parcel constructor, which CREATOR calls, reads them back in that same
 * sequence.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a single chat screen is opened with (under "SerializableBean"): the other side's IM user
 * name, real name and avatar, the service code ("0" means no countdown), their user id and the
 * order the chat belongs to.
 */
public class SingleChatBundleDataBean implements Parcelable {
    private String imUserName;
    private String realName;
    private String avatar;
    private String code;
    private String userId;
    private String orderId;

    /**
     * Empty constructor for building the object with setters before parcelling; all fields start
     * null.
     */
    public SingleChatBundleDataBean() {
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected SingleChatBundleDataBean(Parcel in) {
        imUserName = in.readString();
        realName = in.readString();
        avatar = in.readString();
        code = in.readString();
        userId = in.readString();
        orderId = in.readString();
    }

    /**
     * A new field needs a write here and a read at the matching position in the Parcel
     * constructor, or every later field reads the wrong value. Parcel writes null strings and
     * reads them back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imUserName);
        dest.writeString(realName);
        dest.writeString(avatar);
        dest.writeString(code);
        dest.writeString(userId);
        dest.writeString(orderId);
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<SingleChatBundleDataBean> CREATOR = new Creator<SingleChatBundleDataBean>() {
        @Override
        public SingleChatBundleDataBean createFromParcel(Parcel in) {
            return new SingleChatBundleDataBean(in);
        }

        @Override
        public SingleChatBundleDataBean[] newArray(int size) {
            return new SingleChatBundleDataBean[size];
        }
    };

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
