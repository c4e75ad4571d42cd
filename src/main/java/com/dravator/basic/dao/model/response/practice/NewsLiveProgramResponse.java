/*
 * The programs now on air on the live radio and TV channels. The reply holds a list of entries of
 * this same type; each entry names its channel by channelId and the program on air by
 * liveProgramName, which the topic and radio screens copy onto their channel rows.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsLiveProgramResponse extends BaseResponse {
    private List<NewsLiveProgramResponse> list;
    private String channelId;
    private String liveProgramName;

    public NewsLiveProgramResponse() {
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }
}
