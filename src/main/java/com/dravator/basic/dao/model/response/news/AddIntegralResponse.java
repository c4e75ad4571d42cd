/*
 * The reply of awarding points for an action: the points awarded, the action's code (e.g.
 * "keepOnLine" for staying online) and power, 0 when the action earns nothing more today.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {

    private int integral;
    private String code;
    private int power;

    public AddIntegralResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AddIntegralResponse(Parcel in) {
        super(in);
        this.integral = in.readInt();
        this.code = in.readString();
        this.power = in.readInt();
    }

    public int getIntegral() {
        return integral;
    }

    public String getCode() {
        return code;
    }

    public int getPower() {
        return power;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.integral);
        dest.writeString(this.code);
        dest.writeInt(this.power);
    }

    public static final Creator<AddIntegralResponse> CREATOR = new Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel source) {
            return new AddIntegralResponse(source);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
