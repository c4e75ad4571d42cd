/*
 * Parameters for loading one vote's detail: the vote id. getMap adds voteId to the map the parent
 * builds, leaving out voteId when it is empty. The Parcel data carries voteId after the parent's
 * data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VoteDetailParams extends BaseParam {

    private String voteId;

    public VoteDetailParams() {
    }

    public String getVoteId() {
        return this.voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(voteId)) {
            map.put("voteId", voteId);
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
        dest.writeString(this.voteId);
    }

    public VoteDetailParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
    }

    public static final Creator<VoteDetailParams> CREATOR = new Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel source) {
            return new VoteDetailParams(source);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
