/*
 * Carries a subscription query over a day range: institute ids, a start day, an end day and a base
 * id, plus the current user's phone. getMap puts all of them into the inherited map without checks
 * and sends the baseId field under the key "baseIds". The parcel methods carry instituteIds,
 * starDay, endDay and baseId in that order after the parent's data. The phone is fetched from
 * UserManager each time the map is built.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MySubsParams extends BaseParam {

    /**
     * phone : phone
     * instituteIds : instituteIds
     * starDay : starDay
     * endDay : endDay
     * baseIds : baseIds
     */

    private String instituteIds;
    /**
     * Spelled starDay in the field, its getter and setter, and the map key, so all of them must
     * stay in step if one is renamed.
     */
    private String starDay;
    private String endDay;
    private String baseId;

    public String getBaseId() {
        return baseId;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getInstituteIds() {
        return instituteIds;
    }


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        map.put("instituteIds", instituteIds);
        map.put("starDay", starDay);
        map.put("endDay", endDay);
        // The key is "baseIds" while the field, getter and setter use the singular name; the
        // string set through setBaseId is sent as it is.
        map.put("baseIds", baseId);
        return map;
    }

    public String getStarDay() {
        return starDay;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setInstituteIds(String instituteIds) {
        this.instituteIds = instituteIds;
    }

    public void setStarDay(String starDay) {
        this.starDay = starDay;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteIds);
        dest.writeString(this.starDay);
        dest.writeString(this.endDay);
        dest.writeString(this.baseId);
    }

    public MySubsParams() {
    }

    /**
     * Reads in the write order: the parent's data, then instituteIds, starDay, endDay and baseId.
     */
    public MySubsParams(Parcel in) {
        super(in);
        this.instituteIds = in.readString();
        this.starDay = in.readString();
        this.endDay = in.readString();
        this.baseId = in.readString();
    }

    public static final Creator<MySubsParams> CREATOR = new Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel source) {
            return new MySubsParams(source);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}
