/*
 * Following (isFollow 1) or unfollowing (0) a civic case (eventId), sent as the JSON body with
 * BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Holds two values, settable only through the two-argument constructor. There are no setters or
 * getters.
 */
public class PriraLorEventFollowParam extends BaseParam {


    private String eventId;
    /**
     * The int default 0 means an object built with the no-argument constructor carries the
     * unfollow value.
     */
    private int isFollow;

    public PriraLorEventFollowParam() {
    }

    /**
     * No check that isFollow is 0 or 1, so any int is stored as given.
     */
    public PriraLorEventFollowParam(String eventId, int isFollow) {
        this.eventId = eventId;
        this.isFollow = isFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PriraLorEventFollowParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorEventFollowParam> CREATOR = new Creator<PriraLorEventFollowParam>() {
        @Override
        public PriraLorEventFollowParam createFromParcel(Parcel source) {
            return new PriraLorEventFollowParam(source);
        }

        @Override
        public PriraLorEventFollowParam[] newArray(int size) {
            return new PriraLorEventFollowParam[size];
        }
    };
}
