/*
 * Presenter of RftProgramVodListFragment and RftProgramVodListFragment2
 * (RftProgramVodListWrapper). Its requests: requestVodProgramList through
 * RequestVodProgramListLogic and requestVodProgramSnippetList through
 * RequestVodProgramSnippetListLogic. Each reply reaches the view in the handle callback that takes
 * its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

/**
 * Both requests go through the inherited request method with a logic class, and handleSuccessReply
 * picks the view callback by that class's name.
 */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Failures pass through unchanged, with logicName as given.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Both logics answer with VodProgramListResult, so the cast cannot separate them; only the
        // logic name routes a reply to the full list callback or to the snippet callback, and any
        // other name is ignored.
        if (RequestVodProgramListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramList((VodProgramListResult) reply);
        } else if (RequestVodProgramSnippetListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramSnippetList((VodProgramListResult) reply);
        }
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        // The full list shares its result type with the snippet request below but has its own
        // params type and logic class.
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestVodProgramSnippetList(VodSnippetListParams params) {
        // Snippets take their own params type, but their result is still read as
        // VodProgramListResult and goes to handleVodProgramSnippetList.
        request(params, RequestVodProgramSnippetListLogic.class);
    }
}
