/*
 * The splash advert of the site; an empty one stands for no advert. Only the common status is
 * read. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class SplashADResult extends BaseResponse {


    public SplashADResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SplashADResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<SplashADResult> CREATOR = new Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel source) {
            return new SplashADResult(source);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };
}
