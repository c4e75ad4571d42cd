/*
 * Parameters for paying the fee of a question to a media account: the account and the fee. They
 * are sent but not parcelled.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import java.util.HashMap;
import com.dravator.basic.dao.model.params.BaseParam;

public class CreateQuestionFeeParams extends BaseParam {
    public String mediaId;
    public double price;

    @Override
    public HashMap<String, String> getMap() {
        // The parent call runs before the puts, so mediaId and price go into the map the parent
        // builds, which is then returned.
        super.getMap();
        // mediaId is put even when null or empty; HashMap keeps a null value under the key.
        map.put("mediaId", mediaId);
        // A double is written in Java's form, so a price of 5 is sent as "5.0".
        map.put("price", String.valueOf(price));
        return map;
    }

    public CreateQuestionFeeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's data is written, and the Parcel constructor reads back only that, so a
        // copy made through CREATOR has mediaId null and price 0.0.
        super.writeToParcel(dest, flags);
    }

    public CreateQuestionFeeParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreateQuestionFeeParams> CREATOR = new Creator<CreateQuestionFeeParams>() {
        @Override
        public CreateQuestionFeeParams createFromParcel(Parcel source) {
            return new CreateQuestionFeeParams(source);
        }

        @Override
        public CreateQuestionFeeParams[] newArray(int size) {
            return new CreateQuestionFeeParams[size];
        }
    };
}
