/*
 * Parameters for praising a comment on media content or taking the praise back: the comment id and
 * its level (first-level comment or reply). getMap adds id and level to the map the parent builds,
 * leaving out id when it is empty. The Parcel data carries id and level in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MCommentPraiseParams extends BaseParam {

    private String id;
    private int level;

    public MCommentPraiseParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("level", String.valueOf(level));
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
        dest.writeInt(this.level);
    }

    public MCommentPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    public static final Creator<MCommentPraiseParams> CREATOR = new Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel source) {
            return new MCommentPraiseParams(source);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
