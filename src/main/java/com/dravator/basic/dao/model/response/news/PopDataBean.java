/*
 * The pop-up or floating entry of the site: a pop-up names its title and the page it opens (title,
 * url), a floating entry its own (floatTitle, floatUrl). Parcelable; the Parcel constructor reads
 * the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class PopDataBean implements Parcelable {

    private String title;
    private String url;
    private String floatTitle;
    private String floatUrl;

    public PopDataBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PopDataBean(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.floatTitle = in.readString();
        this.floatUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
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
        dest.writeString(this.title);
        dest.writeString(this.url);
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
