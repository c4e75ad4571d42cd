/*
 * Request parameters for the shop items of a live playback, read from a static JSON document whose
 * URL is jsonUrl. The URL is not part of the query map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShopJsonParams extends BaseParam {

    /**
     * URL of the static JSON document to fetch.
     */
    private String jsonUrl;

    public ShopJsonParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    public ShopJsonParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Creator<ShopJsonParams> CREATOR = new Creator<ShopJsonParams>() {
        @Override
        public ShopJsonParams createFromParcel(Parcel source) {
            return new ShopJsonParams(source);
        }

        @Override
        public ShopJsonParams[] newArray(int size) {
            return new ShopJsonParams[size];
        }
    };
}
