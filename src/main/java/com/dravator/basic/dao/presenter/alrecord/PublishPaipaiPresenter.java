/*
 * Drives publishing a pai. It requests upload configuration, uploads files through either
 * OssUploader or PlayerMonitor, creates and publishes the pai, and can attach a shot to an
 * activity. Requests go through the base presenter's request with a logic class. Success replies
 * come back under that class's name to one of two handleSuccessReply overloads, one for
 * BaseResponse replies and one for BaseResponse2 replies. Every error is handed to the view
 * unchanged. setUpLoadImg needs an OSSConfigBean, which arrives through handleOSSConfigResult, so
 * the config request has to finish before an upload can start.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.MediaLoadLogic;
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;

import gj.OssUploader;
import helper.PlayerMonitor;

public class PublishPaipaiPresenter extends BasePresenter<PublishPaipaiWrapper.View> implements PublishPaipaiWrapper.Presenter {

    public PublishPaipaiPresenter(Context context, PublishPaipaiWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean isStatusError, String logicTag, int code, String message) {
        mView.handleError(isStatusError, logicTag, code, message);
    }

    /**
     * Only replies on the success path arrive here, so no status is checked. Each cast relies on
     * its logic class returning the matching response type.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T t, P p) {
        if (MediaUploadFileLogic.class.getName().equals(logicTag)) {
            // 上传资料
            mView.handleMediaUploadFile((InputFileResponse) t);
        } else if (CreatALPaipaiLogic.class.getName().equals(logicTag)) {
            // 创建拍拍
            mView.handleCreatALPaipai((CreatPaipaiResponse) t);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicTag)) {
            // 发布拍拍
            mView.handlePublishPaiPai((CommonResponse) t);
        } else if (OSSConfigLogic.class.getName().equals(logicTag)) {
            mView.handleOSSConfigResult((OSSConfigBean) t);
        } else if (MediaLoadLogic.class.getName().equals(logicTag)) {
            mView.handleMediaConfigResult((MediaUploadResponse) t);
        }
    }

    /**
     * This overload handles BaseResponse2 replies. Only the activity-shot upload is handled, and
     * other tags are ignored.
     */
    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logicTag, T t, P p) {
        if (UploadShotToActivityLogic.class.getName().equals(logicTag)) {
            mView.handleUploadShot((CommonResponse2) t);
        }
    }

    /**
     * The method has no body and does not call super, so the base class's progress handling never
     * runs for this presenter.
     */
    @Override
    public void handleUploadProcess(String resultId, long currentSize, long totalSize, boolean upLoadSate) {
    }

    @Override
    public void mediaUpload(UploadFileParams uploadFileParams) {
        // The reply comes back as a MediaUploadResponse and goes to handleMediaConfigResult.
        request(uploadFileParams, MediaLoadLogic.class);
    }

    /**
     * 上传资料
     */
    @Override
    public void mediaUploadFile(UploadFileParams uploadFileParams) {
        // It takes the same params type as mediaUpload but uses a different logic, whose reply is
        // an InputFileResponse sent to handleMediaUploadFile.
        request(uploadFileParams, MediaUploadFileLogic.class);
    }

    @Override
    public void creatALPaipai(CreatALPaipaiParams creatALPaipaiParams) {
        request(creatALPaipaiParams, CreatALPaipaiLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams publishPaipaiParams) {
        request(publishPaipaiParams, PublishPaiPaiLogic.class);
    }

    @Override
    public void setOSSConfig(String fileNames, String channelType) {
        // The params are built here so callers pass only the file-name string and channel type.
        // The reply is an OSSConfigBean routed to handleOSSConfigResult.
        OSSConfigParams ossConfigParams = new OSSConfigParams();
        ossConfigParams.setFileNames(fileNames);
        ossConfigParams.setChannelType(channelType);
        request(ossConfigParams, OSSConfigLogic.class);
    }

    /**
     * Unlike the other methods, this one makes no request through the base presenter, so nothing
     * returns through handleSuccessReply and results reach only onUploadListener.
     */
    public void setUpLoadImg(OSSConfigBean ossConfigBean, int channelType,
                             String cacheFilePaths, String newPutFileName, OnUploadListener onUploadListener, int type) {
        // Only type 1 goes to OssUploader, which receives channelType. Every other value, e.g. 0
        // or 2, goes to PlayerMonitor, which is not given channelType.
        if (type == 1) {
            OssUploader.getInstance()
                    .setConfig(ossConfigBean).upload(context, channelType, cacheFilePaths, newPutFileName,
                    onUploadListener);
        }else {
            PlayerMonitor.getInstance().upload(context,
                    ossConfigBean, cacheFilePaths, newPutFileName, onUploadListener);
        }
    }

    @Override
    public void uploadShotToActivity(UploadMaterialParams uploadMaterialParams) {
        // The reply is a BaseResponse2, so it is routed through the second handleSuccessReply
        // overload.
        request(uploadMaterialParams, UploadShotToActivityLogic.class);
    }

}
