/*
 * Base of the business logic classes that BasePresenter.request runs. A logic turns its params
 * into one server call through the app's repositories and gives back the parsed reply, whose
 * transport fields (_success, _responseCode, _response) say whether the HTTP call went through.
 * It runs on a background thread; an upload reports its progress through uploadListener(). Each
 * subclass needs a public no-argument constructor, since the presenter builds it by reflection.
 * service, files and orEmpty help the logics that call a Retrofit interface directly; common
 * turns a reply into the plain CommonResponse that some screens expect.
 */
package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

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

    /** The params, or empty common params when the request was made without any. */
    protected BaseParam orEmpty(BaseParam params) {
        return params != null ? params : new BaseParam();
    }

    /**
     * The reply as a plain CommonResponse, for screens that read only its outcome: the server's
     * status and message and the transport fields are kept.
     */
    protected CommonResponse common(BaseResponse reply) {
        CommonResponse common = new CommonResponse();
        if (reply != null) {
            common.status = reply.status;
            common.msg = reply.msg;
            common._success = reply._success;
            common._responseCode = reply._responseCode;
            common._response = reply._response;
        }
        return common;
    }

    /** Makes the server call for params and returns its reply. */
    protected abstract ReplyResponse run(P params) throws Exception;
}
