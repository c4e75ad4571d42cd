/*
 * A topic a circle post is tagged with, shown by its name. It is parceled inside the post; the
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTopicData implements Parcelable {
    private String topicName;

    public PostTopicData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PostTopicData(Parcel in) {
        this.topicName = in.readString();
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
    }

    public static final Creator<PostTopicData> CREATOR = new Creator<PostTopicData>() {
        @Override
        public PostTopicData createFromParcel(Parcel source) {
            return new PostTopicData(source);
        }

        @Override
        public PostTopicData[] newArray(int size) {
            return new PostTopicData[size];
        }
    };
}
