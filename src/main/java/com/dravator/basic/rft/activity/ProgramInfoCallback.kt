/*
 * Observes the program-info request. On a successful result it writes a display name and share URL
 * into the ProgramBean it was built with, and an unsuccessful result or an error changes nothing.
 */
package com.dravator.basic.rft.activity

import android.text.TextUtils
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class ProgramInfoCallback(
    private val program: ProgramBean
) : Observer<RTFLiveInfoResult> {
    override fun onNext(t: RTFLiveInfoResult) {
        if (t.isSuccess) {
            // An empty programName falls back to channelName. For example, "" with channel "News"
            // gives "News".
            program.programName = if (TextUtils.isEmpty(t.programName)) t.channelName else t.programName
            program.shareUrl = t.shareUrl
        }
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {}
    override fun onSubscribe(d: Disposable) {}
}
