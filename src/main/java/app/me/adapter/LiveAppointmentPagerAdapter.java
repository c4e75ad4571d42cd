/*
 * Supplies a two-page pager whose pages are LiveAppointmentFragment instances built through a
 * route lookup. Each page learns its index through the "type" extra. The page count and titles
 * both come from titles.
 */
package app.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class LiveAppointmentPagerAdapter extends FragmentStatePagerAdapter {
    public final String[] titles = {"未开始", "已开始"};

    public LiveAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 pass type 0 and 1. The navigation result is cast, so the route must
        // resolve to a Fragment.
        return (Fragment) (com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", position)
                .navigation());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
