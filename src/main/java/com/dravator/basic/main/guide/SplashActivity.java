/*
 * The launcher screen. Started from the launcher, from a push notification (action
 * android.intent.action.push, payload in the "data" extra) or from a link or home-screen shortcut
 * (its data URI), it hands on to the main screen /main/main through ARouter: every extra it was
 * started with is passed on, the push payload as PushMessage (a push that announces content, as
 * the NotifyMessage with its id, title and content type, which the main screen opens) and the data URI as
 * schemeUri, and MainActivity.isFirstEnterApp is set. On the very first start, when no app
 * template (foot tabs, theme) is stored yet, it first fetches it, so that the main screen comes
 * up with the site's tabs; a failed fetch leaves the built-in default. When the last start kept a
 * start-up advert (CacheStore), its picture is shown for AD_MILLIS first; a tap on it opens the
 * main screen with the advert's detail screen (/news/AdDetailActivity) over it. It closes once the
 * main screen has been opened; while no route to it is known it stays and says so in the log.
 */
package com.dravator.basic.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.main.activity.MainActivity;

import app.api.CacheStore;
import app.api.MainRepository;
import com.bumptech.glide.Glide;
import json.JsonMapper;

@Route(path = "/main/SplashActivity")
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    public static final String ACTION_PUSH = "android.intent.action.push";
    /** How long the kept start-up advert shows before the main screen opens. */
    private static final long AD_MILLIS = 3000;

    private final Runnable goOn = this::openMain;
    /** The advert the user tapped; its detail screen opens once the main screen has. */
    private ADDetailResponse tappedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        CacheStore cache = new CacheStore(this);
        if (cache.getAppConfig() != null) {
            ADDetailResponse ad = cache.getSplashAd();
            if (ad != null && !TextUtils.isEmpty(ad.getImgUrl())) {
                showAd(ad);
            } else {
                openMain();
            }
            return;
        }
        new Thread(() -> {
            new MainRepository(getApplicationContext(), cache).fetchAppConfig();
            runOnUiThread(() -> {
                AppThemeInstance.getInstance().applyTheme();
                openMain();
            });
        }, TAG).start();
    }

    private void showAd(ADDetailResponse ad) {
        ImageView adView = findViewById(R.id.iv_splash_ad);
        adView.setVisibility(View.VISIBLE);
        Glide.with(this).load(ad.getImgUrl()).into(adView);
        adView.setOnClickListener(v -> {
            v.removeCallbacks(goOn);
            tappedAd = ad;
            openMain();
        });
        adView.postDelayed(goOn, AD_MILLIS);
    }

    private void openMain() {
        Intent intent = getIntent();
        Postcard postcard = ARouter.getInstance().build("/main/main");
        if (intent.getExtras() != null) {
            postcard.with(intent.getExtras());
        }
        if (ACTION_PUSH.equals(intent.getAction())) {
            String data = intent.getStringExtra("data");
            PushBean push = JsonMapper.fromJson(data, PushBean.class);
            PushCustomBean custom = push == null ? null : push.getCustom();
            if (custom != null && !custom.isXWMRTCPush() && !custom.isReporterConnection()
                    && !TextUtils.isEmpty(custom.getId())) {
                postcard.withParcelable("NotifyMessage", new NotifyMessage(custom.getId(), push.getTitle(), custom.getContentType()));
            } else {
                postcard.withString("PushMessage", data);
            }
        }
        if (intent.getDataString() != null) {
            postcard.withString("schemeUri", intent.getDataString());
        }
        MainActivity.isFirstEnterApp = true;
        postcard.navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (tappedAd != null) {
                    ARouter.getInstance().build("/news/AdDetailActivity")
                            .withParcelable("ADDetailResponse", tappedAd).navigation(SplashActivity.this);
                }
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                Log.w(TAG, "No route to " + postcard.getPath() + ": staying on the splash screen");
            }
        });
    }
}
