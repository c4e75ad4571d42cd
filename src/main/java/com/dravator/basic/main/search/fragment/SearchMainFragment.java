/*
 * Results of a news search. Searched from the home news page (or without a channel), the keyword's
 * results stand in tabs by content type (all, articles, videos, audio), each a SearchNewsFragment,
 * under a title strip that pages a ViewPager; searched inside a channel, the page holds that
 * channel's own results (SearchNewsShortVideoFragment). The channel id, the keyword and the
 * home-news flag come in the arguments that newInstance writes.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.me.adapter.FragmentListPagerAdapter;
import app.me.adapter.TitleNavigatorAdapter;
import app.permission.BaseFragment2;
import app.search.SearchNewsFragment;

public class SearchMainFragment extends BaseFragment2 {

    public String channelId;
    public String searchKey;
    public boolean isHomeNews;

    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("search_key", searchKey);
        args.putBoolean("is_home_news", isHomeNews);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            channelId = bundle.getString("channelId");
            searchKey = bundle.getString("search_key");
            isHomeNews = bundle.getBoolean("is_home_news", false);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        MagicIndicator indicator = rootView.findViewById(R.id.search_indicator);
        ViewPager viewPager = rootView.findViewById(R.id.search_pager);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (!isHomeNews && !TextUtils.isEmpty(channelId)) {
            // Inside a channel: that channel's results alone, without the title strip.
            fragments.add(SearchNewsShortVideoFragment.newInstance(channelId, null, searchKey));
            indicator.setVisibility(View.GONE);
        } else {
            titles.addAll(Arrays.asList(getResources().getStringArray(R.array.search_news_titles)));
            String[] contentTypes = getResources().getStringArray(R.array.search_news_content_types);
            for (String contentType : contentTypes) {
                fragments.add(SearchNewsFragment.newInstance(searchKey, contentType));
            }
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        if (!titles.isEmpty()) {
            CommonNavigator navigator = new CommonNavigator(getContext());
            navigator.setAdjustMode(true);
            navigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager::setCurrentItem, getActivity()));
            indicator.setNavigator(navigator);
            ViewPagerHelper.bind(indicator, viewPager);
        }
    }
}
