/*
 * Presenter of PoliticDetailActivity (PoliticDetailWrapper). Its requests: getQaDetail through
 * PoliticsRepository.fetchQaDetail and setSatisfy through SetSatisfyLogic. Calls without a logic
 * class run through DirectCall on an io thread. Each reply reaches the view in the handle callback
 * that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

import app.api.PoliticsRepository;
import io.reactivex.disposables.CompositeDisposable;

public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {

    /** Name of the getQaDetail call in the reply and error hooks. */
    private static final String CALL_GET_QA_DETAIL = "PoliticsRepository.fetchQaDetail";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_QA_DETAIL.equals(logicName)) {
            mView.handleGetQaDetail((GetQaDetailResponse) reply);
        } else if (SetSatisfyLogic.class.getName().equals(logicName)) {
            mView.handleSatisfy((CommonResponse) reply);
        }
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        calls.add(DirectCall.run(this, CALL_GET_QA_DETAIL, params,
                () -> new PoliticsRepository(context).fetchQaDetail(params)));
    }

    @Override
    public void setSatisfy(SetSatisfyParams params) {
        request(params, SetSatisfyLogic.class);
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
