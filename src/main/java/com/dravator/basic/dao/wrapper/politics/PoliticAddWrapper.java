/*
 * Contract of PoliticAddQaActivity with PoliticAddPresenter. The Presenter half takes the requests
 * addQa, addQuestion, getCodeList and getUnitList. The View half gets their replies through
 * handleAddQa, handleAddQuestion, handleGetCodeList, handleGetUnitList and handleUploadProcess,
 * and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticAddWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddQa(CommonResponse response);
        void handleAddQuestion(CommonResponse response);
        void handleGetCodeList(GetCodeListResponse response);
        void handleGetUnitList(GetUnitListResponse response);
        void handleUploadProcess(long currentBytes, long totalBytes, boolean done);
    }

    interface Presenter extends IBasePresenter {
        void addQa(AddQaParams params);
        void addQuestion(AddQuestionParams params);
        void getCodeList(GetCodeListParams params);
        void getUnitList(GetUnitListParams params);
    }
}
