/*
 * Request parameters for recommendations related to one content item: app id, platform id, device
 * id, user id, content id and how many items to return. RelatedListParams is built from it. getMap
 * adds the set values to the parent's map; the fields are parceled after the parent's data.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetRelatedRecomListParams extends BaseParam {

    private String platformId;
    private String devId;
    /**
     * The user asking; sent in place of the cached user id BaseParam puts in the map.
     */
    private String userId;
    private String contentId;
    private int itemNumber;

    public GetRelatedRecomListParams() {
    }

    /**
     * Replaces the app id that BaseParam takes from the device, so getMap sends this one instead.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(platformId)) {
            map.put("platformId", platformId);
        }
        if (!TextUtils.isEmpty(devId)) {
            map.put("devId", devId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        map.put("itemNumber", String.valueOf(itemNumber));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeInt(this.itemNumber);
    }

    public GetRelatedRecomListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.userId = in.readString();
        this.contentId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Creator<GetRelatedRecomListParams> CREATOR = new Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel source) {
            return new GetRelatedRecomListParams(source);
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };
}
