/*
 * Holds one extra redirect value on top of the shared CommonParams request parameters. It carries
 * that value across Android parcels and builds the request map by extending the parent's map and
 * then adding an "un" entry last.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import java.util.HashMap;

import dialog.LoadingDialogUtils;

public class DuiBaLoginParams extends CommonParams {
    /**
     * Sent under the key "ryredirect", not under its own name, and left out of the map when null
     * or empty.
     */
    private String dbredirect;

    public DuiBaLoginParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the parent's data first, so the two
        // orders must stay in step.
        dbredirect = in.readString();
    }

    public static final Creator<DuiBaLoginParams> CREATOR = new Creator<DuiBaLoginParams>() {
        @Override
        public DuiBaLoginParams createFromParcel(Parcel source) {
            return new DuiBaLoginParams(source);
        }

        @Override
        public DuiBaLoginParams[] newArray(int size) {
            return new DuiBaLoginParams[size];
        }
    };

    public String getDbredirect() {
        return dbredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        if (!TextUtils.isEmpty(dbredirect)) {
            map.put("ryredirect", dbredirect);
        }
        // "un" carries a value computed from a copy of the other parameters
        map.put("un", LoadingDialogUtils.sign(new HashMap<>(map)));
        return map;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dbredirect);
    }

    public DuiBaLoginParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
