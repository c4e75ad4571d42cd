/*
 * A post of a neighbourhood community (opened from CommunityFragment with its content id): its
 * text, writer, time and pictures, and its comments, each with its praise count; a tap on the
 * count praises the comment or takes the praise back (NeighborDetailedPersenter). Opening the
 * post counts a read.
 */
package com.dravator.basic.community.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.presenter.community.NeighborDetailedPersenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.List;

import util.ImageLoader;
import util.ToastHelper;

public class NeighborDetailedActivity extends BaseActivity<NeighborDetailedPersenter> implements NeighborDetailedWrapper.View {

    public static final String KEY_CONTENT_ID = "contentId";

    public String contentId;
    public final CommentAdapter commentAdapter = new CommentAdapter();

    /** A comment: writer and text, then its praise count (the user's praise marked). */
    public class CommentAdapter extends BaseQuickAdapter<NeighborDetailedBean, BaseViewHolder> {
        CommentAdapter() {
            super(R.layout.community_item_post);
            addChildClickViewIds(R.id.tv_info);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NeighborDetailedBean item) {
            holder.setText(R.id.tv_title, item.getUserName() + ": " + item.getContent());
            holder.setText(R.id.tv_info, (item.isPraised() ? "已" : "") + getString(R.string.string_praise) + " " + item.getPraiseCount());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.community_activity_neighbor_detailed;
    }

    @Override
    public void setPresenter(NeighborDetailedWrapper.Presenter presenter) {
        this.presenter = (NeighborDetailedPersenter) presenter;
    }

    @Override
    public void initView2() {
        contentId = getIntent().getStringExtra(KEY_CONTENT_ID);
        RecyclerView comments = findViewById(R.id.rv_comments);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener((a, v, position) -> praise(commentAdapter.getItem(position), position));
        presenter.setNeighborDetailedInfo(contentId);
        presenter.setNeighborDetailedComment(true, contentId);
        presenter.setAddReadCount(contentId);
    }

    /** The presenter tells nothing back on a praise that went through, so the row shows it at once. */
    private void praise(NeighborDetailedBean comment, int position) {
        boolean on = !comment.isPraised();
        if (on) {
            presenter.setAddCommentPraise(comment.getId());
        } else {
            presenter.setDelCommentPraise(comment.getId());
        }
        comment.setPraised(on);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void setNeighborDetailedInfo(CommunityDetailResponse post) {
        ((TextView) findViewById(R.id.tv_content)).setText(post.getContent());
        ((TextView) findViewById(R.id.tv_info)).setText(post.getUserName() + "  " + post.getCreatetime());
        LinearLayout images = findViewById(R.id.ll_images);
        images.removeAllViews();
        List<String> urls = post.getImages();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            ImageView image = new ImageView(this);
            images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.load(ImageLoader.TYPE_PLAIN, this, image, urls.get(i));
        }
    }

    @Override
    public void setNeighborDetailedCommentData(boolean refresh, List<NeighborDetailedBean> list) {
        if (refresh) {
            commentAdapter.setList(list);
        } else if (list != null) {
            commentAdapter.addData(list);
        }
    }

    @Override
    public void setNeighborDetailedFailure(String text) {
        ToastHelper.show(text);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
    }
}
