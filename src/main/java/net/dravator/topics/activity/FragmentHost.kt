/*
 * Adds a fragment to a container of a BaseActivity under a tag (the comment list of the post
 * detail screen) and makes it the activity's currentFragment, which the screen checks before
 * adding the list a second time.
 */
package net.dravator.topics.activity

import androidx.fragment.app.Fragment
import com.dravator.basic.core.base.BaseActivity

fun BaseActivity<*>.addFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
    supportFragmentManager.beginTransaction().add(containerViewId, fragment, tag).commitAllowingStateLoss()
    currentFragment = fragment
}
