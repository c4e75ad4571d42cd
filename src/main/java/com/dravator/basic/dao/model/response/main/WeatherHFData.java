/*
 * The current weather of one weather provider (HF); the weather entry that shows it is not in the
 * app, so only the common status is read. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class WeatherHFData extends BaseResponse {


    public WeatherHFData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WeatherHFData(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<WeatherHFData> CREATOR = new Creator<WeatherHFData>() {
        @Override
        public WeatherHFData createFromParcel(Parcel source) {
            return new WeatherHFData(source);
        }

        @Override
        public WeatherHFData[] newArray(int size) {
            return new WeatherHFData[size];
        }
    };
}
