/*
 * Parameters for praising a media (subscription) content item or removing the praise: the content
 * id and, optionally, the user id. Both requests share this object and the API reads the content
 * id back for the local praise state. getMap adds contentId, and userId when one was set, to the
 * map the parent builds; empty values are left out. The Parcel data carries contentId after the
 * parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddPraiseParams extends BaseParam {

    private String contentId;

    public AddPraiseParams() {
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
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
        dest.writeString(this.contentId);
    }

    public AddPraiseParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<AddPraiseParams> CREATOR = new Creator<AddPraiseParams>() {
        @Override
        public AddPraiseParams createFromParcel(Parcel source) {
            return new AddPraiseParams(source);
        }

        @Override
        public AddPraiseParams[] newArray(int size) {
            return new AddPraiseParams[size];
        }
    };
}
