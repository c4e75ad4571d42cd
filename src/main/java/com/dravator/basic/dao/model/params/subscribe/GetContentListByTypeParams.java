/*
 * Parameters for one page of a media account's contents of given types: the media id, whether the
 * viewer owns the account (isOwner, 1 for the owner), the content types as a comma-separated
 * string, and the page number. Callers assign the public fields directly, including the inherited
 * userId. getMap adds mediaId, isOwner, contentTypes, pageNum, and userId when one was set, to the
 * map the parent builds; empty strings are left out. The Parcel data carries mediaId, isOwner,
 * contentTypes and pageNum in that order after the parent's data, and the Parcel constructor reads
 * them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByTypeParams extends BaseParam {

    public String mediaId;
    public int isOwner;
    public String contentTypes;
    public int pageNum;

    public GetContentListByTypeParams() {
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getIsOwner() {
        return this.isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public String getContentTypes() {
        return this.contentTypes;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        map.put("isOwner", String.valueOf(isOwner));
        if (!TextUtils.isEmpty(contentTypes)) {
            map.put("contentTypes", contentTypes);
        }
        map.put("pageNum", String.valueOf(pageNum));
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
        dest.writeString(this.mediaId);
        dest.writeInt(this.isOwner);
        dest.writeString(this.contentTypes);
        dest.writeInt(this.pageNum);
    }

    public GetContentListByTypeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.isOwner = in.readInt();
        this.contentTypes = in.readString();
        this.pageNum = in.readInt();
    }

    public static final Creator<GetContentListByTypeParams> CREATOR = new Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel source) {
            return new GetContentListByTypeParams(source);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
