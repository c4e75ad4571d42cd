/*
 * Parameters for one page of a media account's contents in one category: the category id (empty
 * for all), the media id and the page number. Callers assign the public fields directly, including
 * the inherited userId. getMap adds categoryId, mediaId, pageNum, and userId when one was set, to
 * the map the parent builds; empty strings are left out. The Parcel data carries categoryId,
 * mediaId and pageNum in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByCategoryParams extends BaseParam {

    public String categoryId;
    public String mediaId;
    public int pageNum;

    public GetContentListByCategoryParams() {
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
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
        dest.writeString(this.categoryId);
        dest.writeString(this.mediaId);
        dest.writeInt(this.pageNum);
    }

    public GetContentListByCategoryParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.mediaId = in.readString();
        this.pageNum = in.readInt();
    }

    public static final Creator<GetContentListByCategoryParams> CREATOR = new Creator<GetContentListByCategoryParams>() {
        @Override
        public GetContentListByCategoryParams createFromParcel(Parcel source) {
            return new GetContentListByCategoryParams(source);
        }

        @Override
        public GetContentListByCategoryParams[] newArray(int size) {
            return new GetContentListByCategoryParams[size];
        }
    };
}
