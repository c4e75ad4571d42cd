/*
 * Runs a server call of the app's repositories for a presenter when no logic class exists for it:
 * the call runs on an io thread and its reply comes back on the main thread to the presenter's
 * handleReply(logicName, reply, params), exactly as a reply of BasePresenter.request would; a call that
 * throws or gives no reply goes to handleError(false, logicName, -1, message). The presenter keeps the
 * returned Disposable and disposes it when it is destroyed.
 */
package com.dravator.basic.dao.utils;

import android.os.Parcelable;
import android.util.Log;

import com.dravator.basic.dao.presenter.BasePresenter;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import response.ReplyResponse;

public final class DirectCall {

    private static final String TAG = "DirectCall";

    private DirectCall() {
    }

    /** Runs call off the main thread; logicName names the call in the presenter's reply and error hooks. */
    public static Disposable run(final BasePresenter<?> presenter, final String logicName, final Parcelable params,
                                 final Callable<? extends ReplyResponse> call) {
        return Observable.fromCallable(() -> {
                    ReplyResponse reply = call.call();
                    if (reply == null) {
                        throw new IllegalStateException(logicName + " gave no reply");
                    }
                    return reply;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> presenter.handleReply(logicName, reply, params),
                        error -> {
                            Log.w(TAG, logicName + " failed", error);
                            String message = error.getMessage() != null ? error.getMessage() : error.toString();
                            presenter.handleError(false, logicName, -1, message);
                        });
    }
}
