/*
 * Contract of PaiPublishActivity and ShortVideoCommitActivity with PublishPaipaiPresenter. The
 * Presenter half takes the requests creatALPaipai, mediaUpload, mediaUploadFile, publishPaiPai,
 * setOSSConfig, setUpLoadImg and uploadShotToActivity. The View half gets their replies through
 * handleCreatALPaipai, handleMediaConfigResult, handleMediaUploadFile, handleOSSConfigResult,
 * handlePublishPaiPai and handleUploadShot, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.OnUploadListener;

public interface PublishPaipaiWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCreatALPaipai(CreatPaipaiResponse creatAlPaipaiResponse);
        void handleMediaConfigResult(MediaUploadResponse response);
        void handleMediaUploadFile(InputFileResponse fileBean);
        /**
         * Delivers an OSSConfigBean, the same type setUpLoadImg takes as its first argument, so
         * the config received here can be handed straight to that upload call.
         */
        void handleOSSConfigResult(OSSConfigBean ossConfigBean);
        void handlePublishPaiPai(CommonResponse commonResponse);
        /**
         * The only reply typed CommonResponse2; handlePublishPaiPai and the others use their own
         * types or CommonResponse.
         */
        void handleUploadShot(CommonResponse2 response);
    }

    interface Presenter extends IBasePresenter {
        void creatALPaipai(CreatALPaipaiParams creatALPaipaiParams);
        /**
         * mediaUpload and mediaUploadFile take the same UploadFileParams type. The View offers two
         * distinct reply types for media, MediaUploadResponse and InputFileResponse.
         */
        void mediaUpload(UploadFileParams uploadFileParams);
        void mediaUploadFile(UploadFileParams uploadFileParams);
        void publishPaiPai(PublishPaipaiParams publishPaipaiParams);
        /**
         * Here channelType is a String, but in setUpLoadImg it is an int. A caller feeding both
         * must convert between the two forms.
         */
        void setOSSConfig(String fileNames, String channelType);
        /**
         * This call is the only one here that takes a listener object, OnUploadListener, instead
         * of relying only on a View method. Its int parameters type and channelType have no range
         * fixed by this contract.
         */
        void setUpLoadImg(OSSConfigBean ossConfigBean, int channelType, String cacheFilePaths, String newPutFileName, OnUploadListener onUploadListener, int type);
        void uploadShotToActivity(UploadMaterialParams uploadMaterialParams);
    }
}
