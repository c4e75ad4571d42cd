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
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;

public class RftChatPresenter extends BasePresenter<RftChatListWrapper.View> implements RftChatListWrapper.Presenter {


    public RftChatPresenter(Context context, RftChatListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (RequestProgramHistoryLogic.class.getName().equals(ns)) {
            mView.handleMessageList((MessageListResult) reply);
        }
    }

    @Override
    public void addRTFComment(AddRTFCommandParams params) {
        // TODO no logic or repository call
    }

    @Override
    public void requestMessageList(MessageListParams params) {
        request(params, RequestProgramHistoryLogic.class);
    }

    @Override
    public void requestNewMessageList(NewMessageListParams params) {
        // TODO no logic or repository call
    }
}
