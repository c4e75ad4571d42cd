/*
 * The full-screen short-video pager a grid or search list opens at the tapped video (routes
 * /main/ShortVideoDetailActivity and /main/ShortVideoListActivity, NavigationHelper): hands the
 * list over through CacheHolder and shows ShortVideoListFragment with the start position, page,
 * channel and list type (fromType) under the names the fragment reads.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import support.CacheHolder;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (savedInstanceState != null) {
            return;
        }
        CacheHolder.INSTANCE.setList(extras.getParcelableArrayList("list"));
        Bundle args = new Bundle(extras);
        args.remove("list");
        args.putInt("mPosition", extras.getInt("position"));
        args.putInt("page_num", extras.getInt("pageNum", 1));
        args.putInt("shortVideoType", extras.getInt("fromType"));
        args.putString("styleCardId", extras.getString("cardId"));
        Fragment pager = (Fragment) ARouter.getInstance().build("/main/ShortVideoListFragment").with(args).navigation();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, pager).commit();
    }
}
