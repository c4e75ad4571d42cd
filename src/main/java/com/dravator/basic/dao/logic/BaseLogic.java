/*
 * Base of the business logic classes that BasePresenter.request runs. A logic turns its params
 * into one server call through the app's repositories and gives back the parsed reply, whose
 * transport fields (_success, _responseCode, _response) say whether the HTTP call went through.
 * It runs on a background thread; an upload reports its progress through uploadListener(). Each
 * subclass needs a public no-argument constructor, since the presenter builds it by reflection.
 * service, files and rx help the logics that call a Retrofit interface directly.
 */
package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import network.HttpClientManager;
import response.ReplyResponse;

public abstract class BaseLogic<P extends Parcelable> {

    /** The application context of the screen that asked. */
    protected Context context;

    private HttpClientManager.UploadProgressListener uploadListener;

    /** Runs the logic: params is null for requests made without params. */
    @SuppressWarnings("unchecked")
    public final ReplyResponse execute(Context context, Parcelable params,
                                       HttpClientManager.UploadProgressListener uploadListener) throws Exception {
        this.context = context;
        this.uploadListener = uploadListener;
        return run((P) params);
    }

    /** The listener that upload calls hand their progress to; never null. */
    protected HttpClientManager.UploadProgressListener uploadListener() {
        if (uploadListener == null) {
            return (uploaded, total, done) -> {
            };
        }
        return uploadListener;
    }

    /** The app's Retrofit service of that interface (HttpClientManager). */
    protected <S> S service(Class<S> serviceClass) {
        return HttpClientManager.getInstance().createService(serviceClass);
    }

    /** A file part map for MultipartUtils: the files (a path, a File or a list of them) under name. */
    protected HashMap<String, Object> files(String name, Object files) {
        HashMap<String, Object> map = new HashMap<>();
        if (files != null) {
            map.put(name, files);
        }
        return map;
    }

    /**
     * The first reply of a service method that answers with an Observable. A reply without a
     * server status counts as served; a failed call throws, and the presenter reports it.
     */
    protected <T extends ReplyResponse> T rx(Observable<T> observable) {
        T reply = observable.blockingFirst();
        reply._success = true;
        reply._responseCode = 200;
        if (reply instanceof BaseResponse && ((BaseResponse) reply).status == 0) {
            ((BaseResponse) reply).statusOK();
        }
        return reply;
    }

    /** Makes the server call for params and returns its reply. */
    protected abstract ReplyResponse run(P params) throws Exception;
}
