/*
 * The weather file of the site; the weather entry that shows it is not in the app, so only the
 * common status is read. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class WeatherData extends BaseResponse {


    public WeatherData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WeatherData(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<WeatherData> CREATOR = new Creator<WeatherData>() {
        @Override
        public WeatherData createFromParcel(Parcel source) {
            return new WeatherData(source);
        }

        @Override
        public WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    };
}
