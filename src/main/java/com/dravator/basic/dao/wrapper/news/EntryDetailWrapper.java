/*
 * Contract of EntryDetailFragment with EntryDetailPresenter. The Presenter half takes the requests
 * requestEntryDetailResult and requestVoteTimeStamp. The View half gets their replies through
 * handleEntryDetailResult and handleEntryTimeStamp, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface EntryDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult resultBean);
        void handleEntryTimeStamp(TimeStampResult timeStampResult);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams params);
        void requestVoteTimeStamp();
    }
}
