/*
 * Parameters for removing news from the user's collection: contentIds, one id or several joined
 * with commas, and the user id, both given to the constructor. The API splits the ids again to
 * clear each local collect state. getMap adds contentIds, and userId when one was set, to the map
 * the parent builds; empty values are left out. The Parcel data carries contentIds after the
 * parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CancelNewsCollectionParams extends BaseParam {

    private String contentIds;

    public CancelNewsCollectionParams() {
    }

    public CancelNewsCollectionParams(String contentIds, String userId) {
        this.contentIds = contentIds;
        this.userId = userId;
    }

    public String getContentIds() {
        return this.contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(contentIds)) {
            map.put("contentIds", contentIds);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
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

    public CancelNewsCollectionParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Creator<CancelNewsCollectionParams> CREATOR = new Creator<CancelNewsCollectionParams>() {
        @Override
        public CancelNewsCollectionParams createFromParcel(Parcel source) {
            return new CancelNewsCollectionParams(source);
        }

        @Override
        public CancelNewsCollectionParams[] newArray(int size) {
            return new CancelNewsCollectionParams[size];
        }
    };
}
