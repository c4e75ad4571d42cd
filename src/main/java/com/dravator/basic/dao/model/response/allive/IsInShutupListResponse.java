/*
 * Whether the viewer is muted in a live room's chat; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class IsInShutupListResponse extends BaseResponse {
    public IsInShutupListResponse() {
    }
}
