/*
 * Shows the current user's invite screen. On setup it picks an invite code, then asks the
 * presenter for the app download URL and for invite statistics; each callback updates only its own
 * views. The URL callback builds a QR code with the app logo in it, and the invite-info callback
 * fills the points and invite-count texts. Tapping invite captures the content layout as a bitmap
 * and passes it to the share manager. Long-pressing the QR code draws that view to a bitmap,
 * compresses it toward a size target, writes it to the save directory under a fixed name and asks
 * the media scanner to index it.
 */
package com.dravator.basic.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.ShareManager;
import app.user.UserManager;

import utils.BackgroundDrawables;
import util.CacheMonitor;
import helper.ImageSaver;
import bh.MediaUtils;
import util.QrCodeUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.user.PromotionPresenter;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/me/PromotionActivity")
public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionWrapper.View {

    @BindView(R2.id.contentView)
    public ConstraintLayout contentView;
    @BindView(R2.id.tv_invite_code)
    public TextView tvInviteCode;
    @BindView(R2.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R2.id.tv_earn_points)
    public TextView tvEarnPoints;
    @BindView(R2.id.tv_invite_num)
    public TextView tvInviteNum;

    /**
     * Set once in initView2; the same value is shown on screen and sent in the invite-info
     * request.
     */
    public String inviteCode;
    /**
     * Stays null until a URL response with status 200 arrives; a QR code is only built once this
     * is non-empty.
     */
    public String appUrl;
    public Bitmap qrBitmap;
    /**
     * Captured on the first invite tap and reused after that, so later changes to the layout do
     * not appear in shares.
     */
    public Bitmap shareBitmap;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_promotion;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        // Uses the stored invite code, passed through CacheMonitor.convert, and falls back to the
        // phone number when it is null or empty. The fallback also decides which code the server
        // is asked about.
        if (!TextUtils.isEmpty(UserManager.getInstance().getOrCreateUserInfo().getMyInviteCode())) {
            inviteCode = CacheMonitor.convert(UserManager.getInstance().getOrCreateUserInfo().getMyInviteCode());
        } else {
            inviteCode = UserManager.getInstance().getOrCreateUserInfo().getPhone();
        }
        // The two requests are sent independently, so their callbacks may arrive in either order.
        presenter.requestAppUrl();
        GetInviteInfoParams params = new GetInviteInfoParams();
        params.setInviteCode(inviteCode);
        params.setUserId(UserManager.getInstance().getUserId());
        presenter.requestInviteInfo(params);
    }

    /**
     * Called only from handleRequestAppUrlResult after appUrl is confirmed non-empty, so the QR
     * helper always receives a URL here. The logo is decoded from resources on every call.
     */
    @SuppressLint("StringFormatInvalid")
    public final void loadData() {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), BackgroundDrawables.getLogoRes(activity));
        qrBitmap = QrCodeUtils.createQrCode(this, appUrl, logo);
        // If QR creation returns null, the image view keeps its previous content, but the invite
        // code text is still set.
        if (qrBitmap != null)
            ivQrCode.setImageBitmap(qrBitmap);
        tvInviteCode.setText(inviteCode);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The code and message are joined with no separator; for example, 500 and "fail" show as
        // "500fail".
        ToastHelper.show(code + message);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_invite_now})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_invite_now) {
            // The capture happens only while shareBitmap is null; if it returns null, nothing is
            // shared and the next tap tries again.
            if (shareBitmap == null)
                shareBitmap = ImageSaver.captureView(contentView);
            if (shareBitmap != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setType(1006);
                shareInfo.bitmap = shareBitmap;
                ShareManager.getInstance().share(this, shareInfo);
            }

        }
    }

    /**
     * If a file with the fixed QR name already exists, the same toast is shown and nothing is
     * rewritten. Returning false reports the long click as not consumed.
     */
    @OnLongClick({R2.id.iv_qr_code})
    public boolean onViewLongClicked(View view) {
        File img = new File(MediaUtils.getSaveDir(this),
                getQrFileName() + ".png");
        if (img.exists()) {
            ToastHelper.show("保存成功,请到相册查看");
            return false;
        }
        // Draws the pressed view, not the stored qrBitmap, so the saved image has the on-screen
        // size of the QR view.
        File file = compressImage(createViewBitmap(view));
        if (file == null) {
            ToastHelper.show("保存失败");
            return false;
        }
        // From Android P the media scanner is called directly; on older versions the scan intent
        // is broadcast with the file's URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getPath()}, new String[]{"image/jpeg"},
                    null);
        } else {
            this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
        }
        ToastHelper.show("保存成功,请到相册查看");
        return false;
    }

    @Override
    public void setPresenter(PromotionWrapper.Presenter presenter) {
        this.presenter = (PromotionPresenter) presenter;
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of zero. The bitmap matches the view's size
     * in ARGB_8888.
     */
    public Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);

        //把view中的内容绘制在画布上
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Starts at JPEG quality 100 and drops by 10 while the output is over 20 KB. Integer division
     * by 1024 means anything up to 21503 bytes passes. Trace: 100, 90, … 10, 0. If quality 0 is
     * still too large, the next pass finds quality - 10 < 0, compresses once more at 0 and stops,
     * so the result can stay above the target.
     */
    public File compressImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 20) { // 循环判断如果压缩后图片是否大于20kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            if (quality - 10 < 0) {
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                break;
            }
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos); //这里压缩quality%，把压缩后的数据存放到baos中
        }

        // The name is fixed, so there is only ever one saved copy at this path; onViewLongClicked
        // checks the same path.
        String qrFileName = getQrFileName();
        //在指定路径上创建文件
        File file = new File(MediaUtils.getSaveDir(this),
                qrFileName + ".png");
        // A write exception is printed, any partial file is removed and null is returned to the caller.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * Base name without an extension; both callers append ".png".
     */
    public final String getQrFileName() {
        return "Download-qrCode";
    }

    @Override
    public void handleRequestAppUrlResult(GetDownloadPageResult result) {
        // Only status 200 updates appUrl. Otherwise the previous value is kept, and an empty URL
        // stops before QR generation.
        if (result.status == 200) {
            appUrl = result.getUrl();
        }
        if (TextUtils.isEmpty(appUrl)) return;
        loadData();
    }

    @Override
    public void handleInviteInfo(GetInviteInfoResponse response) {
        // The points text is formatted with the app name and the integral; the invite text gets
        // the count and the integral count.
        tvEarnPoints.setText(getString(R.string.invite_friends_to_earn_points, getString(R.string.app_name), response.getIntegral()));
        tvInviteNum.setText(getString(R.string.invited_sum, response.getCount(), response.getIntegralCount()));
    }
}
