/*
 * Confirmation screen of the hand-off login: a partner app (extras siteId, appName, logo,
 * packageName, resultActivity, as JxLoginSchemeActivity reads them from the scheme URI) asks to
 * sign in with this app's account. The screen shows the partner's logo and name; "authorise"
 * starts the partner's resultActivity in packageName with the signed-in user's token, user id,
 * phone and the siteId, and "cancel" returns there with cancelled=true. It finishes either way.
 * A user who is not signed in, or a request without packageName/resultActivity, only closes it;
 * without IS_JX_AUTH (an ordinary log-in, no partner asked) it closes at once.
 */
package com.dravator.basic.me.activity.jxlogin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.user.UserManager;

public class JxAuthActivity extends AppCompatActivity {

    private String siteId;
    private String appName;
    private String logo;
    private String packageName;
    private String resultActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("IS_JX_AUTH", false)) {
            finish(); // no partner asked: the login ends and the user is back where they were
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            siteId = extras.getString("siteId");
            appName = extras.getString("appName");
            logo = extras.getString("logo");
            packageName = extras.getString("packageName");
            resultActivity = extras.getString("resultActivity");
        }
        setContentView(buildContent());
    }

    private LinearLayout buildContent() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 3, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        ImageView logoView = new ImageView(this);
        int logoSize = (int) (72 * density);
        root.addView(logoView, new LinearLayout.LayoutParams(logoSize, logoSize));
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(logo).into(logoView);
        }

        TextView nameView = new TextView(this);
        nameView.setText(TextUtils.isEmpty(appName) ? "" : appName);
        nameView.setTextSize(18);
        nameView.setTextColor(Color.BLACK);
        nameView.setGravity(Gravity.CENTER);
        nameView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(nameView);

        TextView hint = new TextView(this);
        hint.setText("申请使用您的账号登录");
        hint.setTextColor(Color.DKGRAY);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, 0, 0, pad);
        root.addView(hint);

        Button authorise = new Button(this);
        authorise.setText("确认授权");
        authorise.setOnClickListener(v -> returnToPartner(false));
        root.addView(authorise, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> returnToPartner(true));
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void returnToPartner(boolean cancelled) {
        UserManager user = UserManager.getInstance();
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(resultActivity)
                && (cancelled || user.hasUserId())) {
            Intent intent = new Intent();
            intent.setClassName(packageName, resultActivity);
            intent.putExtra("siteId", siteId);
            intent.putExtra("cancelled", cancelled);
            if (!cancelled) {
                intent.putExtra("token", user.getToken());
                intent.putExtra("userId", user.getUserId());
                intent.putExtra("phone", user.getPhone());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(this, "无法返回" + (appName == null ? "" : appName), Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
