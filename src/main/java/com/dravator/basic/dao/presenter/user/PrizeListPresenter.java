/*
 * Runs the prize list screen's two requests: binding an O2O phone through MainRepository on
 * DirectCall, and fetching the prize list through PrizeListLogic via the base request.
 * handleSuccessReply tells replies apart by the call-name constant or the logic class name and
 * hands each one to its view callback, while errors go straight to the view. destroy empties calls
 * before the base teardown.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.logic.user.PrizeListLogic;
import android.content.Context;
import android.os.Parcelable;
import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class PrizeListPresenter extends BasePresenter<PrizeListWrapper.View> implements PrizeListWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the bindO2OPhone call in the reply and error hooks. */
    private static final String CALL_BIND_O2OPHONE = "MainRepository.bindO2OPhone";

    public PrizeListPresenter(Context context, PrizeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_BIND_O2OPHONE.equals(logicName)) {
            // The reply reaches handleBindPhone uncast, as the generic response type.
            mView.handleBindPhone(reply);
        } else if (PrizeListLogic.class.getName().equals(logicName)) {
            mView.handlePrizeList((PrizeListResponse) reply);
        }
    }

    @Override
    public void bindO2OPhone(PrizeListParam params) {
        // A new MainRepository with its own CacheStore is built for each call; the disposable is
        // kept in calls so destroy can dispose it.
        calls.add(DirectCall.run(this, CALL_BIND_O2OPHONE, params,
                () -> new MainRepository(context, new CacheStore(context)).bindO2OPhone(params)));
    }

    @Override
    public void requestPrizeList(PrizeListParam params) {
        // This request is not held in calls, so clearing calls in destroy does not touch it.
        request(params, PrizeListLogic.class);
    }

    @Override
    public void destroy() {
        // Disposes any bindO2OPhone call still held; clear, unlike dispose, leaves calls able to
        // accept new disposables.
        calls.clear();
        super.destroy();
    }
}
