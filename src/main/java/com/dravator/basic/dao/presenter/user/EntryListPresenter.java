/*
 * Presenter of MyEntryActivity (EntryListWrapper). Its requests: requestEntryList through
 * DataRepository.getCloudEntryList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class EntryListPresenter extends BasePresenter<EntryListWrapper.View> implements EntryListWrapper.Presenter {

    /** Name of the requestEntryList call in the reply and error hooks. */
    private static final String CALL_REQUEST_ENTRY_LIST = "DataRepository.getCloudEntryList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_ENTRY_LIST.equals(logicName)) {
            mView.handleEntryListResult((CloudEntryListResult) reply);
        }
    }

    @Override
    public void requestEntryList(CloudEntryListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_ENTRY_LIST, params,
                () -> new DataRepository(context).getCloudEntryList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
