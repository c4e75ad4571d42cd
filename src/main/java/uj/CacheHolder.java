/*
 * The main screen's pages, one per foot tab: each page is the main tab fragment
 * ("/main/MainFragment") told its foot index (FOOT_INDEX); it builds whatever that foot entry
 * opens. Pages are made once and kept: getItem and getFragment give the page of a position (the
 * one the pager shows, also after a restore), making it when it does not exist yet.
 */
package uj;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.config.FootListBean;

import java.util.List;

public class CacheHolder extends FragmentPagerAdapter {

    public static final String ROUTE_MAIN_TAB = "/main/MainFragment";
    public static final String FOOT_INDEX = "FOOT_INDEX";

    private final List<FootListBean> footList;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public CacheHolder(FragmentManager manager, List<FootListBean> footList) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.footList = footList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            Bundle arguments = new Bundle();
            arguments.putInt(FOOT_INDEX, position);
            Object page = ARouter.getInstance().build(ROUTE_MAIN_TAB).with(arguments).navigation();
            if (page instanceof Fragment) {
                fragment = (Fragment) page;
            } else {
                fragment = new Fragment();
                fragment.setArguments(arguments);
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    /** The page at position, made when it does not exist yet. */
    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return footList == null ? 0 : footList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return footList.get(position).getName();
    }
}
