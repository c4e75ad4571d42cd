/*
 * Size helpers for Kotlin screens: dp converts density-independent pixels to pixels with the
 * display's density; getScreenWidth gives the width of the screen in pixels.
 */
package util

import android.content.Context
import android.content.res.Resources

fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
