/*
 * Names another site whose configuration is needed, for content that belongs to a different site.
 * The repository builds the site's configuration file path from otherSite; it is also sent as a
 * parameter. getMap adds otherSite to the map the parent builds, leaving out otherSite when it is
 * empty. The Parcel data carries otherSite after the parent's data, and the Parcel constructor
 * reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OtherSiteParams extends BaseParam {

    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return this.otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(otherSite)) {
            map.put("otherSite", otherSite);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.otherSite);
    }

    public OtherSiteParams(Parcel in) {
        super(in);
        this.otherSite = in.readString();
    }

    public static final Creator<OtherSiteParams> CREATOR = new Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel source) {
            return new OtherSiteParams(source);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };
}
