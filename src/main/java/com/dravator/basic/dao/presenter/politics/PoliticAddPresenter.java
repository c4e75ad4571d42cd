/*
 * Presenter for a politics form screen that loads unit and code lists and submits questions or Q&A
 * entries, passing results to a PoliticAddWrapper.View. Each request method hands its params to
 * the inherited request() along with a Logic class. The reply later arrives in handleSuccessReply,
 * where purpose is compared with that Logic class's fully qualified name to pick the cast and the
 * view callback. Upload progress is logged and relayed to the same view, which the constructor
 * stores as mView.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import bh.Logger;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.AddQaLogic;
import com.dravator.basic.dao.logic.politics.AddQuestionLogic;
import com.dravator.basic.dao.logic.politics.GetCodeListLogic;
import com.dravator.basic.dao.logic.politics.GetUnitListLogic;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;

public class PoliticAddPresenter extends BasePresenter<PoliticAddWrapper.View> implements PoliticAddWrapper.Presenter
{
    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context, view);
    }

    /**
     * Logs the current and total sizes, then relays them without the tag. The null check means
     * progress that arrives while mView is null is dropped instead of throwing.
     */
    @Override
    public void handleUploadProcess(String tag, long current, long total, boolean isComplete) {
        Logger.log("PoliticAddPresenter,currentSize:"+current+",totalSize:"+total+",isComplete:"+isComplete);
        if (mView != null) {
            mView.handleUploadProcess(current,total,isComplete);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }


    /**
     * Each branch casts result to the response type that its Logic is expected to produce; pairing
     * a Logic with a different response class would throw ClassCastException. A purpose that
     * matches none of the four names is ignored. AddQa and AddQuestion both reply with a plain
     * CommonResponse, so the view tells them apart only by which callback fires.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
            if (GetUnitListLogic.class.getName().equals(purpose)) {
                mView.handleGetUnitList(((GetUnitListResponse) result));
            } else if (AddQaLogic.class.getName().equals(purpose)) {
                mView.handleAddQa((CommonResponse) result);
            } else if (AddQuestionLogic.class.getName().equals(purpose)) {
                mView.handleAddQuestion((CommonResponse) result);
            } else if (GetCodeListLogic.class.getName().equals(purpose)) {
                mView.handleGetCodeList((GetCodeListResponse) result);
            }
    }
    /**
     * The GetUnitListResponse for this call returns through the first branch of
     * handleSuccessReply.
     */
    @Override
    public void getUnitList(GetUnitListParams params) {
        request(params, GetUnitListLogic.class);
    }

    @Override
    public void addQa(AddQaParams params) {
        request(params, AddQaLogic.class);
    }

    @Override
    public void addQuestion(AddQuestionParams params) {
        request(params, AddQuestionLogic.class);
    }

    @Override
    public void getCodeList(GetCodeListParams params) {
        request(params,GetCodeListLogic.class);
    }
}
