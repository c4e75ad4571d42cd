/*
 * Publishes a community post. It also launches an image picker and shows a loading dialog while
 * the upload runs. mDialog is shared by setUpLoadDialog, dismissDialog and the success reply,
 * which closes the dialog before telling the view. The error path does not touch the dialog, so
 * after an error the view has to call dismissDialog itself.
 */
package com.dravator.basic.dao.presenter.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;

import dialog.LoadingDialogUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.CommunityUploadfoLogic;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

public class CommunityPublicPresenter extends BasePresenter<CommunityPublicWrapper.View> implements CommunityPublicWrapper.Presenter {

    /**
     * This field is held across calls and stays null until setUpLoadDialog first runs.
     */
    private Dialog mDialog;


    public CommunityPublicPresenter(Context context, CommunityPublicWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean isStatusError, String logicTag, int code, String message) {
        mView.handleError(isStatusError, logicTag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T t, P p) {
        if (CommunityUploadfoLogic.class.getName().equals(logicTag)) {
            CommonResponse uploadBurstInfoBean = (CommonResponse) t;
            // The dialog is closed before the view is told the result, so no upload dialog is
            // showing when handleSubmitBurstResult runs.
            if (null != mDialog) {
                mDialog.dismiss();
            }
            mView.handleSubmitBurstResult(uploadBurstInfoBean);
        }
    }

    @Override
    public void handleUploadProcess(String resultId, long currentSize, long totalSize, boolean upLoadSate) {
        super.handleUploadProcess(resultId, currentSize, totalSize, upLoadSate);
    }

    @Override
    public void setCommunityPublicData(NeighborPublicParams neighborPublicParams) {
        request(neighborPublicParams, CommunityUploadfoLogic.class);
    }

    /**
     * size caps how many images can be picked, and at least one must be picked. The selection
     * returns to the activity's result callback with request code 188.
     */
    public void setSelectMedia(Activity activity, int size) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .forResult(188);

    }

    /**
     * No second dialog is created while one is showing, so repeated calls during one upload keep a
     * single dialog. Once that dialog is dismissed, the next call creates a new one.
     */
    public void setUpLoadDialog() {
        if (null == mDialog || !mDialog.isShowing()) {

            // context is cast to Activity, so this must only be called when the presenter was
            // built with an Activity. Any other Context throws ClassCastException.
            mDialog = LoadingDialogUtils.showLoadingDialog((Activity) context, "正在上传...", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    public void dismissDialog() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
