/*
 * The user's media account certification: id, the media's name, icon and type, the last change
 * time, the audit status ("1" approved) and the reason given. The certification list opens its
 * detail screen with it in the Intent, so it is Parcelable; the Parcel constructor reads the fields
 * in the order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AuthInfoResponse extends BaseResponse {
    private String id;
    private String mediaName;
    private String mediaIconUrl;
    private int mediaType;
    private String modifyTime;
    private String auditStatus;
    private String auditReason;

    public AuthInfoResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AuthInfoResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaName = in.readString();
        this.mediaIconUrl = in.readString();
        this.mediaType = in.readInt();
        this.modifyTime = in.readString();
        this.auditStatus = in.readString();
        this.auditReason = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaIconUrl);
        dest.writeInt(this.mediaType);
        dest.writeString(this.modifyTime);
        dest.writeString(this.auditStatus);
        dest.writeString(this.auditReason);
    }

    public static final Creator<AuthInfoResponse> CREATOR = new Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel source) {
            return new AuthInfoResponse(source);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
