/*
 * Parameters for setting the signed-in user's password: the new password, already encoded by the
 * caller. getMap adds pass to the map the parent builds, leaving out pass when it is empty. The
 * Parcel data carries pass after the parent's data, and the Parcel constructor reads it back in
 * the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SetPwdParams extends BaseParam {

    private String pass;

    public SetPwdParams() {
    }

    public String getPass() {
        return this.pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(pass)) {
            map.put("pass", pass);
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
        dest.writeString(this.pass);
    }

    public SetPwdParams(Parcel in) {
        super(in);
        this.pass = in.readString();
    }

    public static final Creator<SetPwdParams> CREATOR = new Creator<SetPwdParams>() {
        @Override
        public SetPwdParams createFromParcel(Parcel source) {
            return new SetPwdParams(source);
        }

        @Override
        public SetPwdParams[] newArray(int size) {
            return new SetPwdParams[size];
        }
    };
}
