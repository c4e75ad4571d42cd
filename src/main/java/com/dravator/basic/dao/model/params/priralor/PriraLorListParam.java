/*
 * Request body for one page of an event list; the page number comes from the constructor. getMap
 * adds it to the parent's map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PriraLorListParam extends BaseParam {

    private int page;

    public PriraLorListParam() {
    }

    public PriraLorListParam(int page) {
        this.page = page;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("page", String.valueOf(page));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.page);
    }

    public PriraLorListParam(Parcel in) {
        super(in);
        this.page = in.readInt();
    }

    public static final Creator<PriraLorListParam> CREATOR = new Creator<PriraLorListParam>() {
        @Override
        public PriraLorListParam createFromParcel(Parcel source) {
            return new PriraLorListParam(source);
        }

        @Override
        public PriraLorListParam[] newArray(int size) {
            return new PriraLorListParam[size];
        }
    };
}
