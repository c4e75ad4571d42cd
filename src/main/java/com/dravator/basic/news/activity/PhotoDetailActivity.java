/*
 * The picture browser (route /news/photoDetail): the pictures of "picString" (addresses joined by
 * commas) as swiped pages of PhotoDetailFragment, opened at "photo_index", with "n/total" above
 * them; a tap on a picture (PhotoClickEvent) closes it. Without a picture it closes at once.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate. Its size is the page count, and both the pager adapter and the page
     * callback read it.
     */
    public final List<String> pictures = new ArrayList<>();
    public ViewPager2 viewPager;
    public TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picString = getIntent().getStringExtra("picString");
        // A null or empty extra gives no entries. Otherwise each comma-separated part is trimmed
        // and blank parts are dropped, e.g. "a.jpg, ,b.jpg " gives a.jpg and b.jpg.
        for (String url : TextUtils.isEmpty(picString) ? new String[0] : picString.split(",")) {
            if (!TextUtils.isEmpty(url.trim())) {
                pictures.add(url.trim());
            }
        }
        if (pictures.isEmpty()) {
            finish();
            // Returning straight after finish skips the layout, the pager setup and the EventBus
            // registration.
            return;
        }
        setContentView(R.layout.activity_photo_detail);
        viewPager = findViewById(R.id.vp_photo);
        indexText = findViewById(R.id.tv_photo_index);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page builds a fragment by router path and hands it the one address for its
                // position.
                return (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment")
                        .withString("photo_detail_imgsrc", pictures.get(position)).navigation();
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the counter adds 1, e.g. page 0 of 3 shows 1/3.
                indexText.setText((position + 1) + "/" + pictures.size());
            }
        });
        int index = getIntent().getIntExtra("photo_index", 0);
        // The requested index is clamped into range: 5 with 3 pictures opens page 2, and -1 opens
        // page 0. Passing false jumps there without a scroll animation.
        viewPager.setCurrentItem(Math.max(0, Math.min(index, pictures.size() - 1)), false);
        // Set here as well, because the page callback may not fire when setCurrentItem leaves the
        // page unchanged, as with index 0.
        indexText.setText((viewPager.getCurrentItem() + 1) + "/" + pictures.size());
        // Registered only after the pager exists, so a click event can only close a screen that
        // was fully set up.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoClick(PhotoClickEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
