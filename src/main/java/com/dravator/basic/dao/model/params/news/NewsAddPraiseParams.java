/*
 * Parameters for praising a news item or taking the praise back: the content id. The add and
 * cancel requests share this object, and the repository reads the id back to mark the item
 * locally. getMap adds id to the map the parent builds, leaving out id when it is empty. The
 * Parcel data carries id after the parent's data, and the Parcel constructor reads it back in the
 * same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsAddPraiseParams extends BaseParam {

    private String id;

    public NewsAddPraiseParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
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
        dest.writeString(this.id);
    }

    public NewsAddPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<NewsAddPraiseParams> CREATOR = new Creator<NewsAddPraiseParams>() {
        @Override
        public NewsAddPraiseParams createFromParcel(Parcel source) {
            return new NewsAddPraiseParams(source);
        }

        @Override
        public NewsAddPraiseParams[] newArray(int size) {
            return new NewsAddPraiseParams[size];
        }
    };
}
