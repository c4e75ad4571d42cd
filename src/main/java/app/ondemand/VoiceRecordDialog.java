/*
 * Bottom dialog for recording a voice message in the live chat: the user holds the round button
 * to record and releases it to send. Recording goes through MediaRecorder (AAC in an .m4a file in
 * the app's cache dir) and shows the elapsed seconds. Sliding the finger off the button before
 * releasing cancels, as does a recording shorter than one second ("说话时间太短"); a cancelled
 * file is deleted. At 60 seconds the recording stops and is sent on its own. A finished recording
 * is handed to the OnVoiceRecordListener and the dialog closes. The RECORD_AUDIO permission is
 * the caller's to obtain; when the recorder cannot start, a toast says so and nothing is sent.
 */
package app.ondemand;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.File;

import util.ToastHelper;

public class VoiceRecordDialog extends Dialog {

    private static final String TAG = "VoiceRecordDialog";
    private static final long MIN_DURATION_MS = 1000L;
    private static final long MAX_DURATION_MS = 60_000L;

    /** Told about each recording that was kept. */
    public interface OnVoiceRecordListener {
        void onRecordFinished(File file);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVoiceRecordListener listener;
    private TextView hintView;
    private TextView buttonView;
    private MediaRecorder recorder;
    private File outputFile;
    private long startedAt;
    /** True while the finger is off the button, so releasing would cancel. */
    private boolean cancelArmed;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            if (elapsed >= MAX_DURATION_MS) {
                stopRecording(true);
                return;
            }
            hintView.setText(cancelArmed ? "松开手指，取消发送"
                    : String.format("%d\" 松开发送，移出按钮取消", elapsed / 1000));
            handler.postDelayed(this, 200L);
        }
    };

    public VoiceRecordDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Closing the dialog mid-recording throws the recording away.
        setOnDismissListener(d -> {
            if (recorder != null) {
                stopRecording(false);
            }
        });
    }

    public void setOnVoiceRecordListener(OnVoiceRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        hintView.setText("按住说话");
    }

    @SuppressLint("ClickableViewAccessibility")
    private View buildContent(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = 12 * density;
        background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(background);
        int pad = Math.round(24 * density);
        root.setPadding(pad, pad, pad, pad);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.parseColor("#666666"));
        hintView.setGravity(Gravity.CENTER);
        root.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonView = new TextView(context);
        buttonView.setText("按住");
        buttonView.setTextColor(Color.WHITE);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#4385F4"));
        buttonView.setBackground(circle);
        int size = Math.round(88 * density);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(size, size);
        buttonParams.topMargin = Math.round(16 * density);
        root.addView(buttonView, buttonParams);
        buttonView.setOnTouchListener(this::onButtonTouch);
        return root;
    }

    private boolean onButtonTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                cancelArmed = !isInside(v, event);
                return true;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    stopRecording(isInside(v, event));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    stopRecording(false);
                }
                return true;
            default:
                return false;
        }
    }

    private static boolean isInside(View v, MotionEvent event) {
        return event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
    }

    private void startRecording() {
        outputFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.w(TAG, "recorder could not start", e);
            mediaRecorder.release();
            outputFile.delete();
            outputFile = null;
            ToastHelper.show("无法录音，请检查麦克风权限");
            return;
        }
        recorder = mediaRecorder;
        startedAt = SystemClock.elapsedRealtime();
        cancelArmed = false;
        buttonView.setAlpha(0.7f);
        handler.post(ticker);
    }

    /**
     * Stops the recorder; keep decides whether the file is sent (when long enough) or deleted.
     */
    private void stopRecording(boolean keep) {
        handler.removeCallbacks(ticker);
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        buttonView.setAlpha(1f);
        long duration = SystemClock.elapsedRealtime() - startedAt;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured yet.
            stopped = false;
        } finally {
            mediaRecorder.release();
        }
        File file = outputFile;
        outputFile = null;
        if (!keep || !stopped || duration < MIN_DURATION_MS) {
            if (file != null) {
                file.delete();
            }
            if (keep && duration < MIN_DURATION_MS) {
                ToastHelper.show("说话时间太短");
            }
            hintView.setText("按住说话");
            return;
        }
        hintView.setText("按住说话");
        if (isShowing()) {
            dismiss();
        }
        if (listener != null && file != null) {
            listener.onRecordFinished(file);
        }
    }
}
