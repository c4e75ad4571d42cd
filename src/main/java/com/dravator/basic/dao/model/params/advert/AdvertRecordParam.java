/*
 * Extends the common BaseParam map with one advert record: advert id, operate type, launch id and
 * device id. Values are set through setters, appended after the base keys in getMap, and carried
 * through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.advert;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

import device.DeviceUtil;

public class AdvertRecordParam extends BaseParam {
    private String advertId;
    /**
     * operateType defaults to 0 and is always sent as its decimal string.
     */
    private int operateType;
    private String launchId;

    public AdvertRecordParam() {
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public static final Creator<AdvertRecordParam> CREATOR = new Creator<AdvertRecordParam>() {
        @Override
        public AdvertRecordParam createFromParcel(Parcel source) {
            return new AdvertRecordParam(source);
        }

        @Override
        public AdvertRecordParam[] newArray(int size) {
            return new AdvertRecordParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match both readFromParcel and the Parcel constructor, all of
        // which follow the base fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.advertId);
        dest.writeInt(this.operateType);
        dest.writeString(this.launchId);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.advertId = source.readString();
        this.operateType = source.readInt();
        this.launchId = source.readString();
    }

    public AdvertRecordParam(Parcel in) {
        super(in);
        this.advertId = in.readString();
        this.operateType = in.readInt();
        this.launchId = in.readString();
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null advertId or launchId is put as a null value, and getMapNotNull drops such
        // entries.
        map.put("advertId", advertId);
        map.put("operateType", String.valueOf(operateType));
        map.put("launchId", launchId);
        // deviceId is read from DeviceUtil.getDeviceId, the same source BaseParam uses for appId.
        map.put("deviceId", DeviceUtil.getDeviceId());
        return map;
    }
}
