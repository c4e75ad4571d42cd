/*
 * Request body that carries a list of event ids, for looking up the status of several events at
 * once. getMap joins the ids with commas; the list is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class PriraLorIdListParam extends BaseParam {

    private List<String> idList;

    public PriraLorIdListParam() {
    }

    public PriraLorIdListParam(List<String> idList) {
        this.idList = idList;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (idList != null) {
            map.put("idList", TextUtils.join(",", idList));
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
        dest.writeStringList(this.idList);
    }

    public PriraLorIdListParam(Parcel in) {
        super(in);
        this.idList = in.createStringArrayList();
    }

    public static final Creator<PriraLorIdListParam> CREATOR = new Creator<PriraLorIdListParam>() {
        @Override
        public PriraLorIdListParam createFromParcel(Parcel source) {
            return new PriraLorIdListParam(source);
        }

        @Override
        public PriraLorIdListParam[] newArray(int size) {
            return new PriraLorIdListParam[size];
        }
    };
}
