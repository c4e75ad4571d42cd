/*
 * Parameters for commenting on a reporter's live broadcast: the broadcast id (castId), the comment
 * text, the media id, and the commenting user's id, name and phone. getMap adds castId, content,
 * mediaId, userId when set, userName and phone to the map the parent builds; empty values are left
 * out. The Parcel data carries castId, content, mediaId, userName and phone in that order after
 * the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddReporterCommentParams extends BaseParam {

    private String castId;
    private String content;
    private String mediaId;
    private String userName;
    private String phone;

    public AddReporterCommentParams() {
    }

    public String getCastId() {
        return this.castId;
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(castId)) {
            map.put("castId", castId);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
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
        dest.writeString(this.castId);
        dest.writeString(this.content);
        dest.writeString(this.mediaId);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
    }

    public AddReporterCommentParams(Parcel in) {
        super(in);
        this.castId = in.readString();
        this.content = in.readString();
        this.mediaId = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<AddReporterCommentParams> CREATOR = new Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel source) {
            return new AddReporterCommentParams(source);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}
