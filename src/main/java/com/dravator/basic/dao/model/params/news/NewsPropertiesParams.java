/*
 * Parameters for fetching the counters (reads, praises, comments) of several content items at
 * once: contentIds, a comma-separated list of "id_contentType" pairs such as "12_1,34_6". getMap
 * adds contentIds to the map the parent builds, leaving out contentIds when it is empty. The
 * Parcel data carries contentIds after the parent's data, and the Parcel constructor reads it back
 * in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsPropertiesParams extends BaseParam {

    private String contentIds;

    public NewsPropertiesParams() {
    }

    public String getContentIds() {
        return this.contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(contentIds)) {
            map.put("contentIds", contentIds);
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
        dest.writeString(this.contentIds);
    }

    public NewsPropertiesParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Creator<NewsPropertiesParams> CREATOR = new Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel source) {
            return new NewsPropertiesParams(source);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };
}
