/*
 * The pages of a media account's screen (its channels and lists): setFragments replaces them and
 * refreshes the pager.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages in `fragments`, which `setFragments` replaces before `notifyDataSetChanged`.
 * `getItemPosition` then answers `POSITION_NONE` for any fragment no longer in the list, so the
 * state pager drops it and builds pages from the new list. With
 * `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT` only the page on screen is resumed.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<? extends Fragment> list) {
        fragments.clear();
        // A null list leaves the pager with no pages.
        if (list != null) {
            fragments.addAll(list);
        }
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
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
