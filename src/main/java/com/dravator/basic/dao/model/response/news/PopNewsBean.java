/*
 * The pop-up news document of a channel; an empty one stands for a document that could not be
 * loaded. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class PopNewsBean extends BaseResponse {


    public PopNewsBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PopNewsBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<PopNewsBean> CREATOR = new Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };
}
