/*
 * Builds the parameters for praising a comment: the comment id set by the caller plus the id of
 * the current user. getMap adds both to the inherited map. The parcel methods carry only
 * commentId, so userId is looked up again each time the map is built.
 */
package com.dravator.basic.dao.model.params.news;

import app.user.UserManager;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NormalCommentPraiseParams extends BaseParam {

    private String commentId;


    public String getCommentId() {
        return commentId;
    }


    @Override
    public HashMap<String, String> getMap() {
        // The returned map is not kept; the entries below are put into the inherited map field
        // instead.
        super.getMap();
        map.put("commentId", commentId);
        // Read from UserManager at call time rather than stored, so it reflects whoever is signed
        // in when the map is built.
        map.put("userId", UserManager.getInstance().getUserId());
        return map;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only commentId travels through the parcel, in the position where the Parcel constructor
        // reads it after the parent's data.
        dest.writeString(this.commentId);
    }

    public NormalCommentPraiseParams() {
    }

    public NormalCommentPraiseParams(Parcel in) {
        super(in);
        this.commentId = in.readString();
    }

    public static final Parcelable.Creator<NormalCommentPraiseParams> CREATOR = new Parcelable.Creator<NormalCommentPraiseParams>() {
        @Override
        public NormalCommentPraiseParams createFromParcel(Parcel source) {
            return new NormalCommentPraiseParams(source);
        }

        @Override
        public NormalCommentPraiseParams[] newArray(int size) {
            return new NormalCommentPraiseParams[size];
        }
    };
}
