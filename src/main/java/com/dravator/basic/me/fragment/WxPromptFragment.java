/*
 * Fetches an authorization link for the current user's media id and shows it as a QR code. The
 * user can save that code to the photo album or jump to the app with package com.tencent.mm.
 * initView sends the first request, and handleAuthorityUrl draws the code and arms the save
 * button. Any failure reveals er_failure, which resends the request when tapped. Saving writes a
 * JPEG under DCIM/Camera on external storage and then broadcasts a media scan so the album lists
 * it. The host must implement AuthorizationCallback, or attaching throws.
 */
package com.dravator.basic.me.fragment;

import app.user.UserManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.QrCodeUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.user.PayBindWxPresenter;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;
import com.dravator.basic.me.R;

import java.io.File;
import java.io.FileOutputStream;

import ui.popup.AuthorizationCallback;

/**
 * 微信支付授权二维码展示fragment
 */
public class WxPromptFragment extends BasePresenterFragment<PayBindWxPresenter> implements PayBindWxWrapper.View {

    @BindView(R.id.code_img)
    public ImageView code_img;
    @BindView(R.id.pay_bind_tv)
    public TextView pay_bind_tv;
    @BindView(R.id.er_failure)
    public TextView er_failure;
    @BindView(R.id.wx_save_btn)
    public ImageView wx_save_btn;
    /**
     * Host callback set in onAttach. The bind button notifies it before trying to launch the other
     * app.
     */
    public AuthorizationCallback callback;


    public static WxPromptFragment newInstance() {
        return new WxPromptFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_prompt;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Every error, whatever request it came from, just shows the retry text. A code drawn by
        // an earlier success stays on screen.
        er_failure.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleAuthorityUrl(AuthorityUrlResponse response) {
        if (response != null) {
            // Both _success and a status of 200 are needed. A reply with only one of them counts
            // as a failure and shows the retry text.
            if (response._success && response.status == 200) {
                er_failure.setVisibility(View.GONE);
                // The retry text is hidden, then the new code is drawn and saving is enabled.
                showQrCode(response.getUrl());
                wx_save_btn.setClickable(true);
            } else {
                er_failure.setVisibility(View.VISIBLE);
            }
        } else {
            er_failure.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPresenter(PayBindWxWrapper.Presenter presenter) {
        this.presenter = (PayBindWxPresenter) presenter;
    }

    @Override
    public void initView() {
        // Saving stays disabled until a link has arrived. No save listener exists before
        // showQrCode runs.
        wx_save_btn.setClickable(false);
        requestAuthorityUrl();
        // The failure text doubles as a retry control and sends the same request again.
        er_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuthorityUrl();
            }
        });
        // Theme style 0 picks one button background drawable; any other style picks the other.
        if (AppThemeInstance.getInstance().getThemeStyle() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
    }

    @OnClick(R.id.pay_bind_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay_bind_tv) {
            if (callback != null) {
                // The host is notified first, whether or not the other app is installed.
                callback.onAuthorizationCallback();
            }
            // Only the component of this launch intent is reused. A fresh MAIN/LAUNCHER intent
            // with FLAG_ACTIVITY_NEW_TASK opens the app in its own task.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信时没有启动入口
            if (intent == null) {
                return;
            }
            Intent wxIntent = new Intent(Intent.ACTION_MAIN);
            wxIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            wxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wxIntent.setComponent(intent.getComponent());
            startActivity(wxIntent);
        }
    }

    /**
     * 请求授权二维码链接
     */
    public final void requestAuthorityUrl() {
        // The request carries only the media id taken from UserManager's getMediaId2.
        AccountSettingParams params = new AccountSettingParams();
        params.setMediaId(UserManager.getInstance().getMediaId2());
        presenter.requestAuthorityUrl(params);
    }

    /**
     * 展示微信二维码
     */
    public final void showQrCode(String url) {
        // The bitmap may be null. The save listener checks it first, so a failed render makes the
        // save button do nothing.
        Bitmap qrCode = QrCodeUtils.createQrBitmap(getActivity(), url, null);
        code_img.setImageBitmap(qrCode);
        // Each successful reply replaces this listener, so the button always saves the most
        // recently drawn code.
        wx_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCode != null) {
                    saveBitmapToAlbum(qrCode);
                }
            }
        });
    }

    /**
     * 把二维码保存到本地相册
     *
     * @param bitmap 二维码图片
     */
    public final void saveBitmapToAlbum(Bitmap bitmap) {
        // The millisecond timestamp gives each save its own name; for example, a save at time 1234
        // ms becomes JPEG_1234.jpg.
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";

        String sdcardPath = String.valueOf(Environment.getExternalStorageDirectory());
        String path = sdcardPath + File.separator + "DCIM" + File.separator + "Camera" + File.separator;

        File directory = new File(path);
        // Stays true when the directory already exists; otherwise it holds the result of mkdirs. A
        // directory that cannot be created skips the write, the scan and the toast.
        boolean missFile = true;
        if (!directory.exists()) {
            missFile = directory.mkdirs();
        }
        if (missFile) {
            File file = new File(directory, fileName);

            String newPath = file.getAbsolutePath();

            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The scan broadcast names the saved file so the system album can list it.
            notifyMediaScan(newPath);
            ToastHelper.show("已成功保存至本地相册");
        }
    }

    public final void notifyMediaScan(String path) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the system media scanner to index
        // that single path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onAttach(Context context) {
        // The host context must implement AuthorizationCallback; any other host makes attachment
        // throw before super.onAttach runs.
        if (context instanceof AuthorizationCallback) {
            callback = (AuthorizationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below Android M the Activity overload repeats the host check. From M onward only the
        // Context overload performs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof AuthorizationCallback) {
                callback = (AuthorizationCallback) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
        }
    }
}
