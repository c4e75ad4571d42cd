package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import app.api.DataRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

public class PartyPresenter extends BasePresenter<PartyWrapper.View> implements PartyWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestNewsRecommResult call in the reply and error hooks. */
    private static final String CALL_REQUEST_NEWS_RECOMM_RESULT = "DataRepository.getNewsRecommend";

    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_NEWS_RECOMM_RESULT.equals(ns)) {
            // TODO view callback for NewsContentResult
        }
    }

    @Override
    public void requestNewsRecommResult(NewsRecommParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_NEWS_RECOMM_RESULT, params,
                () -> new DataRepository(context).getNewsRecommend(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
