/*
 * Registers one fragment route, /new/PartyFragment, for the new group; its parameter map declares
 * a single field, channel, tagged with integer type code 10 for ARouter's parameter handling.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

class `ARouter$$Group$$new` : IRouteGroup {
    /**
     * 映射规则
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/new/PartyFragment", RouteMeta.build(RouteType.FRAGMENT, PartyFragment::class.java, "/new/partyfragment", "new", mapOf(Pair("channel", 10)), -1, -2147483648))

        }
    }
}
