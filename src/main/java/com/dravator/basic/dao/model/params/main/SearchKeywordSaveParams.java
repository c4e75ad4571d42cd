/*
 * Parameters for saving a search keyword on the server, given to the constructor. getMap adds
 * keyword to the map the parent builds, leaving out keyword when it is empty. The Parcel data
 * carries keyword after the parent's data, and the Parcel constructor reads it back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SearchKeywordSaveParams extends BaseParam {

    private String keyword;

    public SearchKeywordSaveParams() {
    }

    public SearchKeywordSaveParams(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    public SearchKeywordSaveParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Creator<SearchKeywordSaveParams> CREATOR = new Creator<SearchKeywordSaveParams>() {
        @Override
        public SearchKeywordSaveParams createFromParcel(Parcel source) {
            return new SearchKeywordSaveParams(source);
        }

        @Override
        public SearchKeywordSaveParams[] newArray(int size) {
            return new SearchKeywordSaveParams[size];
        }
    };
}
