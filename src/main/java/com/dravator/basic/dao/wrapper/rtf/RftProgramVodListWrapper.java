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
        void requestVodProgramList(VodProgramListParams arg0); // RftProgramVodListFragment2.java
        void requestVodProgramSnippetList(VodSnippetListParams arg0); // RftProgramVodListFragment2.java
    }
}
