/*
 * A base activity that registers two result launchers when it is constructed. Each launcher
 * forwards its result to whichever callback property is set when the result arrives. Every
 * setContentView call rebuilds the empty and retry state view. Subclasses override onRetry to
 * react to the retry button, or createEmptyLoad to build a different view.
 */
package com.dravator.basic.core.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import vp.EmptyLoad

abstract class BaseActivityKt : RxAppCompatActivity() {

    var startActivityBack: ((ActivityResult) -> Unit)? = null

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    lateinit var emptyLoad: EmptyLoad

    open fun onRetry() {}

    /**
     * Registered during field initialization, before the activity is created, as the result API
     * requires. A result is dropped if startActivityBack is null when it arrives.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            startActivityBack?.invoke(result)
        }

    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            pmsCallBack?.invoke(map)
        }

    open fun createEmptyLoad(): EmptyLoad {
        return EmptyLoad.startBuilder().attachTo(this).setRetryListener {
            onRetry()
        }.build()
    }

    /**
     * This is the only place emptyLoad is initialized, so reading it before any setContentView
     * call throws an uninitialized-property error.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = createEmptyLoad()
    }

}
