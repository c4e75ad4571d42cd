/*
 * One picture (fileType 1) or video of a circle post: its id on the server, its path and, for a
 * video, its cover. It is parceled inside the post; the Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostFileData implements Parcelable {
    private String id;
    private String path;
    private String coverImg;
    private int fileType;

    public PostFileData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PostFileData(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.coverImg = in.readString();
        this.fileType = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getFileType() {
        return fileType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.coverImg);
        dest.writeInt(this.fileType);
    }

    public static final Creator<PostFileData> CREATOR = new Creator<PostFileData>() {
        @Override
        public PostFileData createFromParcel(Parcel source) {
            return new PostFileData(source);
        }

        @Override
        public PostFileData[] newArray(int size) {
            return new PostFileData[size];
        }
    };
}
