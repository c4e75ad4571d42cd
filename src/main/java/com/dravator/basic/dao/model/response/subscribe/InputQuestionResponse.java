/*
 * The reply to uploading a question's or an answer's recording, or to putting or answering a
 * question (fileUrl: where an uploaded file is kept); the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {
    /** The address of an uploaded file. */
    public String fileUrl;

    public InputQuestionResponse() {
    }
}
