/*
 * Presenter of ReporterLiveDetailActivity (ReporterLiveWrapper). Its requests: requestLiveDetail
 * through RequestMediaContentDetailLogic, requestDanmakuList through
 * SubscribeApi.getReporterLiveComments, addReporterLiveComment through
 * SubscribeApi.addReporterComment, mediaAddPraise through MediaAddPraiseLogic, mediaDelPraise
 * through MediaDelPraiseLogic, mediaAddCollect through MediaAddCollectLogic and mediaDelCollect
 * through MediaDelCollectLogic. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Two request paths are mixed here. The danmaku list and adding a comment run through DirectCall
 * under the SubscribeApi names below. Detail, praise and collect go through request with a logic
 * class, whose name comes back as logicName.
 */
public class ReporterLivePresenter extends BasePresenter<ReporterLiveWrapper.View> implements ReporterLiveWrapper.Presenter {

    /** Name of the requestDanmakuList call in the reply and error hooks. */
    private static final String CALL_REQUEST_DANMAKU_LIST = "SubscribeApi.getReporterLiveComments";
    /** Name of the addReporterLiveComment call in the reply and error hooks. */
    private static final String CALL_ADD_REPORTER_LIVE_COMMENT = "SubscribeApi.addReporterComment";

    /**
     * Holds the Disposables of the two DirectCall requests, which destroy cancels together.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Failures of both request paths are passed on unchanged, with the call name or logic
        // class name as logicName.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Logic class names come from Class.getName, so they are package-qualified and cannot
        // equal the short SubscribeApi strings used by the DirectCall requests.
        if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            mView.handleLiveDetail((MediaBean) reply);
        } else if (CALL_REQUEST_DANMAKU_LIST.equals(logicName)) {
            // The danmaku list reply is cast to the response type that
            // SubscribeApi.getReporterLiveComments is expected to return.
            mView.handleDanmukuList((ReporterLiveCommentListResponse) reply);
        } else if (CALL_ADD_REPORTER_LIVE_COMMENT.equals(logicName)) {
            mView.handleAddComment((CommonResponse) reply);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            // Adding and removing a praise both answer with a NewsPraiseBean; only the view
            // callback differs.
            mView.handleAddPrise((NewsPraiseBean) reply);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleDelPrise((NewsPraiseBean) reply);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            // Collect replies are rebuilt by collectBean rather than cast, so the view gets a
            // NewsCollectBean whatever BaseResponse subtype came back.
            mView.handleAddCollect(collectBean(reply));
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleDelCollect(collectBean(reply));
        }
    }

    @Override
    public void requestLiveDetail(MediaContentDetailParams params) {
        // The reply comes back to handleSuccessReply under RequestMediaContentDetailLogic's name
        // and reaches the view as a MediaBean.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestDanmakuList(ReporterLiveCommentListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_DANMAKU_LIST, params,
                () -> new SubscribeApi(context).getReporterLiveComments(params)));
    }

    @Override
    public void addReporterLiveComment(AddReporterCommentParams params) {
        calls.add(DirectCall.run(this, CALL_ADD_REPORTER_LIVE_COMMENT, params,
                () -> new SubscribeApi(context).addReporterComment(params)));
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // mediaAddPraise and mediaDelPraise share AddPraiseParams; the logic class alone decides
        // whether a praise is added or removed.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // mediaAddCollect and mediaDelCollect share MediaAddCollectParams in the same way, told
        // apart only by their logic class.
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void destroy() {
        // Pending DirectCall requests are disposed before super.destroy, so neither the danmaku
        // list nor a comment reply reaches the view afterwards.
        calls.clear();
        super.destroy();
    }

    /** The media collect calls answer with a plain reply; the view takes its outcome as a NewsCollectBean. */
    private static NewsCollectBean collectBean(BaseResponse reply) {
        // Only status and msg are copied; every other field of the new bean keeps its default. For
        // example, a reply with status 200 and msg "ok" gives a bean holding just those two
        // values.
        NewsCollectBean bean = new NewsCollectBean();
        bean.status = reply.status;
        bean.msg = reply.msg;
        return bean;
    }
}
