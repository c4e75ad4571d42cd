/*
 * One category of the leaders' pages: its id and name, shown as one tab. Parcelable, as the list
 * travels in the fragment's arguments; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderChannelBean implements Parcelable {

    private String id;
    private String name;

    public LeaderChannelBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderChannelBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<LeaderChannelBean> CREATOR = new Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel source) {
            return new LeaderChannelBean(source);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };
}
