/*
 * Presenter of NewPoliticListFragment (NewPoliticListWrapper). Its requests: getPublicPolitic
 * through GetOpenQaListLogic. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;

/**
 * Unlike the topic presenters, it keeps no subscriptions of its own and has no destroy override;
 * its only call goes through request.
 */
public class NewPoliticListPresenter extends BasePresenter<NewPoliticListWrapper.View> implements NewPoliticListWrapper.Presenter {

    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The only call this presenter makes fails under GetOpenQaListLogic's class name, which
        // the view receives as logicName.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Any other name is ignored; the reply is cast to GetOpenQaListResponse, and params are
        // not handed to the view.
        if (GetOpenQaListLogic.class.getName().equals(logicName)) {
            mView.handleGetPublicPolitic((GetOpenQaListResponse) reply);
        }
    }

    @Override
    public void getPublicPolitic(GetOpenQaListParams params) {
        // Nothing here cancels an earlier getPublicPolitic call before sending the next one with
        // the new params.
        request(params, GetOpenQaListLogic.class);
    }
}
