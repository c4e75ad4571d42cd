/*
 * Pages a ViewPager through a replaceable list of fragments and ties each page's fragment to
 * channel statistics. setFragments removes the old fragments from the FragmentManager and swaps in
 * the new list. Because getItemPosition always answers POSITION_NONE, the pager then rebuilds
 * every page. instantiateItem registers each fragment with StatisticsManager under its hash code,
 * and setPrimaryItem records which fragment is showing.
 */
package news.reporter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import rn.ChannelInfo;
import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter{

    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public List<ChannelInfo> statisticItems = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public NewsPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is resumed, and the others stop at
        // STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    public void setFragments(List<Fragment> fragments) {
        // A null or empty list is ignored, and the current pages stay.
        if (fragments != null && !fragments.isEmpty()) {
            if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : this.fragments) {
                    transaction.remove(fragment);
                }
                // commitAllowingStateLoss lets this run even after the host's state is saved, and
                // executePendingTransactions makes the removals finish before the pager asks for
                // new pages.
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    public void setStatisticItems(List<ChannelInfo> statisticItemsList) {
        this.statisticItems = statisticItemsList;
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
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id. Using the fragment's hash code gives a
        // new instance a new tag, so the manager does not hand back the old fragment for that
        // position.
        return fragments.get(position).hashCode();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Statistics are matched by position: with three channel infos, pages 0 to 2 are
        // registered and page 3 is only logged.
        if (statisticItems != null && statisticItems.size() > position) {
            StatisticsManager.getInstance().register(fragment.hashCode(), statisticItems.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stays null until the pager first sets a primary item.
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    // Makes every page get recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
