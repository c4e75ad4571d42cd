/*
 * Parameters for binding the user to a place in the administrative tree: rankId is the level and
 * rankModilarid the chosen node. The one-argument constructor gives only the node id, used when
 * binding a street. The Parcel data carries rankId and rankModilarid in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class BindRankModilarParam extends BaseParam {

    private int rankId;
    private int rankModilarid;

    public BindRankModilarParam() {
    }

    public BindRankModilarParam(int rankId, int rankModilarid) {
        this.rankId = rankId;
        this.rankModilarid = rankModilarid;
    }

    public BindRankModilarParam(int rankModilarid) {
        this.rankModilarid = rankModilarid;
    }

    public int getRankId() {
        return this.rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getRankModilarid() {
        return this.rankModilarid;
    }

    public void setRankModilarid(int rankModilarid) {
        this.rankModilarid = rankModilarid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // rankId 0 means no level was given, as with the one-argument constructor, and is left out.
        if (rankId != 0) {
            map.put("rankId", String.valueOf(rankId));
        }
        map.put("rankModilarid", String.valueOf(rankModilarid));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.rankId);
        dest.writeInt(this.rankModilarid);
    }

    public BindRankModilarParam(Parcel in) {
        super(in);
        this.rankId = in.readInt();
        this.rankModilarid = in.readInt();
    }

    public static final Creator<BindRankModilarParam> CREATOR = new Creator<BindRankModilarParam>() {
        @Override
        public BindRankModilarParam createFromParcel(Parcel source) {
            return new BindRankModilarParam(source);
        }

        @Override
        public BindRankModilarParam[] newArray(int size) {
            return new BindRankModilarParam[size];
        }
    };
}
