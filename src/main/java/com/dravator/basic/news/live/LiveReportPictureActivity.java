/*
 * Shows full-screen pictures of a news live room in a swipeable pager, with a horizontal thumbnail
 * strip kept in step with it. pictures, photoIndex and liveBean come from saved state. initWidget
 * builds the title bar, the index counter, the thumbnails and then the pager. Swiping the pager or
 * tapping a thumbnail both go through showPhoto, which moves the selection mark and the counter.
 * The bottom buttons save or share the current picture's original image.
 */
package com.dravator.basic.news.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveReportPictureBinding;

import scroller.PhotoSmoothScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.support.ShareManager;
import app.support.StatusBarUtils;

import util.ImageLoader;
import helper.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import decoration.DividerDecoration;

import app.news.adapter.LiveReportThumbnailAdapter;
import app.news.adapter.LiveReportPictureAdapter;

/**
 * 新闻直播间爆料图片页面
 */
@Route(path = "/news/LiveReportPictureActivity")
public class LiveReportPictureActivity extends BaseTitleActivity<ActivityLiveReportPictureBinding> implements View.OnClickListener {
    /**
     * Zero-based index of the shown picture; the counter shows it plus one.
     */
    public int photoIndex;
    public NewsLiveBean liveBean;
    public ArrayList<LiveReportPictureBean> pictures;
    public TextView indexText;
    public ViewPager2 viewPager;
    public LiveReportThumbnailAdapter thumbnailAdapter;
    public LinearLayoutManager thumbLayoutManager;
    public PhotoSmoothScroller smoothScroller;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            liveBean = savedInstanceState.getParcelable("live_bean");
            photoIndex = savedInstanceState.getInt("photo_index");
            // After this, pictures is never null, so later size checks and adapter calls can use
            // it directly.
            pictures = savedInstanceState.getParcelableArrayList("KEY_DATA");
        }
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        super.initData(savedInstanceState);
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        smoothScroller = new PhotoSmoothScroller(this);
        thumbLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(thumbLayoutManager);
        // Transparent size_2 gaps, including before the first and after the last thumbnail.
        DividerDecoration.Builder builder = new DividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_2)
                .colorResId(R.color.trans);
        recyclerView.addItemDecoration(builder.showFirstDivider().showLastDivider().build());
        thumbnailAdapter = new LiveReportThumbnailAdapter();
        thumbnailAdapter.setOnItemClickListener(this::onThumbClick);
        recyclerView.setAdapter(thumbnailAdapter);
        // Marks the starting thumbnail only when photoIndex is inside the list.
        if (!pictures.isEmpty() && photoIndex < pictures.size()) {
            pictures.get(photoIndex).setSelected(true);
        }
        thumbnailAdapter.setList(pictures);
    }

    public final void initViewPager() {
        viewPager = binding.viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change updates the selection and counter, then smoothly scrolls the
                // strip toward the matching thumbnail.
                showPhoto(position);
                smoothScroller.setTargetPosition(position);
                thumbLayoutManager.startSmoothScroll(smoothScroller);
            }
        });
        BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> adapter = new LiveReportPictureAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(pictures);
        // Set after the data so the pager opens on photoIndex.
        viewPager.setCurrentItem(photoIndex);
    }

    private void onThumbClick(BaseQuickAdapter adapter, View view, int position) {
        // showPhoto runs first, so the page change this triggers finds photoIndex equal to
        // position and returns early.
        showPhoto(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * 本地保存图片的方惊
     *
     * @param url 网络图片的url
     */
    public final void saveImage(String url) {
        ImageLoader.load(Bitmap.class, ImageLoader.TYPE_ORIGINAL, this, url,
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = Bitmap.createBitmap(resource);
                        ImageSaver.saveBitmap(LiveReportPictureActivity.this, bitmap);
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void showPhoto(int position) {
        // The same index does nothing, which also stops the pager callback from repeating a
        // thumbnail tap.
        if (photoIndex == position) {
            return;
        }
        int index = photoIndex;
        photoIndex = position;
        // The counter is one-based: position 2 shows "3".
        indexText.setText(String.valueOf(photoIndex + 1));
        //进行点击图片处理
        List<LiveReportPictureBean> adapterData = thumbnailAdapter.getData();
        // Unselects the previous thumbnail and selects the new one, refreshing each with the same
        // payload. Both indexes must be valid in thumbnailAdapter's data.
        adapterData.get(index).setSelected(false);
        thumbnailAdapter.notifyItemChanged(index, Integer.valueOf(666));
        adapterData.get(photoIndex).setSelected(true);
        thumbnailAdapter.notifyItemChanged(photoIndex, Integer.valueOf(666));
    }

    public final void shareImage(String shareUrl, String sharePic) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setSharePic(sharePic);
        shareInfo.setShareUrl(shareUrl);
        ShareManager.getInstance().share(this, shareInfo);
    }

    public final void initTitleBar() {
        titleBar.setTitleBarBackgroundColor(ContextCompat.getColor(this, R.color.black));
        // Uses an empty title when no live bean was restored.
        titleBar.setTitle(liveBean != null ? liveBean.getAllTitle() : "");
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftButton(0, R.drawable.ic_back_white, v -> onBackClick(v));
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.init(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        initTitleBar();
        indexText = binding.tvIndex;
        indexText.setText(String.valueOf(photoIndex + 1));
        // Shows the total after the counter, for example "/5" for five pictures.
        binding.tvCount.setText(String.format("/%d", pictures.size()));
        binding.ivDownload.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        // Thumbnails are set up before the pager because onPageSelected uses smoothScroller,
        // thumbLayoutManager and thumbnailAdapter. indexText is assigned above for the same
        // reason.
        initRecyclerView();
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_download) {
            // Ignores taps when photoIndex is outside pictures, such as on an empty list.
            if (photoIndex < 0 || photoIndex >= pictures.size()) {
                return;
            }
            LiveReportPictureBean dataBean = pictures.get(photoIndex);
            saveImage(dataBean.getOriginal());
        } else if (v.getId() == R.id.iv_share) {
            if (photoIndex < 0 || photoIndex >= pictures.size()) {
                return;
            }
            LiveReportPictureBean dataBean = pictures.get(photoIndex);
            // Sharing sends the original image link as the URL and the thumbnail as the picture.
            shareImage(dataBean.getOriginal(), dataBean.getThumbnail());
        }
    }
}
