/*
 * One material submitted to an activity with an upload request: its type (3 a video), title, URL and
 * cover URL. It travels inside the request's parameters, so it is Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialBean implements Parcelable {
    private int type;
    private String title;
    private String url;
    private String coverUrl;

    public MaterialBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MaterialBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.coverUrl = in.readString();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.coverUrl);
    }

    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
