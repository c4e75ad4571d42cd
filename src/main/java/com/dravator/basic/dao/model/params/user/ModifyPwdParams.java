/*
 * Parameters for changing the password: the old and the new password, both already encrypted or
 * signed by the caller. getMap adds oldPass and newPass to the map the parent builds, leaving out
 * oldPass and newPass when empty. The Parcel data carries oldPass and newPass in that order after
 * the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ModifyPwdParams extends BaseParam {

    private String oldPass;
    private String newPass;

    public ModifyPwdParams() {
    }

    public String getOldPass() {
        return this.oldPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public String getNewPass() {
        return this.newPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(oldPass)) {
            map.put("oldPass", oldPass);
        }
        if (!TextUtils.isEmpty(newPass)) {
            map.put("newPass", newPass);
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
        dest.writeString(this.oldPass);
        dest.writeString(this.newPass);
    }

    public ModifyPwdParams(Parcel in) {
        super(in);
        this.oldPass = in.readString();
        this.newPass = in.readString();
    }

    public static final Creator<ModifyPwdParams> CREATOR = new Creator<ModifyPwdParams>() {
        @Override
        public ModifyPwdParams createFromParcel(Parcel source) {
            return new ModifyPwdParams(source);
        }

        @Override
        public ModifyPwdParams[] newArray(int size) {
            return new ModifyPwdParams[size];
        }
    };
}
