/*
 * The start-up adverts of the site (its adJsonPath document): the list of adverts, the first of
 * which the splash shows; an empty list stands for no advert. Parcelable after the BaseResponse
 * part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class SplashADResult extends BaseResponse {
    private List<ADDetailResponse> list;

    public SplashADResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SplashADResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(ADDetailResponse.class.getClassLoader());
    }

    public List<ADDetailResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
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
