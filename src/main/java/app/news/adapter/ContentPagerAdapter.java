/*
 * Pages a list of fragments in a ViewPager while keeping them alive: pages that leave the screen
 * are hidden rather than destroyed, and instantiateItem shows them again. setData swaps the whole
 * list, first removing the old fragments from the manager and flushing that transaction, then
 * notifying the pager. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages from the new list. The titles list is indexed by page
 * position, so it must line up with fragments.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        fragmentManager = fm;
        // Field initializers have already run at this point, so this.fragments is an empty list
        // and setData commits a removal transaction with no fragments in it.
        setData(fragments, titles);
    }

    /** Removes the previous fragments from the manager before showing the new ones. */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Running the removal synchronously means the old fragments are gone before the new
            // list is stored and notifyDataSetChanged makes the pager instantiate pages.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    // Pages are only hidden, so their fragments keep their state.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is taken from the object argument rather than looked up by position in the
        // current list, and the base implementation is not called.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title yields "", so the tab never shows a null label.
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This show pairs with the hide in destroyItem, making a page hidden earlier visible again
        // when it returns.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone forces the pager to drop and re-instantiate all pages after
        // each data change.
        return POSITION_NONE;
    }
}
