/*
 * Request parameters for the reward gift ranking of a live. Its callers only pass it on or turn it
 * into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RewardGiftRankParams extends BaseParam {


    public RewardGiftRankParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RewardGiftRankParams(Parcel in) {
        super(in);
    }

    public static final Creator<RewardGiftRankParams> CREATOR = new Creator<RewardGiftRankParams>() {
        @Override
        public RewardGiftRankParams createFromParcel(Parcel source) {
            return new RewardGiftRankParams(source);
        }

        @Override
        public RewardGiftRankParams[] newArray(int size) {
            return new RewardGiftRankParams[size];
        }
    };
}
