/*
 * Request parameters for the detail of one news tip (burst) the user submitted. getMap adds the id
 * to the parent's map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class BurstDetailParams extends BaseParam {

    private String id;

    public BurstDetailParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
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
        dest.writeString(this.id);
    }

    public BurstDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<BurstDetailParams> CREATOR = new Creator<BurstDetailParams>() {
        @Override
        public BurstDetailParams createFromParcel(Parcel source) {
            return new BurstDetailParams(source);
        }

        @Override
        public BurstDetailParams[] newArray(int size) {
            return new BurstDetailParams[size];
        }
    };
}
