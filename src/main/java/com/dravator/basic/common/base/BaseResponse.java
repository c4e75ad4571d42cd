/*
 * The common reply of the app's server: a numeric status (200 means success) and a message, on
 * top of the transport fields of ReplyResponse (_success, _responseCode, _response). Every typed
 * reply extends it, so presenters can check a reply the same way whatever it carries. isSuccess
 * needs both a completed call and status 200; statusOK marks a reply that the data layer built or
 * accepted locally (a cached JSON file, a static config) as successful. The object is Parcelable:
 * subclasses call the Parcel constructor, readFromParcel and writeToParcel first and then handle
 * their own fields.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import response.ReplyResponse;

public class BaseResponse extends ReplyResponse implements Parcelable {

    /**
     * The server's status code; 200 means the request was served. BaseResponseAdapter also fills
     * it from a "code" key.
     */
    public int status;

    /**
     * The server's message for the user, usually set when status is not 200.
     */
    public String msg;

    public BaseResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. It reads them itself rather than
     * through readFromParcel, which subclasses override to read their own fields as well.
     */
    protected BaseResponse(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
    }

    /**
     * True when the call went through and the server answered with status 200.
     */
    public boolean isSuccess() {
        return _success && status == 200;
    }

    /**
     * Marks this reply as a successful one: the call counts as completed and the status becomes
     * 200. Used for replies that come from local files or are built by the data layer itself.
     */
    public void statusOK() {
        _success = true;
        status = 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
    }

    /**
     * Refills this object from a Parcel written by writeToParcel; subclasses call it before reading
     * their own fields.
     */
    public void readFromParcel(Parcel source) {
        this.status = source.readInt();
        this.msg = source.readString();
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
