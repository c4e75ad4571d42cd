/*
 * Names the JSON file that holds the news version information; the repository fetches jsonPath
 * directly, so nothing is added to the map. The Parcel data carries jsonPath after the parent's
 * data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsVersionParams extends BaseParam {

    private String jsonPath;

    public NewsVersionParams() {
    }

    public String getJsonPath() {
        return this.jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    public NewsVersionParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public static final Creator<NewsVersionParams> CREATOR = new Creator<NewsVersionParams>() {
        @Override
        public NewsVersionParams createFromParcel(Parcel source) {
            return new NewsVersionParams(source);
        }

        @Override
        public NewsVersionParams[] newArray(int size) {
            return new NewsVersionParams[size];
        }
    };
}
