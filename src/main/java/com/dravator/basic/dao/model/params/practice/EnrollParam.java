/*
 * Assembles an enrollment request for an activity. The caller sets the activity id, the number
 * enrolled, a remark and a source, and the phone and user name of the current user are added.
 * getMap writes every key without a check, so null fields go in as null values, which HashMap
 * accepts. Only activityId, num, remark and source are parceled, while the phone and name are read
 * from UserManager each time the map is built.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EnrollParam extends BaseParam {
    /**
     * activityId : activityId
     * phone : phone
     * name : name
     * num : 1
     * remark : remark
     * source : source
     */

    private String activityId;

    private int num;
    private String remark;
    private String source;


    public String getActivityId() {
        return activityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // There is no emptiness check here, so a missing activityId is still put under its key as
        // null.
        map.put("activityId", activityId);
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        // The name key takes the current user's username, not a field of this class.
        map.put("name", UserManager.getInstance().getOrCreateUserInfo().getUsername());
        // num is 0 if setNum is never called, which sends "0".
        map.put("num", String.valueOf(num));
        map.put("remark", remark);
        map.put("source", source);
        return map;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, activityId, num, remark, source after the parent's data, must match the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeInt(this.num);
        dest.writeString(this.remark);
        dest.writeString(this.source);
    }

    public EnrollParam() {
    }

    public EnrollParam(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.num = in.readInt();
        this.remark = in.readString();
        this.source = in.readString();
    }

    public static final Creator<EnrollParam> CREATOR = new Creator<EnrollParam>() {
        @Override
        public EnrollParam createFromParcel(Parcel source) {
            return new EnrollParam(source);
        }

        @Override
        public EnrollParam[] newArray(int size) {
            return new EnrollParam[size];
        }
    };
}
