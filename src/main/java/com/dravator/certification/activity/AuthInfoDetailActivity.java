/*
 * Shows one authentication record, passed as the "AuthInfoResponse" extra: icon, name, time, type
 * label and audit text. The copy button's visibility follows the audit status. It then sends a
 * read-audit request with the record id. handleReadAudit keeps the reply, which supplies the
 * domain for the success text and for copying. Whenever a record was loaded, finish sends its id
 * back to the caller.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import util.ImageLoader;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.subscribe.ReadAuditPresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

@Route(path = "/mc/activity/AuthInfoDetailActivity") // 认证详情
public class AuthInfoDetailActivity extends BaseActivity<ReadAuditPresenter> implements ReadAuditWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.iv_media_head)
    public ImageView iv_media_head;
    @BindView(R2.id.classify_name)
    public TextView classifyName;
    @BindView(R2.id.tv_media_name)
    public TextView tv_media_name;
    @BindView(R2.id.tv_media_time)
    public TextView tv_media_time;
    @BindView(R2.id.tv_copy)
    public TextView tv_copy;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.tv_auth_result)
    public TextView tv_auth_result;

    /**
     * Set only from the intent extra; it stays null when the extra is absent, and finish then
     * sends no result.
     */
    public AuthInfoResponse authInfo;
    /**
     * Null until handleReadAudit runs; the copy handler ignores taps until then.
     */
    public ReadAuditResponse auditResponse;

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_info));
        // Both early returns leave only the title and back button set up, and no read-audit
        // request is sent.
        if (getIntent() == null) {
            return;
        }
        authInfo = getIntent().getParcelableExtra("AuthInfoResponse");
        if (authInfo == null) {
            return;
        }
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, activity, iv_media_head, authInfo.getMediaIconUrl(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_media_name.setText(authInfo.getMediaName());
        tv_media_time.setText(authInfo.getModifyTime());
        String auditStatus = authInfo.getAuditStatus();
        // Status "0" or "2" hides the copy button and "1" shows it; any other value keeps the
        // visibility set by the layout.
        switch (auditStatus) {
            case "0":
            case "2":
                tv_copy.setVisibility(View.GONE);
                break;
            case "1":
                tv_copy.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        String authType;
        int mediaType = authInfo.getMediaType();
        // Type 1 gives the company label and 3 the government label; every other value, such as 2
        // or 0, falls to the personal label.
        switch (mediaType) {
            case 1:
                authType = getString(R.string.mc_company_auth);
                break;
            case 3:
                authType = getString(R.string.mc_government_auth);
                break;
            default:
                authType = getString(R.string.mc_personal_auth);
                break;
        }
        classifyName.setText(authType);
        // The audit reason is shown first; for status "1" handleReadAudit later replaces it with
        // the success text.
        tv_auth_result.setText(authInfo.getAuditReason());

        final ReadAuditParams auditParams = new ReadAuditParams();
        auditParams.setId(authInfo.getId());
        // Sends the record id; the reply is delivered to handleReadAudit.
        presenter.requestReadAudit(auditParams);
    }

    @Override
    public void finish() {
        if (authInfo != null) {
            final Intent result = new Intent();
            result.putExtra("read_TAG", authInfo.getId());
            setResult(1000, result);
        }
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_info_detail;
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int errorCode, String msg) {
        if (TextUtils.equals(ReadAuditLogic.class.getName(), tag)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleReadAudit(ReadAuditResponse readAuditResponse) {
        auditResponse = readAuditResponse;
        final String domain = readAuditResponse.getDomain();
        if (TextUtils.equals(authInfo.getAuditStatus(), "1")) {
            tv_auth_result.setText(getString(R.string.check_success, domain));
        }
    }

    @OnClick({R2.id.left_btn, R2.id.tv_copy})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_copy == id) {
            // Before the read-audit reply arrives there is no domain to copy, so the tap is
            // ignored.
            if (auditResponse == null) {
                return;
            }
            final ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Only the domain from the read-audit reply goes onto the clipboard, as plain text
            // labelled "text".
            cm.setPrimaryClip(ClipData.newPlainText("text", auditResponse.getDomain()));
            ToastHelper.showToast(R.string.mc_copy_success);
        }
    }

    @Override
    public void setPresenter(ReadAuditWrapper.Presenter presenter) {
        this.presenter = (ReadAuditPresenter) presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
