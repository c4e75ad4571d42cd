/*
 * A notification message that the push service hands to the main screen in an Intent extra: the
 * id, title and content type of the content it announces. Parcelable; the Parcel constructor reads the fields
 * in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {

    private String id;
    private String title;
    private int contentType;

    public NotifyMessage() {
    }

    public NotifyMessage(String id, String title, int contentType) {
        this.id = id;
        this.title = title;
        this.contentType = contentType;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NotifyMessage(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.contentType = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getContentType() {
        return contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.contentType);
    }

    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
