/*
 * Parameters for loading one question: its id, a public field the API reads directly to look up
 * the local praise state. getMap adds id to the map the parent builds, leaving out id when it is
 * empty. The Parcel data carries id after the parent's data, and the Parcel constructor reads it
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class QueryQuestionDetailParams extends BaseParam {

    public String id;

    public QueryQuestionDetailParams() {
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

    public QueryQuestionDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<QueryQuestionDetailParams> CREATOR = new Creator<QueryQuestionDetailParams>() {
        @Override
        public QueryQuestionDetailParams createFromParcel(Parcel source) {
            return new QueryQuestionDetailParams(source);
        }

        @Override
        public QueryQuestionDetailParams[] newArray(int size) {
            return new QueryQuestionDetailParams[size];
        }
    };
}
