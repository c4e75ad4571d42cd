/*
 * Registers one PROVIDER route, /qiyukf/KFService, backed by KFServiceImpl; ARouter creates
 * provider routes as service objects rather than screens, and this route declares no parameters.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.qiyukf.KFServiceImpl

class `ARouter$$Group$$qiyukf` : IRouteGroup {
    /**
     * 映射规则
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/qiyukf/KFService", RouteMeta.build(RouteType.PROVIDER, KFServiceImpl::class.java, "/qiyukf/kfservice", "qiyukf", null, -1, -2147483648))

        }
    }
}
