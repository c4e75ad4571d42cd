/*
 * Where an upload goes in object storage: the storage's endpoint, the object names to upload to
 * and the file URLs they will have, one pair for each file, in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class OSSConfigBean extends BaseResponse {
    private List<String> objectName;
    private List<String> fileUrl;
    private String endpoint;

    public OSSConfigBean() {
    }

    public String getEndpoint() {
        return endpoint;
    }

    public List<String> getObjectName() {
        return objectName;
    }

    public List<String> getFileUrl() {
        return fileUrl;
    }
}
