/*
 * A reply that carries one object, here the answer to disliking a recommendation; the screens read
 * only its status.
 */
package com.dravator.basic.dao.model.response.common;

import com.dravator.basic.common.base.BaseResponse;

public class ObjResponse extends BaseResponse {
    public ObjResponse() {
    }
}
