/*
 * The app's share panel. share/showShare open a small list dialog for a ShareInfo: share (the
 * system share sheet with the title, summary and link, or the picture when the info carries a
 * bitmap), WeChat, QQ and Weibo (the share SDK, with the title, summary, link and picture; it says
 * when the platform's app is not installed), copy the link, collect or cancel the collect (when a
 * collect listener is set) and delete (when the caller offers a delete action). Handing the
 * content on, or copying its link, counts as a successful share for the listeners (onStart, then
 * onResult / onShareSuccess).
 * One instance serves the whole app; screens set their listeners around each share.
 */
package app.support;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public final class ShareManager {

    private static final String TAG = "ShareManager";

    /** Callbacks of the panel for screens that handle collecting and counting themselves. */
    public interface ShareListener {
        /** The collect entry was tapped; tag is the collect state shown (1 = collected). */
        void onCollect(int tag);

        void onShareSuccess();
    }

    /** The collect entry was tapped; isCollect is the collect state shown (1 = collected). */
    public interface CollectListener {
        void onCollectResult(int isCollect);

        /** The collect action was dismissed without a change; nothing by default. */
        default void onCollectCancelled() {
        }
    }

    private static final ShareManager INSTANCE = new ShareManager();

    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    private static final int[] PLATFORM_NAMES = {R.string.tx_wechat, R.string.share_panel_qq,
            R.string.share_panel_weibo};

    private UMShareListener umShareListener;
    private ShareListener shareListener;
    private CollectListener collectListener;
    private String source;
    private AlertDialog dialog;
    /** Adds 收藏 to the open panel once the screen that opened it sets a collect listener. */
    private Runnable offerCollect;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void setShareListener(UMShareListener listener) {
        this.umShareListener = listener;
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
        offerCollect(listener);
    }

    public void setCollectListener(CollectListener listener) {
        this.collectListener = listener;
        offerCollect(listener);
    }

    private void offerCollect(Object listener) {
        if (listener != null && offerCollect != null) {
            offerCollect.run();
            offerCollect = null;
        }
    }

    /** Where the share starts from (a channel, a page); written to the log with each share. */
    public void setSource(String source) {
        this.source = source;
    }

    // ------------------------------------------------------------------ entry points

    public void share(Activity activity, ShareInfo info) {
        showShare(activity, info, null, false, false);
    }

    public void share(Activity activity, ShareInfo info, boolean collected) {
        showShare(activity, info, null, collected, false);
    }

    public void share(Activity activity, ShareInfo info, boolean collected, boolean showAll) {
        showShare(activity, info, null, collected, showAll);
    }

    public void shareWith(Activity activity, ShareInfo info, boolean collected, boolean showAll) {
        showShare(activity, info, null, collected, showAll);
    }

    public void shareWithInfo(Activity activity, ShareInfo info, boolean collected) {
        showShare(activity, info, null, collected, false);
    }

    public void showShare(Activity activity, ShareInfo info, boolean collected) {
        showShare(activity, info, null, collected, false);
    }

    public void showShare(Activity activity, ShareInfo info, boolean collected, boolean showAll) {
        showShare(activity, info, null, collected, showAll);
    }

    /**
     * Opens the panel. deleteAction, when given, adds a delete entry that runs it; the collect
     * entry shows and reports the info's own collect state (ShareInfo.collected), whatever
     * collected says.
     */
    public void showShare(final Activity activity, final ShareInfo info, final Runnable deleteAction,
                          final boolean collected, boolean showAll) {
        if (activity == null || activity.isFinishing() || info == null) {
            Log.w(TAG, "nothing to share");
            return;
        }
        dismissShareDialog();
        collectListener = null; // the last panel's; a screen sets its own after opening this one
        shareListener = null;
        offerCollect = null;
        // The share SDK listener is set before the panel opens, by the screen opening it: it is let
        // go when that screen is destroyed, so a later screen's share does not reach it.
        final UMShareListener panelListener = umShareListener;
        if (panelListener != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && umShareListener == panelListener) {
                    umShareListener = null;
                }
            });
        }
        final List<CharSequence> labels = new ArrayList<>();
        final ArrayAdapter<CharSequence> entries = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, labels);
        final List<Runnable> actions = new ArrayList<>();
        labels.add(activity.getString(R.string.share_panel_share));
        actions.add(() -> shareToSystem(activity, info));
        for (int i = 0; i < PLATFORMS.length; i++) {
            final SHARE_MEDIA platform = PLATFORMS[i];
            labels.add(activity.getString(PLATFORM_NAMES[i]));
            actions.add(() -> shareToPlatform(activity, info, platform));
        }
        if (!TextUtils.isEmpty(info.getShareUrl())) {
            labels.add(activity.getString(R.string.share_panel_copy_link));
            actions.add(() -> copyLink(activity, info));
        }
        if (!TextUtils.isEmpty(info.id)) {
            // Offered only when the screen sets a collect listener, which it does after opening
            // the panel; the listeners are looked up on the tap.
            final int at = labels.size();
            offerCollect = () -> {
                labels.add(at, activity.getString(info.collected ? R.string.share_panel_cancel_collect
                        : R.string.share_panel_collect));
                actions.add(at, () -> {
                    int state = info.collected ? 1 : 0;
                    if (collectListener != null) collectListener.onCollectResult(state);
                    if (shareListener != null) shareListener.onCollect(state);
                });
                entries.notifyDataSetChanged();
            };
        }
        if (deleteAction != null) {
            labels.add(activity.getString(R.string.share_panel_delete));
            actions.add(deleteAction);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(info.shareTitle)
                .setAdapter(entries, (d, which) -> actions.get(which).run())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
                offerCollect = null;
            }
        });
        dialog.show();
    }

    public void dismissShareDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        offerCollect = null;
    }

    /** The link was copied (by the panel or the web page): counted as a finished share. */
    public void recordCopyLink(ShareInfo info) {
        Log.i(TAG, "copy link id=" + (info == null ? null : info.id) + " source=" + source);
        if (umShareListener != null) {
            umShareListener.onResult(null);
        }
        if (shareListener != null) {
            shareListener.onShareSuccess();
        }
    }

    // ------------------------------------------------------------------ internals

    private void shareToSystem(Activity activity, ShareInfo info) {
        if (umShareListener != null) {
            umShareListener.onStart(null);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        Uri image = null;
        if (info.bitmap != null) {
            String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    info.bitmap, info.shareTitle, info.shareSummary);
            if (saved != null) {
                image = Uri.parse(saved);
            }
        }
        if (image != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(info.shareTitle)) text.append(info.shareTitle);
            if (!TextUtils.isEmpty(info.shareSummary)) {
                if (text.length() > 0) text.append('\n');
                text.append(info.shareSummary);
            }
            if (!TextUtils.isEmpty(info.getShareUrl())) {
                if (text.length() > 0) text.append('\n');
                text.append(info.getShareUrl());
            }
            send.putExtra(Intent.EXTRA_SUBJECT, info.shareTitle);
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_panel_share)));
        } catch (RuntimeException e) {
            Log.e(TAG, "no app can share", e);
            if (umShareListener != null) {
                umShareListener.onError(null, e);
            }
            return;
        }
        Log.i(TAG, "shared id=" + info.id + " type=" + info.type + " source=" + source);
        if (umShareListener != null) {
            umShareListener.onResult(null);
        }
        if (shareListener != null) {
            shareListener.onShareSuccess();
        }
    }

    private void shareToPlatform(Activity activity, ShareInfo info, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(info.getShareUrl());
        web.setTitle(info.shareTitle);
        web.setDescription(info.shareSummary);
        if (info.bitmap != null) {
            web.setThumb(new UMImage(activity, info.bitmap));
        } else if (!TextUtils.isEmpty(info.sharePic)) {
            web.setThumb(new UMImage(activity, info.sharePic));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
                if (umShareListener != null) umShareListener.onStart(p);
            }

            @Override
            public void onResult(SHARE_MEDIA p) {
                Log.i(TAG, "shared id=" + info.id + " to " + p + " source=" + source);
                if (umShareListener != null) umShareListener.onResult(p);
                if (shareListener != null) shareListener.onShareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA p, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (umShareListener != null) umShareListener.onError(p, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA p) {
                if (umShareListener != null) umShareListener.onCancel(p);
            }
        }).share();
    }

    private void copyLink(Context context, ShareInfo info) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", info.getShareUrl()));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
        recordCopyLink(info);
    }
}
