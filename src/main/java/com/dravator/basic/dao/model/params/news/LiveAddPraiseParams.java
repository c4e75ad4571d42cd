/*
 * Parameters for praising a live broadcast, taking the praise back, or reading its view count: the
 * live id, which the repository also uses for the local praise state. getMap adds liveId to the
 * map the parent builds, leaving out liveId when it is empty. The Parcel data carries liveId after
 * the parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveAddPraiseParams extends BaseParam {

    private String liveId;

    public LiveAddPraiseParams() {
    }

    public String getLiveId() {
        return this.liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(liveId)) {
            map.put("liveId", liveId);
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
        dest.writeString(this.liveId);
    }

    public LiveAddPraiseParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Creator<LiveAddPraiseParams> CREATOR = new Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel source) {
            return new LiveAddPraiseParams(source);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };
}
