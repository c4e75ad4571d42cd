/*
 * Request logic for the audio list of a channel (NewsContentResult). Its params are
 * GetAudioListParams; it makes one call, NewsRepository.fetchAudioList, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import response.ReplyResponse;

public class GetAudioListLogic extends BaseLogic<GetAudioListParams> {

    @Override
    protected ReplyResponse run(GetAudioListParams params) throws Exception {
        return new NewsRepository(context).fetchAudioList(params);
    }
}
