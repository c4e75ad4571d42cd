/*
 * Parameters for asking a media account a question: the account, the text, the recording's URL
 * (fileUrl), the pictures' URLs (picUrls, comma separated) and the fee paid (price). They are sent
 * but not parcelled.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;

import java.util.HashMap;
import com.dravator.basic.dao.model.params.BaseParam;

public class CreateQuestionParams extends BaseParam {
    public String mediaId;
    public String content;
    public String fileUrl;
    public String picUrls;
    public double price;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("content", content);
        map.put("fileUrl", fileUrl);
        map.put("picUrls", picUrls);
        map.put("price", String.valueOf(price));
        return map;
    }

    public CreateQuestionParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreateQuestionParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreateQuestionParams> CREATOR = new Creator<CreateQuestionParams>() {
        @Override
        public CreateQuestionParams createFromParcel(Parcel source) {
            return new CreateQuestionParams(source);
        }

        @Override
        public CreateQuestionParams[] newArray(int size) {
            return new CreateQuestionParams[size];
        }
    };
}
