/*
 * Parameters for loading a media account by its code, with the viewer's user id so the follow
 * state comes back. getMap adds mediaCode, and userId when one was set, to the map the parent
 * builds; empty values are left out. The Parcel data carries mediaCode after the parent's data,
 * and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetMediaInfoByCodeParams extends BaseParam {

    private String mediaCode;

    public GetMediaInfoByCodeParams() {
    }

    public String getMediaCode() {
        return this.mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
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
        if (!TextUtils.isEmpty(mediaCode)) {
            map.put("mediaCode", mediaCode);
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
        dest.writeString(this.mediaCode);
    }

    public GetMediaInfoByCodeParams(Parcel in) {
        super(in);
        this.mediaCode = in.readString();
    }

    public static final Creator<GetMediaInfoByCodeParams> CREATOR = new Creator<GetMediaInfoByCodeParams>() {
        @Override
        public GetMediaInfoByCodeParams createFromParcel(Parcel source) {
            return new GetMediaInfoByCodeParams(source);
        }

        @Override
        public GetMediaInfoByCodeParams[] newArray(int size) {
            return new GetMediaInfoByCodeParams[size];
        }
    };
}
