/*
 * Presenter of the politics front page: the carousel (GetPoliticCarousesLogic, to
 * handlePoliticCarouses) and the first entries of the ranking (GetQaIndexListLogic, to
 * handleQaIndexList). The lists of questions and contents are PoliticListPresenter's; here they
 * do nothing.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

public class NewPoliticPresenter extends BasePresenter<NewPoliticWrapper.View> implements PoliticListWrapper.Presenter {

    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (GetPoliticCarousesLogic.class.getName().equals(logicName)) {
            mView.handlePoliticCarouses((NewsContentResult) reply);
        } else if (GetQaIndexListLogic.class.getName().equals(logicName)) {
            mView.handleQaIndexList((GetQaIndexListResponse) reply);
        }
    }

    @Override
    public void getPoliticCarouses() {
        request(GetPoliticCarousesLogic.class);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams params) {
        request(params, GetQaIndexListLogic.class);
    }

    /** The front page shows no question list. */
    @Override
    public void getQaList(GetQaListParams params) {
    }

    /** The front page shows no content list. */
    @Override
    public void getContentList(GetContentListParams params) {
    }
}
