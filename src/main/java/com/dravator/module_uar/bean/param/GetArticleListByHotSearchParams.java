/*
 * Request parameters for the article list behind a hot search entry. No caller sets anything of its
 * own, so it carries only BaseParam's common values in its map and parcel.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetArticleListByHotSearchParams extends BaseParam {


    public GetArticleListByHotSearchParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetArticleListByHotSearchParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetArticleListByHotSearchParams> CREATOR = new Creator<GetArticleListByHotSearchParams>() {
        @Override
        public GetArticleListByHotSearchParams createFromParcel(Parcel source) {
            return new GetArticleListByHotSearchParams(source);
        }

        @Override
        public GetArticleListByHotSearchParams[] newArray(int size) {
            return new GetArticleListByHotSearchParams[size];
        }
    };
}
