/*
 * Request body that carries one id, for looking up or removing a comment. getMap adds it to the
 * parent's map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PriraLorIdParam extends BaseParam {

    private String id;

    public PriraLorIdParam() {
    }

    public PriraLorIdParam(String id) {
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

    public PriraLorIdParam(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<PriraLorIdParam> CREATOR = new Creator<PriraLorIdParam>() {
        @Override
        public PriraLorIdParam createFromParcel(Parcel source) {
            return new PriraLorIdParam(source);
        }

        @Override
        public PriraLorIdParam[] newArray(int size) {
            return new PriraLorIdParam[size];
        }
    };
}
