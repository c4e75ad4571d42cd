/*
 * Parameters for removing media content from the user's collection: the channel code, the user id
 * and contentId, one id or several joined with commas, all given to the constructor. getMap adds
 * channelCode, contentId, and userId when one was set, to the map the parent builds; empty values
 * are left out. The Parcel data carries channelCode and contentId in that order after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CancelMediaCollectionParams extends BaseParam {

    private String channelCode;
    private String contentId;

    public CancelMediaCollectionParams() {
    }

    public CancelMediaCollectionParams(String channelCode, String userId, String contentId) {
        this.channelCode = channelCode;
        this.userId = userId;
        this.contentId = contentId;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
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
        dest.writeString(this.channelCode);
        dest.writeString(this.contentId);
    }

    public CancelMediaCollectionParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.contentId = in.readString();
    }

    public static final Creator<CancelMediaCollectionParams> CREATOR = new Creator<CancelMediaCollectionParams>() {
        @Override
        public CancelMediaCollectionParams createFromParcel(Parcel source) {
            return new CancelMediaCollectionParams(source);
        }

        @Override
        public CancelMediaCollectionParams[] newArray(int size) {
            return new CancelMediaCollectionParams[size];
        }
    };
}
