/*
 * Parameters for withdrawing from the account: what (drawType 0 coins, 1 cash), how much (count),
 * to which account (payChannel "alipay" or "wx") and the payment password; getMap adds them to the
 * map the parent builds. They are not parcelled: the parent's Parcel support carries the rest.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import java.util.HashMap;

import com.dravator.basic.dao.model.params.BaseParam;

public class DrawOutParams extends BaseParam {
    public int drawType;
    public double count;
    public String payChannel;
    public String payPassword;

    public DrawOutParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("drawType", String.valueOf(drawType));
        map.put("count", String.valueOf(count));
        map.put("payChannel", payChannel);
        map.put("payPassword", payPassword);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DrawOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<DrawOutParams> CREATOR = new Creator<DrawOutParams>() {
        @Override
        public DrawOutParams createFromParcel(Parcel source) {
            return new DrawOutParams(source);
        }

        @Override
        public DrawOutParams[] newArray(int size) {
            return new DrawOutParams[size];
        }
    };
}
