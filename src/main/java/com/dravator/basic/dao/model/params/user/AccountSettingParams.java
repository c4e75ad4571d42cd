/*
 * Parameters for the account setting, authority URL and WeChat binding status requests of a media
 * account: the media id. getMap adds mediaId to the map the parent builds, leaving out mediaId
 * when it is empty. The Parcel data carries mediaId after the parent's data, and the Parcel
 * constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AccountSettingParams extends BaseParam {

    private String mediaId;

    public AccountSettingParams() {
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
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
    }

    public AccountSettingParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<AccountSettingParams> CREATOR = new Creator<AccountSettingParams>() {
        @Override
        public AccountSettingParams createFromParcel(Parcel source) {
            return new AccountSettingParams(source);
        }

        @Override
        public AccountSettingParams[] newArray(int size) {
            return new AccountSettingParams[size];
        }
    };
}
