/*
 * Parameters for removing collected (bookmarked) items: contentIds, one id or several joined with
 * commas. The repository splits it again to clear each id's local collect state. getMap adds
 * contentIds to the map the parent builds, leaving out contentIds when it is empty. The Parcel
 * data carries contentIds after the parent's data, and the Parcel constructor reads it back in the
 * same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CancelCollectParams extends BaseParam {

    private String contentIds;

    public CancelCollectParams() {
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

    public CancelCollectParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Creator<CancelCollectParams> CREATOR = new Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel source) {
            return new CancelCollectParams(source);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };
}
