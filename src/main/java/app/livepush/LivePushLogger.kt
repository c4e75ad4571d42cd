/*
 * Hands each non-empty message, with the string ALI_LIVE_PUSH, to Timber; empty messages are
 * dropped.
 */
package app.livepush

import android.text.TextUtils

object LivePushLogger {
    fun log(message: String) {
        if (!TextUtils.isEmpty(message)) {
            timber.log.Timber.tag("ALI_LIVE_PUSH").d(message)
        }
    }
}
