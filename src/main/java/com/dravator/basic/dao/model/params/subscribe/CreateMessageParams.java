/*
 * Parameters for sending a private message to a media account: the account (mediaId), the letter answered
 * (messageId, for an answer), the text and the attached files' URLs (fileUrls, comma separated).
 * They are sent but not parcelled.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;

import java.util.HashMap;
import com.dravator.basic.dao.model.params.BaseParam;

public class CreateMessageParams extends BaseParam {
    public String mediaId;
    public String messageId;
    public String content;
    public String fileUrls;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("messageId", messageId);
        map.put("content", content);
        map.put("fileUrls", fileUrls);
        return map;
    }

    public CreateMessageParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreateMessageParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreateMessageParams> CREATOR = new Creator<CreateMessageParams>() {
        @Override
        public CreateMessageParams createFromParcel(Parcel source) {
            return new CreateMessageParams(source);
        }

        @Override
        public CreateMessageParams[] newArray(int size) {
            return new CreateMessageParams[size];
        }
    };
}
