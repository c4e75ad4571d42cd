/*
 * Pager adapter over a list of fragments that hands the manager and list to VodPagerAdapter and
 * adds nothing of its own.
 */
package app.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import news.reporter.VodPagerAdapter;

public class FragmentListPagerAdapter extends VodPagerAdapter {

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
