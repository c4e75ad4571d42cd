package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;
import app.api.PoliticsRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class PoliticListPresenter extends BasePresenter<PoliticListWrapper.View> implements PoliticListWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the getContentList call in the reply and error hooks. */
    private static final String CALL_GET_CONTENT_LIST = "PoliticsRepository.fetchContentList";
    /** Name of the getQaList call in the reply and error hooks. */
    private static final String CALL_GET_QA_LIST = "PoliticsRepository.fetchQaList";

    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_GET_CONTENT_LIST.equals(ns)) {
            mView.handleGetContentList((GetContentListResponse) reply);
        } else if (GetQaIndexListLogic.class.getName().equals(ns)) {
            // TODO view callback for GetQaIndexListResponse
        } else if (CALL_GET_QA_LIST.equals(ns)) {
            mView.handleGetQaList((GetQaListResponse) reply);
        }
    }

    @Override
    public void getContentList(GetContentListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_CONTENT_LIST, params,
                () -> new PoliticsRepository(context).fetchContentList(params)));
    }

    @Override
    public void getPoliticCarouses() {
        // TODO no logic or repository call
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams params) {
        request(params, GetQaIndexListLogic.class);
    }

    @Override
    public void getQaList(GetQaListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_QA_LIST, params,
                () -> new PoliticsRepository(context).fetchQaList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
