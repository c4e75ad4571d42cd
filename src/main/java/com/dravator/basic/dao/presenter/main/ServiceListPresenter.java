/*
 * Presenter for the service list. It offers two ways to load services: requestServiceListResult
 * goes through the base request path, and handleSuccessReply sends its reply to
 * handleServiceListResult. requestServiceListResultJson posts a raw JSON string to ApiService2 and
 * receives the result in an inline subscriber. The no-child service request also uses the base
 * path, and its reply is routed by type name.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import app.api2.ApiService2;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestAppServiceLogic;
import com.dravator.basic.dao.logic.user.RequestServiceNoChildLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import lifecycle.LifecycleHelper;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import network.HttpClientManager;

import io.reactivex.schedulers.Schedulers;

public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params, RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceListResultJson(String  json) {
        // The call chain is bound to the view through LifecycleHelper.bindLifecycle(mView), and
        // its result goes to the subscriber below rather than handleSuccessReply.
        HttpClientManager.getInstance().createService(ApiService2.class).json(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleHelper.bindLifecycle(mView))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult res) {
                        // This path has its own view handler, handleServiceListResultJson,
                        // separate from handleServiceListResult used by the request path.
                        mView.handleServiceListResultJson(res);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported with error false, an empty type and a fixed
                        // status of 500, so the view cannot tell this request from others by type.
                        // The message is the exception's own.
                        mView.handleError(false, "",
                                500, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int statusCode, String errorMsg) {
        mView.handleError(isStatusError, logicName, statusCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T res, P params) {
        // Types other than these two logic class names are ignored.
        if (RequestAppServiceLogic.class.getName().equals(type)) {
            mView.handleServiceListResult((AppServiceResult) res);
        } else if (RequestServiceNoChildLogic.class.getName().equals(type)) {
            mView.handleServiceNoChildResult((ServiceNoChildResult) res);
        }

    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(params, RequestServiceNoChildLogic.class);
    }
}
