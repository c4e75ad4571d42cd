/*
 * One push message in the user's message list: id, title, text, the content it opens (contentId,
 * contentType, url), its type ("1" opens the content), the creation time and, for a timed push
 * (isTiming 1), the time it was sent at. The list hands it to the detail screen in an Intent, so it
 * is Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgChildEntity implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String contentId;
    private int contentType;
    private String url;
    private String type;
    private String createtime;
    private int isTiming;
    private String timing;

    public PushMsgChildEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PushMsgChildEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.url = in.readString();
        this.type = in.readString();
        this.createtime = in.readString();
        this.isTiming = in.readInt();
        this.timing = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.url);
        dest.writeString(this.type);
        dest.writeString(this.createtime);
        dest.writeInt(this.isTiming);
        dest.writeString(this.timing);
    }

    public static final Creator<PushMsgChildEntity> CREATOR = new Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(Parcel source) {
            return new PushMsgChildEntity(source);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}
