/*
 * Registers three activity-result launchers when the fragment is constructed and passes each
 * result to a nullable callback property, and splits onResume into a one-time lazy-load hook and a
 * later-resume hook. Subclasses set the callbacks before launching, and a result that arrives
 * while its callback is null is dropped. isResumeLoaded is reset in onDestroyView, so a recreated
 * view gets onLazyLoadResume again.
 */
package com.dravator.client.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class AbsBaseFragmentKt : Fragment() {

    //权限请求，参数：String[]
    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }

    //拍照请求，参数：Intent
    val takePictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            takePictureBack?.invoke(it)
        }

    //StartActivityForResult请求，参数：Intent
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    var takePictureBack: ((ActivityResult) -> Unit)? = null
    var startActivityBack: ((ActivityResult) -> Unit)? = null


    var isResumeLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()

    }

    override fun onResume() {
        super.onResume()
        // The first resume after the view is built runs onLazyLoadResume, and every later resume
        // until onDestroyView runs onResumeLoaded.
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }

    open fun onLazyLoadResume() {
        //懒加载
    }

    open fun onResumeLoaded() {
    }

    open fun onPauseLoaded() {
    }


}
