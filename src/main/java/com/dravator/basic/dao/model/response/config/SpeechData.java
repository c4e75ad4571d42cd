/*
 * The configuration of the speech service: the app key, an access token and how long the token
 * lives, in seconds. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class SpeechData extends BaseResponse {

    private String appKey;
    private String token;
    private long expireTime;

    public SpeechData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SpeechData(Parcel in) {
        super(in);
        this.appKey = in.readString();
        this.token = in.readString();
        this.expireTime = in.readLong();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appKey);
        dest.writeString(this.token);
        dest.writeLong(this.expireTime);
    }

    public static final Creator<SpeechData> CREATOR = new Creator<SpeechData>() {
        @Override
        public SpeechData createFromParcel(Parcel source) {
            return new SpeechData(source);
        }

        @Override
        public SpeechData[] newArray(int size) {
            return new SpeechData[size];
        }
    };
}
