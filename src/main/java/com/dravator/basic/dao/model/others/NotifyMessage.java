/*
 * A notification message that the push service hands to the main screen in an Intent extra: the
 * id and title of the content it announces. Parcelable; the Parcel constructor reads the fields
 * in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {

    private String id;
    private String title;

    public NotifyMessage() {
    }

    public NotifyMessage(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NotifyMessage(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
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
