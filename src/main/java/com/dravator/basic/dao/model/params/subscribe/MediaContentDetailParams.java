/*
 * Parameters for loading a media (subscription) content item's detail: contentId is the item's id
 * and cId the id of the underlying content. skipType is a local marker the caller reads back when
 * the result arrives; it is not sent. getMap adds contentId and cId to the map the parent builds,
 * leaving out contentId and cId when empty. The Parcel data carries contentId, cId and skipType in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaContentDetailParams extends BaseParam {

    private String contentId;
    private String cId;
    private int skipType;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCId() {
        return this.cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public int getSkipType() {
        return this.skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        if (!TextUtils.isEmpty(cId)) {
            map.put("cId", cId);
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
        dest.writeString(this.contentId);
        dest.writeString(this.cId);
        dest.writeInt(this.skipType);
    }

    public MediaContentDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.cId = in.readString();
        this.skipType = in.readInt();
    }

    public static final Creator<MediaContentDetailParams> CREATOR = new Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel source) {
            return new MediaContentDetailParams(source);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
