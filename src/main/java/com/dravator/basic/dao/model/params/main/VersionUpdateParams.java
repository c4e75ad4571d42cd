/*
 * Names the JSON file that describes the latest app version; the repository fetches jsonUrl
 * directly, so nothing is added to the map. The Parcel data carries jsonUrl after the parent's
 * data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class VersionUpdateParams extends BaseParam {

    private String jsonUrl;

    public VersionUpdateParams() {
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

    public VersionUpdateParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Creator<VersionUpdateParams> CREATOR = new Creator<VersionUpdateParams>() {
        @Override
        public VersionUpdateParams createFromParcel(Parcel source) {
            return new VersionUpdateParams(source);
        }

        @Override
        public VersionUpdateParams[] newArray(int size) {
            return new VersionUpdateParams[size];
        }
    };
}
