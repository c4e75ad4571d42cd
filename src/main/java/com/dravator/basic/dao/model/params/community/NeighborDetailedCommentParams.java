/*
 * Request parameters for a page of comments on one neighborhood post: user id, post content id, and
 * page number and size, which callers pass as strings. getMap adds them to the parent's map; they
 * are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Asks for a page of comments on one post. getMap adds each of its four string fields to the map
 * filled by BaseParam only when the field is non-empty, so unset paging is left out, unlike the
 * int paging in other params. All four strings follow the parent's data in the parcel.
 */
public class NeighborDetailedCommentParams extends BaseParam {

    private String userId;
    private String contentId;
    /**
     * Paging is held as text, so nothing here checks that it is a number; the caller's string is
     * sent exactly as given.
     */
    private String pageNum;
    private String pageSize;

    public NeighborDetailedCommentParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map with the parent's common values before this class adds its keys.
        super.getMap();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        // A null or "" page number or size leaves its key out entirely, while "1" and "20" go out
        // as "1" and "20".
        if (!TextUtils.isEmpty(pageNum)) {
            map.put("pageNum", pageNum);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            map.put("pageSize", pageSize);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order userId, contentId, pageNum, pageSize must match the read order in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
    }

    /**
     * Reads the parent's data first and then the four strings; any of them may come back null if
     * it was null when written.
     */
    public NeighborDetailedCommentParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.pageNum = in.readString();
        this.pageSize = in.readString();
    }

    public static final Creator<NeighborDetailedCommentParams> CREATOR = new Creator<NeighborDetailedCommentParams>() {
        @Override
        public NeighborDetailedCommentParams createFromParcel(Parcel source) {
            return new NeighborDetailedCommentParams(source);
        }

        @Override
        public NeighborDetailedCommentParams[] newArray(int size) {
            return new NeighborDetailedCommentParams[size];
        }
    };
}
