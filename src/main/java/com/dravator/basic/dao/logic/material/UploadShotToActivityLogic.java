/*
 * Request logic for a shot entered in an activity (CommonResponse2). Its params are
 * UploadMaterialParams; it makes one call, MaterialRepository.uploadShotToActivity2, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.material;

import app.api.MaterialRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import response.ReplyResponse;

public class UploadShotToActivityLogic extends BaseLogic<UploadMaterialParams> {

    @Override
    protected ReplyResponse run(UploadMaterialParams params) throws Exception {
        return new MaterialRepository(context).uploadShotToActivity2(params);
    }
}
