/*
 * Connects screens to the comment presenter for two comment families, the M-prefixed ones and the
 * normal ones. Public methods forward requests to the presenter created in the Activity
 * constructor: loading lists, adding comments, and adding or cancelling praise. The presenter
 * answers through the CommentWrapper.View callbacks, and this class passes each answer on to
 * whichever optional listener is registered for that kind of result. Successful comment posts also
 * post an AddIntegralEvent on the event bus, while normal-comment praise results go to the bus as
 * a CommentPraiseEvent. Call destroy when the owning screen ends.
 */
package app.comment;

import android.app.Activity;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import event.CommentPraiseEvent;
import statistics.StatisticsManager;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.news.CommentPresenter;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

public class CommentController implements CommentWrapper.View {

    /**
     * Created and started by the Activity constructor. It is null after destroy or when the
     * no-argument constructor was used, and every request method dereferences it.
     */
    public CommentPresenter mPresenter;

    /**
     * Read only to look up the success tip string, so the add-success handlers need it to be
     * non-null.
     */
    public Activity mActivity;

    /**
     * Every listener is optional; when a listener is null, the callback meant for it is dropped
     * without notice.
     */
    public NormalCommentAddListener normalAddListener;

    public MCommentAddListener mAddListener;

    public MCommentListListener mListListener;

    public NormalCommentListListener normalListListener;

    public PraiseListener praiseListener;

    /**
     * Starts the presenter at once, so requests can be sent right after construction.
     */
    public CommentController(Activity activity) {
        this.mActivity = activity;
        mPresenter = new CommentPresenter(activity, this);
        mPresenter.start();
    }

    /**
     * Leaves the presenter and activity null, so request methods throw a NullPointerException on
     * an instance built this way.
     */
    public CommentController() {
    }

    public void submitMChildComment(MAddChildCommentParams childParams) {
        mPresenter.addMChildComment(childParams);
    }

    public void submitMComment(MAddFirstCommentParams firstParams) {
        mPresenter.addMComment(firstParams);
    }

    public void praiseMComment(MCommentPraiseParams praiseParams) {
        mPresenter.addMCommentPraise(praiseParams);
    }

    public void submitNormalComment(AddCommentParams params) {
        mPresenter.addNormalComment(params);
    }

    public final void praiseNormalComment(NormalCommentPraiseParams params) {
        mPresenter.addNormalPraise(params);
    }

    public void cancelMCommentPraise(MCommentPraiseParams praiseParams) {
        mPresenter.delMCommentPraise(praiseParams);
    }

    public final void cancelNormalPraise(NormalCommentPraiseParams params) {
        mPresenter.delNormalPraise(params);
    }

    /**
     * Picks add or cancel from isPraise. Only an add is counted in statistics; a cancel is never
     * recorded.
     */
    public void setMCommentPraise(boolean isPraise, MCommentPraiseParams praiseParams) {
        if (isPraise) {
            praiseMComment(praiseParams);
            StatisticsManager.getInstance().recordPraise();
        } else {
            cancelMCommentPraise(praiseParams);
        }
    }

