/*
 * Parameters for the invitation information of a user: the invite code and the user id. getMap
 * adds inviteCode, and userId when one was set, to the map the parent builds; empty values are
 * left out. The Parcel data carries inviteCode after the parent's data, and the Parcel constructor
 * reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetInviteInfoParams extends BaseParam {

    private String inviteCode;

    public GetInviteInfoParams() {
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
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
        dest.writeString(this.inviteCode);
    }

    public GetInviteInfoParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
    }

    public static final Creator<GetInviteInfoParams> CREATOR = new Creator<GetInviteInfoParams>() {
        @Override
        public GetInviteInfoParams createFromParcel(Parcel source) {
            return new GetInviteInfoParams(source);
        }

        @Override
        public GetInviteInfoParams[] newArray(int size) {
            return new GetInviteInfoParams[size];
        }
    };
}
