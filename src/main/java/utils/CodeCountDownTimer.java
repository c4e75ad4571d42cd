/*
 * The wait after asking for a verification code on the bind/change phone screen: the button is
 * disabled and counts the seconds down, then offers to send a new code (see SendCodeCountDownTimer).
 */
package utils;

import android.content.Context;
import android.widget.TextView;

import util.SendCodeCountDownTimer;

public class CodeCountDownTimer extends SendCodeCountDownTimer {

    public CodeCountDownTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(context, button, millisInFuture, countDownInterval);
    }
}
