/*
 * Describes one channel's list file: the channel id, its code, the path of its JSON file and the
 * version of the list in it. The site info lists the published ones and the data layer keeps the
 * ones it stored locally, comparing versions to decide between the cache and a new fetch. Two
 * descriptors are equal when both id and code are equal, so a newer descriptor of the same channel
 * replaces the old one in a list.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ChannelJson implements Parcelable {

    private String id;
    private String code;
    private String jsonPath;
    private long version;

    public ChannelJson() {
    }

    public ChannelJson(String id, String code, String jsonPath, long version) {
        this.id = id;
        this.code = code;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChannelJson(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelJson)) {
            return false;
        }
        ChannelJson other = (ChannelJson) o;
        return TextUtils.equals(id, other.id) && TextUtils.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (code == null ? 0 : code.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
    }

    public static final Creator<ChannelJson> CREATOR = new Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel source) {
            return new ChannelJson(source);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };
}
