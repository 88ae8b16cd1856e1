package com.galrenex.lifeguardian.business.service.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who the single chat screen talks to, passed as a Parcelable in the chat bundle.
 */
public class SingleChatBundleDataBean implements Parcelable {

    private String imUserName;
    private String orderId;
    private String userId;
    private String realName;
    private String code;
    private String avatar;

    public SingleChatBundleDataBean() {
    }

    protected SingleChatBundleDataBean(Parcel in) {
        imUserName = in.readString();
        orderId = in.readString();
        userId = in.readString();
        realName = in.readString();
        code = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imUserName);
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeString(realName);
        dest.writeString(code);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
