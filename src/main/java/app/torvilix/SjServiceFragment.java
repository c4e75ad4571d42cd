/*
 * Service tab of the custom service edition (route /main/SjServiceFragment): the service groups
 * page of LJServiceListFragment, titled by the foot entry's name that MainFragment and
 * ServiceActivity pass as tabName (copied in by SjServiceFragment$$ARouter$$Autowired).
 */
package app.torvilix;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/SjServiceFragment")
public class SjServiceFragment extends LJServiceListFragment {
}
