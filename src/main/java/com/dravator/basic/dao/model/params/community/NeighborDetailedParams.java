/*
 * Request parameters for the detail of one neighborhood post: the user id and the post's content
 * id. getMap adds both to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Names the user and the post whose detail is asked for. getMap lets BaseParam fill the shared
 * map, then adds userId and contentId when they are non-empty. The parcel carries both after the
 * parent's data, in matching order.
 */
public class NeighborDetailedParams extends BaseParam {

    private String userId;
    private String contentId;

    public NeighborDetailedParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" id is skipped, not sent empty, so a request built without setContentId
        // carries no contentId key at all.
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
        // The parent writes its data first, and userId comes before contentId here and in the
        // constructor's reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
    }

    /**
     * Mirrors writeToParcel field by field; the order must change in both places together.
     */
    public NeighborDetailedParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
    }

    public static final Creator<NeighborDetailedParams> CREATOR = new Creator<NeighborDetailedParams>() {
        @Override
        public NeighborDetailedParams createFromParcel(Parcel source) {
            return new NeighborDetailedParams(source);
        }

        @Override
        public NeighborDetailedParams[] newArray(int size) {
            return new NeighborDetailedParams[size];
        }
    };
}
