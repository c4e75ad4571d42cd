/*
 * Contract of XCLiveFragment with XcListPresenter. The Presenter half takes the requests
 * requestXcList. The View half gets their replies through handleXcList, and any failure through
 * handleError.
 */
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
        void requestXcList(XcLiveListParams params);
    }
}
