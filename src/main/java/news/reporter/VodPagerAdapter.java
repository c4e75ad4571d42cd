/*
 * ViewPager adapter over a fixed list of fragments, with optional page titles for a tab
 * indicator. update swaps in new fragments and titles and redraws the pager; the fragment
 * manager keeps the pages that are off screen.
 */
package news.reporter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    private final Map<Fragment, Long> ids = new HashMap<>();
    private long nextId;

    public VodPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public VodPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // Pages are told when they are the one shown (setUserVisibleHint), which drives their
        // lazy first load and the release of players on pages swiped away.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        setPages(fragments, titles);
    }

    private void setPages(List<? extends Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        for (Fragment fragment : this.fragments) {
            if (!ids.containsKey(fragment)) {
                ids.put(fragment, nextId++);
            }
        }
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
    }

    /**
     * Replaces the pages and their titles.
     */
    public void update(List<? extends Fragment> fragments, List<String> titles) {
        setPages(fragments, titles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
