/*
 * Request parameters for booking or cancelling a reminder for an upcoming live event: the live id
 * and the user id. getMap adds both to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class DoAdvanceParams extends BaseParam {

    private String liveId;
    private String userId;

    public DoAdvanceParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(liveId)) {
            map.put("liveId", liveId);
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
        dest.writeString(this.liveId);
        dest.writeString(this.userId);
    }

    public DoAdvanceParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<DoAdvanceParams> CREATOR = new Creator<DoAdvanceParams>() {
        @Override
        public DoAdvanceParams createFromParcel(Parcel source) {
            return new DoAdvanceParams(source);
        }

        @Override
        public DoAdvanceParams[] newArray(int size) {
            return new DoAdvanceParams[size];
        }
    };
}
