/*
 * Shows the user's comments by reusing the shared list layout. initToolbar hides the layout's list
 * and empty view, reveals the comment container and loads a NewsCommentFragment into it. The left
 * button closes the screen.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.NewsCommentFragment;

/**
 * function:用户评论
 */
@Route(path = "/me/MyCommentActivity")
public class MyCommentActivity extends BaseActivity {

    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);

        initToolbar();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        // These views belong to the shared layout. They are hidden so that only the fragment
        // container shows.
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.fl_comment_container).setVisibility(View.VISIBLE);
        showFragment(R.id.fl_comment_container, NewsCommentFragment.newInstance());
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
