/*
 * The pop-up or floating entry of the site: its title and the page it opens (floatTitle,
 * floatUrl). Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes
 * them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class PopDataBean implements Parcelable {

    private String floatTitle;
    private String floatUrl;

    public PopDataBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PopDataBean(Parcel in) {
        this.floatTitle = in.readString();
        this.floatUrl = in.readString();
    }

    public String getFloatTitle() {
        return floatTitle;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.floatTitle);
        dest.writeString(this.floatUrl);
    }

    public static final Creator<PopDataBean> CREATOR = new Creator<PopDataBean>() {
        @Override
        public PopDataBean createFromParcel(Parcel source) {
            return new PopDataBean(source);
        }

        @Override
        public PopDataBean[] newArray(int size) {
            return new PopDataBean[size];
        }
    };
}
