/*
 * Handles a deep link whose path contains "receive_scheme". Its query parameters become extras
 * marked IS_JX_AUTH, which are passed to the authorization screen, phone binding or the login
 * screen, depending on the user's state. A missing URI or a wrong path shows an error toast and
 * closes the activity.
 */
package com.dravator.basic.me.activity.jxlogin;

import app.user.UserManager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import navigation.LoginNavCallback;

public class JxLoginSchemeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A launch without data, for example a direct start, has nothing to forward.
        if (null == uri) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String url = uri.getPath();
        if (TextUtils.isEmpty(url) || !url.contains("receive_scheme")) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String siteId = uri.getQueryParameter("siteId");
        String appName = uri.getQueryParameter("appName");
        String logo = uri.getQueryParameter("logo");
        String packageName = uri.getQueryParameter("packageName");
        String resultActivity = uri.getQueryParameter("resultActivity");
        // Missing query parameters are stored as null values, so the next screens receive all five
        // keys either way.
        Bundle bundle = new Bundle();
        bundle.putString("siteId", siteId);
        bundle.putString("appName", appName);
        bundle.putString("logo", logo);
        bundle.putString("packageName", packageName);
        bundle.putString("resultActivity", resultActivity);
        bundle.putBoolean("IS_JX_AUTH", true);
        // Logged-in users go straight to authorization when a phone is bound, or to binding
        // otherwise. Guests log in first, and JxLoginActivity forwards these same extras after
        // login.
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound()) {
                Intent i = new Intent(this, JxAuthActivity.class);
                i.putExtras(bundle);
                startActivity(i);
                finish();
            } else {
                ARouter.getInstance().build("/me/bindPhone").with(bundle).navigation(this, new LoginNavCallback(this));
            }
        } else {
            Intent i = new Intent(this, JxLoginActivity.class);
            i.putExtras(bundle);
            startActivity(i);
            finish();
        }
    }
}
