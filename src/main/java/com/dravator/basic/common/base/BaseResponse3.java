/*
 * A reply whose payload sits under a "data" key, typed by the caller (for example the points
 * summary of the personal centre). Besides the payload it has the common status and message of
 * BaseResponse. data stays null when the server sends none. In a Parcel the payload is written
 * with writeValue, so it travels only when it is Parcelable, Serializable or a basic value.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;

public class BaseResponse3<T> extends BaseResponse {

    private T data;

    public BaseResponse3() {
    }

    @SuppressWarnings("unchecked")
    protected BaseResponse3(Parcel in) {
        super(in);
        this.data = (T) in.readValue(BaseResponse3.class.getClassLoader());
    }

    public T getData() {
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.data = (T) source.readValue(BaseResponse3.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.data);
    }

    @SuppressWarnings("rawtypes")
    public static final Creator<BaseResponse3> CREATOR = new Creator<BaseResponse3>() {
        @Override
        public BaseResponse3 createFromParcel(Parcel source) {
            return new BaseResponse3(source);
        }

        @Override
        public BaseResponse3[] newArray(int size) {
            return new BaseResponse3[size];
        }
    };
}
