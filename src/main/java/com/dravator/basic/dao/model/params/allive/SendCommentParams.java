/*
 * Request parameters for sending a comment in a live: contentId names the live and content is
 * the text; getMap adds them to BaseParam's common values, and they are parceled after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendCommentParams extends BaseParam {

    public String contentId;
    public String content;


    public SendCommentParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("content", content);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
    }

    public SendCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
    }

    public static final Creator<SendCommentParams> CREATOR = new Creator<SendCommentParams>() {
        @Override
        public SendCommentParams createFromParcel(Parcel source) {
            return new SendCommentParams(source);
        }

        @Override
        public SendCommentParams[] newArray(int size) {
            return new SendCommentParams[size];
        }
    };
}
