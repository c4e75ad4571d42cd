/*
 * Request parameters for the list of gifts a viewer can send, read from a static JSON document
 * whose URL is jsonUrl. The URL is not part of the query map; it is parceled after the parent's
 * data.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetGiftListParams extends BaseParam {

    /**
     * URL of the static JSON document to fetch.
     */
    private String jsonUrl;

    public GetGiftListParams() {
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

    public GetGiftListParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Creator<GetGiftListParams> CREATOR = new Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel source) {
            return new GetGiftListParams(source);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };
}
