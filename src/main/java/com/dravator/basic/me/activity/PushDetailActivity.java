/*
 * Displays one push message passed in the intent under "PUSH_DETAIL". When the message carries
 * content, the title, time and content come straight from the intent. When content is null, only
 * the title is shown and the detail is fetched by id. That fetch runs on an IO scheduler, is bound
 * to the activity lifecycle, and delivers on the main thread to fill the views. The time shows the
 * scheduled timing when isTiming is 1, otherwise the creation time.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.PushMessageDetail;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import io.reactivex.Observer;

import java.util.HashMap;

import app.api2.ApiService2;

import lifecycle.LifecycleHelper;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/me/PushDetailActivity")
public class PushDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    public TextView tv_title;

    @BindView(R2.id.tv_time)
    public TextView tv_time;

    @BindView(R2.id.tv_detail)
    public TextView tv_detail;

    @Override
    public int getContentView() {
        return R.layout.activity_push_detail;
    }

    @Override
    public void initView2() {
        PushMsgChildEntity pushData = getIntent().getParcelableExtra("PUSH_DETAIL");
        // A missing extra leaves every view empty and sends no request.
        if (pushData != null) {
            if (pushData.getTitle() != null) {
                tv_title.setText(pushData.getTitle());
            }
            // Null content triggers the server fetch; in that case the time is also left for the
            // response to fill.
            if (pushData.getContent() == null) {
                loadDetail(pushData.getId());
            } else {
                if (pushData.getIsTiming() == 1) {
                    if (pushData.getTiming() != null) {
                        tv_time.setText(pushData.getTiming());
                    }
                } else {
                    if (pushData.getCreatetime() != null) {
                        tv_time.setText(pushData.getCreatetime());
                    }
                }
                tv_detail.setText(pushData.getContent());
            }
        }
    }

    public void loadDetail(String id) {
        // Starts from BaseParam's common map and adds the message id.
        HashMap<String, String> hashMap = new BaseParam().getMap();
        hashMap.put("id", id);
        // IO for the call and main thread for delivery, so the view setters in onNext run on the
        // UI thread; LifecycleHelper.bind ties the stream to this activity.
        HttpClientManager.getInstance().createService(ApiService2.class).getPushDetail(hashMap).subscribeOn(Schedulers.io()).compose(LifecycleHelper.bind(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PushMessageDetailResponse>() {
            @Override
            public void onNext(PushMessageDetailResponse pushMessageResponse) {
                // Unsuccessful responses and null data are ignored, so the title from the intent
                // stays on screen.
                if (pushMessageResponse.isSuccess()) {
                    PushMessageDetail pushData = pushMessageResponse.getData();
                    if (pushData != null) {
                        // Views are null-checked in case the callback arrives after they are
                        // unbound; each field is overwritten only when the server sends a non-null
                        // value.
                        if (tv_detail != null && pushData.getContent() != null) {
                            tv_detail.setText(pushData.getContent());
                        }
                        if (tv_title != null && pushData.getTitle() != null) {
                            tv_title.setText(pushData.getTitle());
                        }
                        if (tv_time != null) {
                            if (pushData.getIsTiming() == 1) {
                                if (pushData.getTiming() != null) {
                                    tv_time.setText(pushData.getTiming());
                                }
                            } else {
                                if (pushData.getCreatetime() != null) {
                                    tv_time.setText(pushData.getCreatetime());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                // Errors are only printed; the screen keeps whatever the intent data showed.
                th.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @OnClick({R2.id.ib_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        }
    }
}
