/*
 * Request parameters for commenting on a shot (user-submitted report): the shot id, the text and
 * the id of the comment being replied to. getMap adds the set values to the parent's map; they are
 * parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddShotCommentParams extends BaseParam {

    private String shootId;
    private String content;
    /**
     * Id of the comment replied to; empty for a top-level comment.
     */
    private String pid;

    public AddShotCommentParams() {
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(shootId)) {
            map.put("shootId", shootId);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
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
        dest.writeString(this.shootId);
        dest.writeString(this.content);
        dest.writeString(this.pid);
    }

    public AddShotCommentParams(Parcel in) {
        super(in);
        this.shootId = in.readString();
        this.content = in.readString();
        this.pid = in.readString();
    }

    public static final Creator<AddShotCommentParams> CREATOR = new Creator<AddShotCommentParams>() {
        @Override
        public AddShotCommentParams createFromParcel(Parcel source) {
            return new AddShotCommentParams(source);
        }

        @Override
        public AddShotCommentParams[] newArray(int size) {
            return new AddShotCommentParams[size];
        }
    };
}
