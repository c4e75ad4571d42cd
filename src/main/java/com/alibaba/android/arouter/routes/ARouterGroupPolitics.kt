/*
 * Registers the politics module's eight activities and six fragments with ARouter. loadInto fills
 * the route table it is given with one RouteMeta per path, and a null table adds nothing. Several
 * entries carry a parameter map from argument name to an integer type code, which lets ARouter
 * handle those extras by their declared type. Routes with null declare no parameters.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.MyPoliticsActivity
import com.dravator.module_politics.activity.NewPoliticActivity
import com.dravator.module_politics.activity.PoliticAddQaActivity
import com.dravator.module_politics.activity.PoliticDetailActivity
import com.dravator.module_politics.activity.PoliticMoreActivity
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity
import com.dravator.module_politics.activity.PoliticsRankListActivity
import com.dravator.module_politics.fragment.MyPoliticsFragment
import com.dravator.module_politics.fragment.NewPoliticFragment
import com.dravator.module_politics.fragment.NewPoliticListFragment
import com.dravator.module_politics.fragment.PoliticFragment
import com.dravator.module_politics.fragment.PoliticMoreFragment
import com.dravator.module_politics.fragment.PoliticSearchFragment

class `ARouter$$Group$$politics` : IRouteGroup {
    /**
     * 映射规则
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // Entries are put in key order, capitals before lowercase, but order has no effect on
        // lookup; a repeated key would replace the earlier RouteMeta, since put overwrites.
        atlas?.apply {
            put("/politics/MyPoliticsActivity", RouteMeta.build(RouteType.ACTIVITY, MyPoliticsActivity::class.java, "/politics/mypoliticsactivity", "politics", null, -1, -2147483648))
            put("/politics/MyPoliticsFragment", RouteMeta.build(RouteType.FRAGMENT, MyPoliticsFragment::class.java, "/politics/mypoliticsfragment", "politics", null, -1, -2147483648))
            put("/politics/NewPoliticActivity", RouteMeta.build(RouteType.ACTIVITY, NewPoliticActivity::class.java, "/politics/newpoliticactivity", "politics", null, -1, -2147483648))
            // This route declares politicType with code 3 and keyword with code 8, and the lines
            // below reuse these same codes for type, contentId and searchKey.
            put("/politics/NewPoliticListFragment", RouteMeta.build(RouteType.FRAGMENT, NewPoliticListFragment::class.java, "/politics/newpoliticlistfragment", "politics", mapOf(Pair("politicType", 3), Pair("keyword", 8)), -1, -2147483648))
            put("/politics/PoliticAddQaActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticAddQaActivity::class.java, "/politics/politicaddqaactivity", "politics", null, -1, -2147483648))
            put("/politics/PoliticMoreActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticMoreActivity::class.java, "/politics/politicmoreactivity", "politics", null, -1, -2147483648))
            put("/politics/PoliticMoreFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticMoreFragment::class.java, "/politics/politicmorefragment", "politics", null, -1, -2147483648))
            // This activity and PoliticsQuestionSearchActivity on the next line declare the same
            // single parameter, type, with code 3, as does politicFragment below.
            put("/politics/PoliticsCommonQuestionsActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsCommonQuestionsActivity::class.java, "/politics/politicscommonquestionsactivity", "politics", mapOf(Pair("type", 3)), -1, -2147483648))
            put("/politics/PoliticsQuestionSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsQuestionSearchActivity::class.java, "/politics/politicsquestionsearchactivity", "politics", mapOf(Pair("type", 3)), -1, -2147483648))
            put("/politics/PoliticsRankListActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsRankListActivity::class.java, "/politics/politicsranklistactivity", "politics", null, -1, -2147483648))
            // The keys from here on begin with a lowercase letter after /politics/, unlike those
            // above. Callers must therefore use /politics/newPoliticFragment exactly, because the
            // lowercased stored path is not the map key.
            put("/politics/newPoliticFragment", RouteMeta.build(RouteType.FRAGMENT, NewPoliticFragment::class.java, "/politics/newpoliticfragment", "politics", null, -1, -2147483648))
            // contentId, with code 8, is the only declared parameter for the detail screen.
            put("/politics/politicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticDetailActivity::class.java, "/politics/politicdetailactivity", "politics", mapOf(Pair("contentId", 8)), -1, -2147483648))
            put("/politics/politicFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticFragment::class.java, "/politics/politicfragment", "politics", mapOf(Pair("type", 3)), -1, -2147483648))
            // Two parameters, searchKey and type, are declared here; their order within the map
            // has no effect, since they are looked up by name.
            put("/politics/politicSearchFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticSearchFragment::class.java, "/politics/politicsearchfragment", "politics", mapOf(Pair("searchKey", 8),Pair("type", 3)), -1, -2147483648))

        }
    }
}
