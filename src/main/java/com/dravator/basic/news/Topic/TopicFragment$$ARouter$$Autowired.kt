/*
 * Copies the "searchKey" entry from a TopicFragment's arguments into its searchKey field. It first
 * looks up the SerializationService and throws IllegalStateException if the target is not a
 * TopicFragment.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

import org.jetbrains.annotations.Nullable

class `TopicFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicFragment
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be TopicFragment, please check your code!")
        }
        val bundle = substitute.arguments
        if (null != bundle) {
            // The current value is the default, so missing arguments or a missing key leave
            // searchKey unchanged.
            substitute.searchKey = bundle.getString("searchKey", substitute.searchKey)
        }
    }
}
