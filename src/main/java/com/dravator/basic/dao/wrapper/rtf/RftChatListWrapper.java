/*
 * Contract of RftChatFragment with RftChatPresenter. The Presenter half takes the requests
 * addRTFComment, requestMessageList and requestNewMessageList. The View half gets their replies
 * through handleAddRTFComment, handleMessageList and handleNewMessageList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftChatListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddRTFComment(CommonResponse response);
        void handleMessageList(MessageListResult result);
        void handleNewMessageList(MessageListResult messageListResult);
    }

    interface Presenter extends IBasePresenter {
        void addRTFComment(AddRTFCommandParams params);
        void requestMessageList(MessageListParams params);
        void requestNewMessageList(NewMessageListParams params);
    }
}
