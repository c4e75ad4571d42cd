/*
 * Carries a subscription-history query: a base id, institute ids and a selected date from the
 * caller, plus the current user's phone. getMap adds all four keys without checks, so unset fields
 * are sent as null values. The parcel carries baseId, instituteIds and selectDate in that order
 * after the parent's data. The phone is not parceled and is read from UserManager whenever the map
 * is built.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MySubsHistoryParams extends BaseParam {


    /**
     * baseId : baseId
     * instituteIds : instituteIds
     * selectDate : selectDate
     */

    private String baseId;
    private String instituteIds;
    private String selectDate;

    public String getBaseId() {
        return baseId;
    }

    public String getInstituteIds() {
        return instituteIds;
    }


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Taken at call time from UserManager, so the object holds no phone of its own.
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        // None of these values is skipped when null or empty.
        map.put("baseId", baseId);
        map.put("instituteIds", instituteIds);
        map.put("selectDate", selectDate);
        return map;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setInstituteIds(String instituteIds) {
        this.instituteIds = instituteIds;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads these three strings in this same order.
        dest.writeString(this.baseId);
        dest.writeString(this.instituteIds);
        dest.writeString(this.selectDate);
    }

    public MySubsHistoryParams() {
    }

    public MySubsHistoryParams(Parcel in) {
        super(in);
        this.baseId = in.readString();
        this.instituteIds = in.readString();
        this.selectDate = in.readString();
    }

    public static final Creator<MySubsHistoryParams> CREATOR = new Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel source) {
            return new MySubsHistoryParams(source);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };
}
