/*
 * Entry of the media certification (route /mc/activity/RegisterCertificationActivity), opened from
 * the profile page and from the "16" deep link. A user without a media account starts a new
 * application; one with an account (UserManager's mediaId2) applies for a change of it. Either way
 * the next step is MCertificationActivity, whose forms collect the documents and go on to
 * AuthPermissionListActivity (mediaId set there only for a change). After that screen has
 * submitted it comes back here with "finishTag" 1000, and this screen then only tells the user
 * that the application waits for the audit; the certification state can be looked at through
 * AuthInfoActivity. A user who is not logged in is sent to the login first.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.user.UserManager;

@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends AppCompatActivity {

    /** Intent key; FINISH_TAG_SUBMITTED there means the application has just been submitted. */
    public static final String EXTRA_FINISH_TAG = "finishTag";
    public static final int FINISH_TAG_SUBMITTED = 1000;

    /** The login screen, opened by class name as the rest of the app does. */
    private static final String LOGIN_ACTIVITY = "com.dravator.basic.me.activity.jxlogin.JxLoginActivity";

    private TextView messageView;
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(this);
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionButton = new Button(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = pad;
        root.addView(actionButton, buttonParams);
        setContentView(root);
        bind(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        bind(intent);
    }

    private void bind(Intent intent) {
        boolean submitted = intent != null && intent.getIntExtra(EXTRA_FINISH_TAG, 0) == FINISH_TAG_SUBMITTED;
        if (submitted) {
            setTitle("机构认证");
            messageView.setText("认证申请已提交，请等待审核");
            actionButton.setText("查看认证信息");
            actionButton.setOnClickListener(v -> {
                ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation(this);
                finish();
            });
            return;
        }
        final String mediaId = UserManager.getInstance().getMediaId2();
        final boolean change = !TextUtils.isEmpty(mediaId);
        setTitle(change ? "修改认证" : "机构认证");
        messageView.setText(change ? "您已完成认证，可申请修改开通的服务" : "认证后可开通发布、问答等服务");
        actionButton.setText(change ? "申请修改" : "申请认证");
        actionButton.setOnClickListener(v -> {
            if (!UserManager.getInstance().hasUserId()) {
                startActivity(new Intent().setClassName(this, LOGIN_ACTIVITY));
                return;
            }
            startActivity(new Intent(this, MCertificationActivity.class));
        });
    }
}
