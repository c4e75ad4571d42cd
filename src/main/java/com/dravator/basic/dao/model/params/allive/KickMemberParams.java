/*
 * Request parameters for removing a member from a live room, or undoing that. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class KickMemberParams extends BaseParam {


    public KickMemberParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public KickMemberParams(Parcel in) {
        super(in);
    }

    public static final Creator<KickMemberParams> CREATOR = new Creator<KickMemberParams>() {
        @Override
        public KickMemberParams createFromParcel(Parcel source) {
            return new KickMemberParams(source);
        }

        @Override
        public KickMemberParams[] newArray(int size) {
            return new KickMemberParams[size];
        }
    };
}
