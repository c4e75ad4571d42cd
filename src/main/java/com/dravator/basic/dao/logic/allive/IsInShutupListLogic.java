/*
 * Request logic for whether the user is muted in a show live (IsInShutupListResponse). Its params
 * are IsInShutupListParams; it makes one call, LiveApiService.getShutupList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.IsInShutupListParams;
import response.ReplyResponse;

public class IsInShutupListLogic extends BaseLogic<IsInShutupListParams> {

    @Override
    protected ReplyResponse run(IsInShutupListParams params) throws Exception {
        return new LiveApiService(context).getShutupList(params);
    }
}
