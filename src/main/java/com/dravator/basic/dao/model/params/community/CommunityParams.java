/*
 * Request parameters of the neighbourhood community screen: the group, community or plate asked
 * for (a subscription names the community), the page and a search keyword. getMap adds the ones set to the parent's
 * map.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommunityParams extends BaseParam {

    public String groupId;
    public String communityId;
    public String plateCode;
    public String pageNum;
    public String keyword;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        put("groupId", groupId);
        put("communityId", communityId);
        put("plateCode", plateCode);
        put("pageNum", pageNum);
        put("keyword", keyword);
        return map;
    }

    private void put(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
