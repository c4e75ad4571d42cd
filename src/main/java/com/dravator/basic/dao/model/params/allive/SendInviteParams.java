/*
 * Request parameters for inviting another anchor to a co-hosted live. Its callers only pass it on
 * or turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendInviteParams extends BaseParam {


    public SendInviteParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SendInviteParams(Parcel in) {
        super(in);
    }

    public static final Creator<SendInviteParams> CREATOR = new Creator<SendInviteParams>() {
        @Override
        public SendInviteParams createFromParcel(Parcel source) {
            return new SendInviteParams(source);
        }

        @Override
        public SendInviteParams[] newArray(int size) {
            return new SendInviteParams[size];
        }
    };
}
