/*
 * Base of the screen presenters. A presenter keeps its context and view (mView) and the paging
 * state of its list (pageNum from 1, pageSize 10). request(params, XxxLogic.class) runs one piece
 * of business logic (a BaseLogic) off the main thread with RxJava (Schedulers.io()); its reply
 * comes back on the main thread to handleReply(logic class name, reply, params). A logic that
 * throws or gives no reply is reported to handleError(false, logic class name, code, message).
 * By default handleReply checks the reply: a call that did not go through (_success false) goes
 * to handleError(false, name, _responseCode, _response), a server status other than 200 to
 * handleError(true, name, status, msg), and only status 200 reaches handleSuccessReply (the
 * BaseResponse2 overload for replies of that family). Presenters override whichever of these
 * hooks they need. Upload progress a logic reports arrives in handleUploadProcess. destroy()
 * stops replies of requests still running from reaching the presenter.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.BaseLogic;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;
import response.ReplyResponse;

public class BasePresenter<V> {

    private static final String TAG = "BasePresenter";

    public Context context;
    public V mView;
    public int pageNum = 1;
    public int pageSize = 10;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private volatile boolean detached;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.mView = view;
    }

    /** Called once the screen has built the presenter. */
    public void start() {
    }

    /** Runs a logic that takes no params. */
    public void request(Class<? extends BaseLogic> logicClass) {
        request(null, logicClass);
    }

    /** Runs the logic class with the params off the main thread; see the top of this file. */
    public void request(final Parcelable params, final Class<? extends BaseLogic> logicClass) {
        final String name = logicClass.getName();
        detached = false;
        final Context appContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        final HttpClientManager.UploadProgressListener progress = (current, total, done) ->
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (!detached) {
                        handleUploadProcess(name, current, total, done);
                    }
                });
        disposables.add(Observable.fromCallable(() -> {
                    BaseLogic<?> logic = logicClass.getDeclaredConstructor().newInstance();
                    ReplyResponse reply = logic.execute(appContext, params, progress);
                    if (reply == null) {
                        throw new IllegalStateException(name + " gave no reply");
                    }
                    return reply;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> handleReply(name, reply, params),
                        error -> {
                            Log.w(TAG, name + " failed", error);
                            String message = error.getMessage() != null ? error.getMessage() : error.toString();
                            handleError(false, name, -1, message);
                        }));
    }

    /**
     * Every reply of request(); logicName is the logic class name, params the params sent. A BaseResponse
     * goes on to the BaseResponse overload; any other reply that failed goes to handleError.
     */
    public <T extends ReplyResponse, P extends Parcelable> void handleReply(String logicName, T reply, P params) {
        if (reply instanceof BaseResponse) {
            handleReply(logicName, (BaseResponse) reply, params);
        } else if (reply != null && !reply._success) {
            handleError(false, logicName, reply._responseCode, reply._response);
        }
    }

    /** Checks the transport and the server status, then hands a good reply to handleSuccessReply. */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T reply, P params) {
        if (!reply._success) {
            handleError(false, logicName, reply._responseCode, reply._response);
        } else if (reply.status != 200) {
            handleError(true, logicName, reply.status, reply.msg);
        } else if (reply instanceof BaseResponse2) {
            handleSuccessReply(logicName, (BaseResponse2) reply, params);
        } else {
            handleSuccessReply(logicName, reply, params);
        }
    }

    /** A reply with status 200. */
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
    }

    /** A reply of the BaseResponse2 family with status 200; by default the BaseResponse hook gets it. */
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        handleSuccessReply(logicName, (BaseResponse) reply, params);
    }

    /**
     * A failed request: isStatusError true for a server status other than 200 (statusCode is that
     * status), false for a call that did not go through (statusCode is the HTTP code, or -1).
     */
    public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
    }

    /** Upload progress of the logic named tag. */
    public void handleUploadProcess(String tag, long current, long total, boolean done) {
    }

    /** Stops the replies of requests still running from reaching the presenter. */
    public void detachView() {
        detached = true;
        disposables.clear();
    }

    /** Ends the presenter with its screen. */
    public void destroy() {
        detachView();
    }
}
