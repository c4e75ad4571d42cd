/*
 * Contract of RftProgramVodListFragment and RftProgramVodListFragment2 with
 * RftProgramVodListPresenter. The Presenter half takes the requests requestVodProgramList and
 * requestVodProgramSnippetList. The View half gets their replies through handleVodProgramList and
 * handleVodProgramSnippetList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftProgramVodListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVodProgramList(VodProgramListResult result);
        void handleVodProgramSnippetList(VodProgramListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(VodProgramListParams params);
        void requestVodProgramSnippetList(VodSnippetListParams params);
    }
}
