/*
 * A short-video channel's home (route /main/ShortVideoChannelHomeActivity, "channelId"): the
 * channel's videos as the grid of VerticalShortVideoFragment. Also the liked-videos grid
 * (/main/AlreadyPraiseVideoActivity, "shortVideoType" 1), which the grid lists for that type.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

@Route(path = "/main/ShortVideoChannelHomeActivity")
public class ShortVideoChannelHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ChannelBean channel = new ChannelBean();
        channel.setId(getIntent().getStringExtra("channelId"));
        Fragment grid = (Fragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", channel)
                .withInt("shortVideoType", getIntent().getIntExtra("shortVideoType", 0)).navigation();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, grid).commit();
    }
}
