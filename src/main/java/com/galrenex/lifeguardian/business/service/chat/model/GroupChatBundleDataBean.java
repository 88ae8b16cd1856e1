/*
 * Carries an imId, a lessonName and a serveGroupId, and can be flattened into an Android Parcel
 * and rebuilt from one, so it can travel inside a Bundle or Intent. writeToParcel writes the three
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The no-argument constructor plus setters build an instance directly.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupChatBundleDataBean implements android.os.Parcelable{

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side alone
     * would put values into the wrong fields.
     */
    protected GroupChatBundleDataBean(Parcel in) {
        imId = in.readString();
        lessonName = in.readString();
        serveGroupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imId);
        dest.writeString(lessonName);
        dest.writeString(serveGroupId);
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery looks this up to rebuild instances, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<GroupChatBundleDataBean> CREATOR = new Creator<GroupChatBundleDataBean>() {
        @Override
        public GroupChatBundleDataBean createFromParcel(Parcel in) {
            return new GroupChatBundleDataBean(in);
        }

        @Override
        public GroupChatBundleDataBean[] newArray(int size) {
            return new GroupChatBundleDataBean[size];
        }
    };

    private String imId;
    private String lessonName;
    private String serveGroupId;

    public String getImId() {
        return imId;
    }

    public void setImId(String lessonId) {
        this.imId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getServeGroupId() {
        return serveGroupId;
    }

    public void setServeGroupId(String serveGroupId) {
        this.serveGroupId = serveGroupId;
    }



    public GroupChatBundleDataBean() {
    }


}
