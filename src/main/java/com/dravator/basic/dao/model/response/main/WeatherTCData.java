/*
 * The weather of one weather provider (TC); the weather entry that shows it is not in the app, so
 * only the common status is read. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class WeatherTCData extends BaseResponse {


    public WeatherTCData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WeatherTCData(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<WeatherTCData> CREATOR = new Creator<WeatherTCData>() {
        @Override
        public WeatherTCData createFromParcel(Parcel source) {
            return new WeatherTCData(source);
        }

        @Override
        public WeatherTCData[] newArray(int size) {
            return new WeatherTCData[size];
        }
    };
}
