/*
 * Parameters for fetching a user's profile: the inherited public userId field, which callers
 * assign directly, and the user's session token us, also a public field. The Parcel data carries
 * us after the parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class UserInfoParams extends BaseParam {

    public String us;

    public UserInfoParams() {
    }

    public String getUs() {
        return this.us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An explicitly assigned userId wins over the cached user's id the parent puts in.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(us)) {
            map.put("us", us);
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
        dest.writeString(this.us);
    }

    public UserInfoParams(Parcel in) {
        super(in);
        this.us = in.readString();
    }

    public static final Creator<UserInfoParams> CREATOR = new Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel source) {
            return new UserInfoParams(source);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}
