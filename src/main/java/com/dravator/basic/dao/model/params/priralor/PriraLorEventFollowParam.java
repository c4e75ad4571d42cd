/*
 * Request body for following a public-opinion event. The repository forwards it as given and no
 * caller sets fields of its own, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PriraLorEventFollowParam extends BaseParam {


    public PriraLorEventFollowParam() {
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
