/*
 * Parameters for searching entries (activity sign-ups) by keyword; the keyword is given to the
 * constructor. getMap adds keyword to the map the parent builds, leaving out keyword when it is
 * empty. The Parcel data carries keyword after the parent's data, and the Parcel constructor reads
 * it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EntrySearchParams extends BaseParam {

    private String keyword;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String keyword) {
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

    public EntrySearchParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Creator<EntrySearchParams> CREATOR = new Creator<EntrySearchParams>() {
        @Override
        public EntrySearchParams createFromParcel(Parcel source) {
            return new EntrySearchParams(source);
        }

        @Override
        public EntrySearchParams[] newArray(int size) {
            return new EntrySearchParams[size];
        }
    };
}