    /**
     * Posts the integral event before checking the listener, so it is sent even when no listener
     * is set. The first-comment id from the request params goes to the listener along with the
     * response.
     */
    @Override
    public void handleAddMChildComment(MNewsCommentResponse response, MAddChildCommentParams params) {
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mAddListener != null) {
            mAddListener.addMChildCommentSuccess(mActivity.getResources().getString(R.string.string_comment_success),
                    params.getFirstCommentId(), response);
        }
    }

    /**
     * Same order as the child-comment handler: the integral event is posted first, then the
     * listener gets the success tip and the response.
     */
    @Override
    public void handleAddMComment(MNewsCommentResponse response, MAddFirstCommentParams params) {
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mAddListener != null) {
            mAddListener.addMCommentSuccess(mActivity.getResources().getString(R.string.string_comment_success), response);
        }
    }

    /**
     * Passes the server's new praise count and the request code to the listener. No bus event is
     * posted for M praise, unlike the normal praise handlers.
     */
    @Override
    public void handleAddMCommentPraise(CommentPraiseBean praiseBean, int position, String requestCode) {
        if (praiseListener != null)
            praiseListener.praiseSuccess(praiseBean.getPraiseNum(), 0, requestCode);
    }

    @Override
    public void handleDelMCommentPraise(CommentPraiseBean bean, int position, String requestCode) {
        if (praiseListener != null)
            praiseListener.delPraiseSuccess(bean.getPraiseNum(), position, requestCode);
    }

    /**
     * Routes each error by comparing requestFlag with the fully qualified class name of the logic
     * that issued the request. Praise add and delete errors from both families go to
     * praiseListener, normal adds go to normalAddListener, and M list queries go to mListListener.
     * Normal list queries go to normalListListener, and M first or child adds go to mAddListener.
     * A flag that matches none of these, or a null flag, is ignored, and the boolean argument is
     * never read.
     */
    @Override
    public void handleError(boolean isStatusError, String requestFlag, int errorCode, String msg) {
        if (isRequestFrom(MAddCommentPraiseLogic.class, requestFlag) ||
                isRequestFrom(MDelCommentPraiseLogic.class, requestFlag) ||
                isRequestFrom(NormalCommentPraiseLogic.class, requestFlag) ||
                isRequestFrom(NormalCommentDelPraiseLogic.class, requestFlag)) {
            if (praiseListener != null)
                praiseListener.handleErrorMsg(errorCode, msg);
        } else if (isRequestFrom(AddCommentLogic.class, requestFlag)) {
            if (normalAddListener != null)
                normalAddListener.addCommentFailure(errorCode, msg);
        } else if (isRequestFrom(MQueryCommentsLogic.class, requestFlag) ||
                isRequestFrom(MQueryChildCommentsLogic.class, requestFlag)) {
            if (mListListener != null)
                mListListener.handleRequestError(msg, errorCode);
        } else if (isRequestFrom(NormalCommentChildLogic.class, requestFlag) ||
                isRequestFrom(GetFirstCommentListLogic.class, requestFlag)) {
            if (normalListListener != null)
                normalListListener.handleRequestError(msg, errorCode);
        } else if (isRequestFrom(MAddChildCommentLogic.class, requestFlag) ||
                isRequestFrom(MAddFirstCommentLogic.class, requestFlag)) {
            if (mAddListener != null)
                mAddListener.addMCommentFailure(errorCode, msg);
        }
    }

    /**
     * Passes the child-comment page to the listener unchanged, together with the id of the
     * comment whose replies it holds.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String tipMsg) {
        if (mListListener != null) {
            mListListener.handleMChildComments(response, tipMsg);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        if (mListListener != null) {
            mListListener.handleMComments(response);
        }
    }

    /**
     * Posts the same integral event as the M add handlers. The listener gets the created bean and
     * the reply id taken from the request params.
     */
    @Override
    public void handleNormalAddComment(CommentBean bean, AddCommentParams params) {
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (normalAddListener != null) {
            normalAddListener.addCommentSuccess(mActivity.getResources().getString(R.string.string_comment_success), bean, params.getReplyId());
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
        if (normalListListener != null) {
            normalListListener.handleNormalChildComments(result);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        if (normalListListener != null) {
            normalListListener.handleNormalComments(result);
        }
    }

    /**
     * Normal praise results skip praiseListener and go to the bus as a CommentPraiseEvent with the
     * comment id, the new count and false to mark a removal.
     */
    @Override
    public void handleNormalDelPraise(CommentPraiseBean bean, String commentId) {
        EventBus.getDefault().post(new CommentPraiseEvent(commentId, bean.getPraiseNum(), false));
    }

    /**
     * The add case of the bus event: same comment id and count, with true.
     */
    @Override
    public void handleNormalPraise(CommentPraiseBean bean, String commentId) {
        EventBus.getDefault().post(new CommentPraiseEvent(commentId, bean.getPraiseNum(), true));
    }

    /**
     * Same flow as toggleNormalPraise, except that an add is recorded as a light praise in
     * statistics.
     */
    public void toggleNormalPraiseLight(boolean isPraise, NormalCommentPraiseParams praiseParams) {
        if (isPraise) {
            praiseNormalComment(praiseParams);
            StatisticsManager.getInstance().recordLightPraise();
        } else {
            cancelNormalPraise(praiseParams);
        }
    }

    /**
     * Adds or cancels a normal praise, and only adds are counted. The outcome arrives later as a
     * bus event through handleNormalPraise or handleNormalDelPraise.
     */
    public void toggleNormalPraise(boolean isPraise, NormalCommentPraiseParams praiseParams) {
        if (isPraise) {
            praiseNormalComment(praiseParams);
            StatisticsManager.getInstance().recordPraise();
        } else {
            cancelNormalPraise(praiseParams);
        }
    }

    /**
     * The presenter is built in the constructor, so a presenter passed in here is ignored.
     */
    @Override
    public void setPresenter(CommentWrapper.Presenter presenter) {

    }

    /**
     * A flag matches only when it equals the class's full name; for example,
     * MQueryCommentsLogic.class.getName() matches only that logic. A null flag never matches,
     * because a class name is never null.
     */
    public final boolean isRequestFrom(Class<?> cls, String requestID) {
        return TextUtils.equals(cls.getName(), requestID);
    }

    /**
     * List loads reply through the handleMChildComments, handleMComments,
     * handleNormalChildComments or handleNormalComments callbacks, and their errors go through
     * handleError.
     */
    public void loadMChildComments(MQueryChildCommentsParams childParams) {
        mPresenter.requestMChildComments(childParams);
    }

    public void loadMComments(MQueryCommentsParams commentsParams) {
        mPresenter.requestMComments(commentsParams);
    }

    public void loadNormalChildComments(GetChildCommentListParams childParams) {
        mPresenter.requestNormalChildComments(childParams);
    }

    public void loadNormalComments(GetFirstCommentListParams commentsParams) {
        mPresenter.requestNormalComments(commentsParams);
    }

    /**
     * Each setter replaces the earlier listener, and passing null switches off the callbacks of
     * that kind.
     */
    public void setNormalAddListener(NormalCommentAddListener addListener) {
        this.normalAddListener = addListener;
    }

    public void setMAddListener(MCommentAddListener addListener) {
        this.mAddListener = addListener;
    }

    public void setMListListener(MCommentListListener listListener) {
        this.mListListener = listListener;
    }

    public void setNormalListListener(NormalCommentListListener listListener) {
        this.normalListListener = listListener;
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * This controller only ever calls the two overloads that carry a response, plus
     * addMCommentFailure.
     */
    public interface MCommentAddListener {

        void addMCommentSuccess(String tipMsg, MNewsCommentResponse response);

        void addMChildCommentSuccess(String tipMsg, String firstId, MNewsCommentResponse response);

        void addMCommentSuccess(String msg);

        void addMCommentFailure(int code, String msg);
    }

    /**
     * Only the three-argument success overload and the failure method are called by this
     * controller.
     */
    public interface NormalCommentAddListener {

        void addCommentSuccess(String tipMsg, CommentBean bean, String replyId);

        void addCommentSuccess(String msg);

        void addCommentFailure(int errCode, String errMsg);
    }

    /**
     * replyNumber receives the server's praise count, and commentId receives the request code of
     * the praise request.
     */
    public interface PraiseListener {

        void praiseSuccess(int replyNumber, int position, String commentId);

        void delPraiseSuccess(int replyNumber, int position, String commentId);

        void handleErrorMsg(int errorCode, String errMsg);
    }

    /**
     * noMoreMsg receives the tip message that the presenter sends along with a child-comment page.
     */
    public interface MCommentListListener {

        void handleMChildComments(MNewsCommentListResponse response, String noMoreMsg);

        void handleMComments(MNewsCommentListResponse response);

        void handleRequestError(String errMsg, int errorCode);
    }

    public interface NormalCommentListListener {

        void handleNormalChildComments(CommentListResult result);

        void handleNormalComments(CommentListResult result);

        void handleRequestError(String errMsg, int errorCode);
    }

    /**
     * The null check lets destroy be called more than once. After it runs, request methods throw
     * because mPresenter is null.
     */
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }

}
