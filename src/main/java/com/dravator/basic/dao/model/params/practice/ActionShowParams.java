/*
 * Builds a paged query for the results of an activity, keyed by the current user's phone and an
 * optional activityResultId. getMap fills the inherited map from the fields plus the phone fetched
 * from UserManager at call time, so the phone is never stored or parceled. The parcel methods
 * carry pageNum, pageSize and activityResultId in that order, which differs from the order the map
 * is built in. Only the write side and the read side need to match each other.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ActionShowParams extends BaseParam {


    /**
     * phone : phone
     * activityResultId : activityResultId
     * pageNum : pageNum
     * pageSize : pageSize
     */

    private String activityResultId;
    private int pageNum;
    private int pageSize;


    public String getActivityResultId() {
        return activityResultId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The phone is read again on every call, so a map built after the user changes carries the
        // new number.
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        // When activityResultId is null or empty the key is left out, not sent blank.
        if (!TextUtils.isEmpty(activityResultId)) {
            map.put("activityResultId", activityResultId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }


    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }


    public void setActivityResultId(String activityResultId) {
        this.activityResultId = activityResultId;
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is pageNum, pageSize, activityResultId, and the Parcel constructor reads
        // the same sequence.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.activityResultId);
    }

    public ActionShowParams() {
    }

    public ActionShowParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.activityResultId = in.readString();
    }

    public static final Parcelable.Creator<ActionShowParams> CREATOR = new Parcelable.Creator<ActionShowParams>() {
        @Override
        public ActionShowParams createFromParcel(Parcel source) {
            return new ActionShowParams(source);
        }

        @Override
        public ActionShowParams[] newArray(int size) {
            return new ActionShowParams[size];
        }
    };
}
