/*
 * Presenter of RecommendListFragment (RelatedRecomListWrapper). Its requests: getRecommendList
 * through GetRelatedRecomListLogic. Each reply reaches the view in the handle callback that takes
 * its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Only one request exists, yet replies are still checked against its logic name, so a reply
 * carrying any other name never reaches handleResult.
 */
public class RelatedRecomListPresenter extends BasePresenter<RelatedRecomListWrapper.View> implements RelatedRecomListWrapper.Presenter {

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context, view);
    }

    /**
     * Errors pass through unchanged; logicName lets the view tell which call failed.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Matches the fully qualified name of GetRelatedRecomListLogic, the same class that
        // getRecommendList passes to request.
        if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            // The reply is cast to NewsContentResult; any other BaseResponse type here throws
            // ClassCastException.
            mView.handleResult((NewsContentResult) reply);
        }
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams params) {
        request(params, GetRelatedRecomListLogic.class);
    }
}
