/*
 * One convenience service as the service lists and the service search return it: name, icon,
 * cover, description, a type (1 a web page at url) and its url. It is parceled inside service groups;
 * the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceBean implements Parcelable, ig.ShortVideoStats {
    private String servicename;
    private String icon;
    private String mCoverImg_s;
    private String description;
    private int type;
    private String url;

    public ServiceBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ServiceBean(Parcel in) {
        this.servicename = in.readString();
        this.icon = in.readString();
        this.mCoverImg_s = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
    }

    public String getServicename() {
        return servicename;
    }

    /** The name the local search matches the keyword against. */
    @Override
    public String getName() {
        return servicename;
    }

    public String getIcon() {
        return icon;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.servicename);
        dest.writeString(this.icon);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
