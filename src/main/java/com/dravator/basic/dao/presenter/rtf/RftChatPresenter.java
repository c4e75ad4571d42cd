/*
 * Presenter of RftChatFragment (RftChatListWrapper). Its requests: addRTFComment (a message sent
 * to the room), requestMessageList through RequestProgramHistoryLogic and requestNewMessageList
 * (the room's messages newer than the last one shown). Calls without a logic class run through
 * DirectCall on an io thread. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.rtf.RequestProgramHistoryLogic;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import io.reactivex.disposables.CompositeDisposable;
import network.HttpClientManager;

public class RftChatPresenter extends BasePresenter<RftChatListWrapper.View> implements RftChatListWrapper.Presenter {

    /** Name of the requestNewMessageList call in the reply and error hooks. */
    private static final String CALL_NEW_MESSAGE_LIST = "ChatApiService.getNewMessageList";
    /** Name of the addRTFComment call in the reply and error hooks. */
    private static final String CALL_ADD_COMMENT = "ChatApiService.addComment";

    private final CompositeDisposable calls = new CompositeDisposable();

    public RftChatPresenter(Context context, RftChatListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (RequestProgramHistoryLogic.class.getName().equals(logicName)) {
            mView.handleMessageList((MessageListResult) reply);
        } else if (CALL_NEW_MESSAGE_LIST.equals(logicName)) {
            mView.handleNewMessageList((MessageListResult) reply);
        } else if (CALL_ADD_COMMENT.equals(logicName)) {
            mView.handleAddRTFComment((CommonResponse) reply);
        }
    }

    @Override
    public void addRTFComment(AddRTFCommandParams params) {
        calls.add(DirectCall.run(this, CALL_ADD_COMMENT, params,
                () -> ApiCaller.parse(CommonResponse.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).addComment(params.getMapNotNull()))));
    }

    @Override
    public void requestMessageList(MessageListParams params) {
        request(params, RequestProgramHistoryLogic.class);
    }

    @Override
    public void requestNewMessageList(NewMessageListParams params) {
        calls.add(DirectCall.run(this, CALL_NEW_MESSAGE_LIST, params,
                () -> ApiCaller.parse(MessageListResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getNewMessageList(params.getMapNotNull()))));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
