/*
 * The reply to adding a comment or a reply on media-account content; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {
    public AddMCommentResponse() {
    }
}
