/*
 * Registers the certification routes of the mc group with ARouter: seven activities and five
 * fragments. When ARouter loads this group, it passes its route table to loadInto, which adds one
 * RouteMeta per path. An ACTIVITY entry resolves to a screen to start, and a FRAGMENT entry to a
 * class to instantiate. Every entry sits under the /mc/activity/ prefix, fragments included.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.activity.LetterOfResidenceActivity
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment

/**
 * Every build call below passes "mc" as the group, which matches the first segment of each path.
 */
class `ARouter$$Group$$mc` : IRouteGroup {
    /**
     * 映射规则
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // Nothing is added when atlas is null, because the safe call skips the whole apply block.
        atlas?.apply {
            // Each build call passes, in order, the route type, the target class, the lowercased
            // path, the group, a null parameter map, priority -1 and extra Int.MIN_VALUE. The same
            // last three values repeat on every line here.
            put("/mc/activity/AuthGroupActivity", RouteMeta.build(RouteType.ACTIVITY, AuthGroupActivity::class.java, "/mc/activity/authgroupactivity", "mc", null, -1, -2147483648))
            put("/mc/activity/AuthInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AuthInfoActivity::class.java, "/mc/activity/authinfoactivity", "mc", null, -1, -2147483648))
            put("/mc/activity/AuthInfoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AuthInfoDetailActivity::class.java, "/mc/activity/authinfodetailactivity", "mc", null, -1, -2147483648))
            // Fragment routes share the /mc/activity/ prefix with the activities, so a caller must
            // use this exact key, for example /mc/activity/AuthInfoFragment, not a /mc/fragment/
            // path.
            put("/mc/activity/AuthInfoFragment", RouteMeta.build(RouteType.FRAGMENT, AuthInfoFragment::class.java, "/mc/activity/authinfofragment", "mc", null, -1, -2147483648))
            put("/mc/activity/AuthPermissionListActivity", RouteMeta.build(RouteType.ACTIVITY, AuthPermissionListActivity::class.java, "/mc/activity/authpermissionlistactivity", "mc", null, -1, -2147483648))
            put("/mc/activity/AuthPermissionListFragment", RouteMeta.build(RouteType.FRAGMENT, AuthPermissionListFragment::class.java, "/mc/activity/authpermissionlistfragment", "mc", null, -1, -2147483648))
            put("/mc/activity/LetterOfResidenceActivity", RouteMeta.build(RouteType.ACTIVITY, LetterOfResidenceActivity::class.java, "/mc/activity/letterofresidenceactivity", "mc", null, -1, -2147483648))
            put("/mc/activity/MCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, MCertificationActivity::class.java, "/mc/activity/mcertificationactivity", "mc", null, -1, -2147483648))
            // Three fragment keys use the Mc prefix with that casing, and map lookup is
            // case-sensitive, so /mc/activity/McCompanyFragment must be spelled exactly so.
            put("/mc/activity/McCompanyFragment", RouteMeta.build(RouteType.FRAGMENT, McCompanyFragment::class.java, "/mc/activity/mccompanyfragment", "mc", null, -1, -2147483648))
            put("/mc/activity/McGovernmentFragment", RouteMeta.build(RouteType.FRAGMENT, McGovernmentFragment::class.java, "/mc/activity/mcgovernmentfragment", "mc", null, -1, -2147483648))
            put("/mc/activity/McPersonalFragment", RouteMeta.build(RouteType.FRAGMENT, McPersonalFragment::class.java, "/mc/activity/mcpersonalfragment", "mc", null, -1, -2147483648))
            put("/mc/activity/RegisterCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterCertificationActivity::class.java, "/mc/activity/registercertificationactivity", "mc", null, -1, -2147483648))

        }
    }
}
