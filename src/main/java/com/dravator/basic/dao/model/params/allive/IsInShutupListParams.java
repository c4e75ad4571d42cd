/*
 * Request parameters for checking whether the user is muted in a live. Its callers only pass it on
 * or turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class IsInShutupListParams extends BaseParam {


    public IsInShutupListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public IsInShutupListParams(Parcel in) {
        super(in);
    }

    public static final Creator<IsInShutupListParams> CREATOR = new Creator<IsInShutupListParams>() {
        @Override
        public IsInShutupListParams createFromParcel(Parcel source) {
            return new IsInShutupListParams(source);
        }

        @Override
        public IsInShutupListParams[] newArray(int size) {
            return new IsInShutupListParams[size];
        }
    };
}
