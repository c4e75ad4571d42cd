/*
 * The address of a media account's letter of authorisation, or the reply to uploading one; the
 * screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class GetMissiveUrlResponse extends BaseResponse {
    /** Where an uploaded file (a private letter's attachment too) is kept. */
    public String fileUrl;

    public GetMissiveUrlResponse() {
    }
}
