/*
 * A comment on a civic case: the case (eventId) and the text, sent as the JSON body with
 * BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Neither field has a getter or a setter. The only way to fill them is the two-argument
 * constructor.
 */
public class PriraLorAddCommentParam extends BaseParam {


    /**
     * Id of the case being commented on, stored as passed. Nothing here checks it for null or
     * empty.
     */
    private String eventId;
    private String content;

    public PriraLorAddCommentParam() {
    }

    /**
     * Stores both values exactly as given. The no-argument constructor leaves both null.
     */
    public PriraLorAddCommentParam(String eventId, String content) {
        this.eventId = eventId;
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PriraLorAddCommentParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorAddCommentParam> CREATOR = new Creator<PriraLorAddCommentParam>() {
        @Override
        public PriraLorAddCommentParam createFromParcel(Parcel source) {
            return new PriraLorAddCommentParam(source);
        }

        @Override
        public PriraLorAddCommentParam[] newArray(int size) {
            return new PriraLorAddCommentParam[size];
        }
    };
}
