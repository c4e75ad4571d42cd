/*
 * The wait after asking for a verification code: while it runs the "send code" button is
 * disabled and counts the seconds down; when it ends (or onFinish is called early, e.g. after a
 * failed request) the button is enabled again and offers to send a new code.
 */
package util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dravator.basic.core.R;

public class SendCodeCountDownTimer extends CountDownTimer {

    private final Context context;
    private final TextView button;

    public SendCodeCountDownTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (button == null) {
            return;
        }
        button.setEnabled(false);
        button.setText(context.getString(R.string.send_code_countdown, (int) Math.ceil(millisUntilFinished / 1000.0)));
    }

    @Override
    public void onFinish() {
        if (button == null) {
            return;
        }
        button.setEnabled(true);
        button.setText(R.string.send_code_again);
    }
}
