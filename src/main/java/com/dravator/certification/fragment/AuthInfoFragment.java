/*
 * Shows the user's media certification inside AuthInfoActivity (route /mc/activity/AuthInfoFragment):
 * the media's name, the time of the last change, the audit state ("1" approved, "2" refused,
 * anything else waiting) and the reason the auditor gave. It asks the server (getAuthInfo) each time
 * its view is created and again after a screen it started returns RESULT_OK, since the activity
 * forwards its results here. A failed request shows the server's message instead. A tap on the
 * record opens its detail (AuthInfoDetailActivity, extra "AuthInfoResponse").
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.certification.activity.AuthInfoDetailActivity;

import app.api.SubscribeApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends Fragment {

    private TextView nameView;
    private TextView timeView;
    private TextView statusView;
    private TextView reasonView;
    /**
     * The running request, disposed before a new one starts and when the view goes, so a late
     * reply never reaches views that are gone or overwrites a newer one.
     */
    private Disposable loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The four lines are added in this order, and the root, being nameView's parent, later
        // takes the tap that opens the detail.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        nameView = addLine(root);
        timeView = addLine(root);
        statusView = addLine(root);
        reasonView = addLine(root);
        return root;
    }

    private static TextView addLine(LinearLayout root) {
        TextView line = new TextView(root.getContext());
        line.setTextSize(15);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view loads afresh, so returning to the fragment after its view was destroyed
        // shows current data.
        loadAuthInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads, whatever the request code; without a view there is nothing to
        // fill, and onViewCreated will load anyway.
        if (resultCode == Activity.RESULT_OK && getView() != null) {
            loadAuthInfo();
        }
    }

    private void loadAuthInfo() {
        if (loading != null) {
            loading.dispose();
        }
        // Built on the application context, so the call on the io thread holds no reference to the
        // activity.
        final SubscribeApi api = new SubscribeApi(requireContext().getApplicationContext());
        // getAuthInfo runs on an io thread and the result is handled on the main thread; anything
        // it throws goes to showFailure with the exception's message, shown as 加载失败 when empty.
        loading = Observable.fromCallable(() -> api.getAuthInfo(new AuthInfoParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> showFailure(e.getMessage()));
    }

    private void show(AuthInfoResponse info) {
        // The views are null after onDestroyView, so a reply that still arrives is dropped.
        if (nameView == null) {
            return;
        }
        if (info == null || !info.isSuccess()) {
            showFailure(info != null ? info.msg : null);
            return;
        }
        // The tap listener is set again on each successful load and carries that reply; it uses
        // request code 1, and a RESULT_OK from the detail reloads through onActivityResult.
        nameView.setText(nvl(info.getMediaName()));
        ((View) nameView.getParent()).setOnClickListener(v -> startActivityForResult(
                new Intent(requireContext(), AuthInfoDetailActivity.class).putExtra("AuthInfoResponse", info), 1));
        timeView.setText(nvl(info.getModifyTime()));
        // TextUtils.equals accepts null, so a missing status reads as 审核中, as does "0" or any
        // other value.
        statusView.setText(TextUtils.equals("1", info.getAuditStatus()) ? "已认证"
                : TextUtils.equals("2", info.getAuditStatus()) ? "审核未通过" : "审核中");
        reasonView.setText(nvl(info.getAuditReason()));
        // The reason line takes no space when the server gave none; showFailure hides it too.
        reasonView.setVisibility(TextUtils.isEmpty(info.getAuditReason()) ? View.GONE : View.VISIBLE);
    }

    private void showFailure(String message) {
        if (nameView == null) {
            return;
        }
        // The message takes the name line and the other lines are blanked, so nothing from an
        // earlier load is left beside it.
        nameView.setText(TextUtils.isEmpty(message) ? "加载失败" : message);
        timeView.setText("");
        statusView.setText("");
        reasonView.setVisibility(View.GONE);
    }

    private static String nvl(String s) {
        // Maps null to "", so a missing name or time shows an empty line.
        return s != null ? s : "";
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        // Nulling the views is what the guards in show and showFailure test.
        nameView = null;
        timeView = null;
        statusView = null;
        reasonView = null;
        super.onDestroyView();
    }
}
