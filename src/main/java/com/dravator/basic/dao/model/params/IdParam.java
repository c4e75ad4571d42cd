/*
 * Request parameters holding a single content id, built with the id in the constructor and used for
 * read-count requests. getMap adds the id to the parent's map; the id is parceled after the
 * parent's data.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.HashMap;

public class IdParam extends BaseParam {

    private String id;

    public IdParam() {
    }

    public IdParam(String id) {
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

    public IdParam(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<IdParam> CREATOR = new Creator<IdParam>() {
        @Override
        public IdParam createFromParcel(Parcel source) {
            return new IdParam(source);
        }

        @Override
        public IdParam[] newArray(int size) {
            return new IdParam[size];
        }
    };
}
