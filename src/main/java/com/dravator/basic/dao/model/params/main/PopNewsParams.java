/*
 * Names the JSON file that holds the pop-up news; the repository fetches jsonUrl directly, so
 * nothing is added to the map. The Parcel data carries jsonUrl after the parent's data, and the
 * Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PopNewsParams extends BaseParam {

    private String jsonUrl;

    public PopNewsParams() {
    }

    public String getJsonUrl() {
        return this.jsonUrl;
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

    public PopNewsParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Creator<PopNewsParams> CREATOR = new Creator<PopNewsParams>() {
        @Override
        public PopNewsParams createFromParcel(Parcel source) {
            return new PopNewsParams(source);
        }

        @Override
        public PopNewsParams[] newArray(int size) {
            return new PopNewsParams[size];
        }
    };
}
