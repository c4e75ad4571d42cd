/*
 * Requests the speech configuration once through SpeechApi. When the response reports success, it
 * builds a SpeechConfig from the app key, token and expiry and hands it to the DialogContext. A
 * failed request or an unsuccessful response is only logged, and the callback is not invoked.
 */
package app.support;

import android.util.Log;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.config.SpeechData;

import app.api2.SpeechApi;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import vm.DialogContext;
import speech.SpeechConfig;

/**
 * 加载语音配置
 */
public class SpeechConfigLoader {

    public static void loadSpeechConfig(DialogContext callback) {
        HttpClientManager.getInstance().createService(SpeechApi.class).getSpeechConfig(new BaseParam().getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinally())
                .subscribe(new Observer<SpeechData>() {
                    @Override
                    public void onNext(SpeechData speechData) {
                        if (speechData.isSuccess()) {
                            // The expire time is scaled by 1000 before it is stored; e.g. 7200
                            // becomes 7200000.
                            SpeechConfig config = new SpeechConfig(speechData.getAppKey(), speechData.getToken(), speechData.getExpireTime() * 1000);
                            callback.onConfigLoaded(config);
                        } else {
                            Log.d("onError", "onError");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError", "onError");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Both hooks are passed into the request chain, and both bodies are empty.
     */
    public static void onRequestSubscribe(Disposable disposable) throws Exception {
    }

    public static void onRequestFinally() throws Exception {
    }

}
