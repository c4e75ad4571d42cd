/*
 * One picture or video attached to a tip, a report or a politics question: its path, thumbnail
 * path, width and height in pixels and fileType (1 picture, 2 video). The picture grids hand it on,
 * so it is Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes
 * them.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    private String path;
    private String path_s;
    private int imgW;
    private int imgH;
    private int fileType;

    public ImageInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ImageInfo(Parcel in) {
        this.path = in.readString();
        this.path_s = in.readString();
        this.imgW = in.readInt();
        this.imgH = in.readInt();
        this.fileType = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public int getImgH() {
        return imgH;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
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
        dest.writeString(this.path);
        dest.writeString(this.path_s);
        dest.writeInt(this.imgW);
        dest.writeInt(this.imgH);
        dest.writeInt(this.fileType);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
