/*
 * Registers five activity routes of the material group with ARouter. ARouter hands its route table
 * to loadInto, and each put maps a path string to a RouteMeta that names the activity class to
 * start. Callers can then navigate by path alone, without referring to the class directly.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.material.activity.ActivityChooseActivity
import com.dravator.material.activity.MaterialActivity
import com.dravator.material.activity.MaterialDetailActivity
import com.dravator.material.activity.MaterialUploadActivity
import com.dravator.material.activity.PhotoPreviewActivity

class `ARouter$$Group$$material` : IRouteGroup {
    /**
     * 映射规则
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null atlas makes the safe call skip the whole block, so nothing is registered.
        atlas?.apply {
            // Lookup matches the key exactly, capitals included, while the RouteMeta keeps a
            // lowercased copy of the path. The null argument means the route declares no typed
            // parameters.
            put("/material/ActivityChooseActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityChooseActivity::class.java, "/material/activitychooseactivity", "material", null, -1, -2147483648))
            put("/material/MaterialActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialActivity::class.java, "/material/materialactivity", "material", null, -1, -2147483648))
            put("/material/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity::class.java, "/material/materialdetailactivity", "material", null, -1, -2147483648))
            put("/material/MaterialUploadActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialUploadActivity::class.java, "/material/materialuploadactivity", "material", null, -1, -2147483648))
            put("/material/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity::class.java, "/material/photopreviewactivity", "material", null, -1, -2147483648))

        }
    }
}
