/*
 * Parameters for switching personalized recommendation on (1) or off (0), given to the
 * constructor. getMap adds status to the map the parent builds. The Parcel data carries status
 * after the parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommendSwitchParam extends BaseParam {

    private int status;

    public RecommendSwitchParam() {
    }

    public RecommendSwitchParam(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("status", String.valueOf(status));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    public RecommendSwitchParam(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    public static final Creator<RecommendSwitchParam> CREATOR = new Creator<RecommendSwitchParam>() {
        @Override
        public RecommendSwitchParam createFromParcel(Parcel source) {
            return new RecommendSwitchParam(source);
        }

        @Override
        public RecommendSwitchParam[] newArray(int size) {
            return new RecommendSwitchParam[size];
        }
    };
}
