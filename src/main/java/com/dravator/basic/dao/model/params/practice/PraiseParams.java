/*
 * Builds a praise request for one statistic entry, identified by statisticId and tied to the
 * current user's phone. getMap adds the phone from UserManager at call time and adds statisticId
 * as set, even when it is null. Only statisticId is parceled, after the parent's data, and the
 * Parcel constructor reads it back in that position.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PraiseParams extends BaseParam {


    /**
     * phone : phone
     * statisticId : statisticId
     */

    private String statisticId;


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The phone is looked up on every call rather than stored, so it is never part of the
        // parcel.
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        map.put("statisticId", statisticId);
        return map;
    }


    public String getStatisticId() {
        return statisticId;
    }


    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must remain the single value after the parent's data, to match what the constructor
        // reads.
        dest.writeString(this.statisticId);
    }

    public PraiseParams() {
    }

    public PraiseParams(Parcel in) {
        super(in);
        this.statisticId = in.readString();
    }

    public static final Creator<PraiseParams> CREATOR = new Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel source) {
            return new PraiseParams(source);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };
}
