/*
 * Whether the user may post short videos; status 200 means yes, the screens read nothing else.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {
    public CanPaiPaiResponse() {
    }
}
