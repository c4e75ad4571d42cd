/*
 * Request parameters for sending a gift in a news live event. Its callers only pass it on or turn
 * it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsLiveSendGiftParams extends BaseParam {


    public NewsLiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public NewsLiveSendGiftParams(Parcel in) {
        super(in);
    }

    public static final Creator<NewsLiveSendGiftParams> CREATOR = new Creator<NewsLiveSendGiftParams>() {
        @Override
        public NewsLiveSendGiftParams createFromParcel(Parcel source) {
            return new NewsLiveSendGiftParams(source);
        }

        @Override
        public NewsLiveSendGiftParams[] newArray(int size) {
            return new NewsLiveSendGiftParams[size];
        }
    };
}
