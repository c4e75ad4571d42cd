package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface XcWrapper {
    interface View extends IBaseView<Presenter> {
        void handleXcList(XcLiveBean xcLiveBean);
    }

    interface Presenter extends IBasePresenter {
        void requestXcList(XcLiveListParams arg0); // XCLiveFragment.java
    }
}
