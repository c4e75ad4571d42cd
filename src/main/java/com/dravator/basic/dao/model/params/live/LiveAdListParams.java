/*
 * Request parameters for a live event's advertisement list or advertisement detail, both read from
 * a static JSON document. The document's URL is what the repository fetches; it is not part of the
 * query map. The URL is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveAdListParams extends BaseParam {

    /**
     * URL of the static JSON document to fetch.
     */
    private String jsonUrl;

    public LiveAdListParams() {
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

    public LiveAdListParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Creator<LiveAdListParams> CREATOR = new Creator<LiveAdListParams>() {
        @Override
        public LiveAdListParams createFromParcel(Parcel source) {
            return new LiveAdListParams(source);
        }

        @Override
        public LiveAdListParams[] newArray(int size) {
            return new LiveAdListParams[size];
        }
    };
}
