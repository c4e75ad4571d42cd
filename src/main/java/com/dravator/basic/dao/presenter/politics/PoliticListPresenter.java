/*
 * Presenter of PoliticFragment and PoliticMoreFragment (PoliticListWrapper). Its requests:
 * getContentList through PoliticsRepository.fetchContentList, getPoliticCarouses and getQaList
 * through PoliticsRepository.fetchQaList. Calls without a logic class run through DirectCall on an
 * io thread. Each reply reaches the view in the handle callback that takes its type; failures go
 * to handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

import app.api.PoliticsRepository;
import io.reactivex.disposables.CompositeDisposable;

public class PoliticListPresenter extends BasePresenter<PoliticListWrapper.View> implements PoliticListWrapper.Presenter {

    /** Name of the getContentList call in the reply and error hooks. */
    private static final String CALL_GET_CONTENT_LIST = "PoliticsRepository.fetchContentList";
    /** Name of the getQaList call in the reply and error hooks. */
    private static final String CALL_GET_QA_LIST = "PoliticsRepository.fetchQaList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_CONTENT_LIST.equals(logicName)) {
            mView.handleGetContentList((GetContentListResponse) reply);
        } else if (CALL_GET_QA_LIST.equals(logicName)) {
            mView.handleGetQaList((GetQaListResponse) reply);
        }
    }

    @Override
    public void getContentList(GetContentListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_CONTENT_LIST, params,
                () -> new PoliticsRepository(context).fetchContentList(params)));
    }

    /** The politics lists show no carousel; the front page (NewPoliticPresenter) does. */
    @Override
    public void getPoliticCarouses() {
    }

    /** The politics lists show no ranking; the front page (NewPoliticPresenter) does. */
    @Override
    public void getQaIndexList(GetQaIndexListParams params) {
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
