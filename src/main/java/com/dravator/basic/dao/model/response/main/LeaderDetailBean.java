/*
 * One leader as the leader detail request and the leaders card return it. The leader pages that
 * show its fields are not in the app, so only the common status is read. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {


    public LeaderDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderDetailBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<LeaderDetailBean> CREATOR = new Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel source) {
            return new LeaderDetailBean(source);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
