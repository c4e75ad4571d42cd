/*
 * Parameters for the external recommendation service: how many items to return (max_count), the
 * hot-time cursor of the last page (max_behot_time, "0" for the first), the ad slot and app key
 * from the configuration and the device uuid. The repository turns the whole map into a query
 * string, so the field names are the service's own. getMap adds max_count, max_behot_time, adspot,
 * appkey and uuid to the map the parent builds, leaving out max_behot_time, adspot, appkey and
 * uuid when empty. The Parcel data carries max_count, max_behot_time, adspot, appkey and uuid in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsRecommParams extends BaseParam {

    private int max_count;
    private String max_behot_time;
    private String adspot;
    private String appkey;
    private String uuid;

    public NewsRecommParams() {
    }

    public int getMax_count() {
        return this.max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public String getMax_behot_time() {
        return this.max_behot_time;
    }

    public void setMax_behot_time(String max_behot_time) {
        this.max_behot_time = max_behot_time;
    }

    public String getAdspot() {
        return this.adspot;
    }

    public void setAdspot(String adspot) {
        this.adspot = adspot;
    }

    public String getAppkey() {
        return this.appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("max_count", String.valueOf(max_count));
        if (!TextUtils.isEmpty(max_behot_time)) {
            map.put("max_behot_time", max_behot_time);
        }
        if (!TextUtils.isEmpty(adspot)) {
            map.put("adspot", adspot);
        }
        if (!TextUtils.isEmpty(appkey)) {
            map.put("appkey", appkey);
        }
        if (!TextUtils.isEmpty(uuid)) {
            map.put("uuid", uuid);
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
        dest.writeInt(this.max_count);
        dest.writeString(this.max_behot_time);
        dest.writeString(this.adspot);
        dest.writeString(this.appkey);
        dest.writeString(this.uuid);
    }

    public NewsRecommParams(Parcel in) {
        super(in);
        this.max_count = in.readInt();
        this.max_behot_time = in.readString();
        this.adspot = in.readString();
        this.appkey = in.readString();
        this.uuid = in.readString();
    }

    public static final Creator<NewsRecommParams> CREATOR = new Creator<NewsRecommParams>() {
        @Override
        public NewsRecommParams createFromParcel(Parcel source) {
            return new NewsRecommParams(source);
        }

        @Override
        public NewsRecommParams[] newArray(int size) {
            return new NewsRecommParams[size];
        }
    };
}
