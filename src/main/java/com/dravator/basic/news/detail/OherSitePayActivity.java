/*
 * Paid content of another site (a priced question of another site's media account, opened from
 * the account's question list with its "otherSite"): nothing is paid or opened here; the screen
 * shows that site's notice (/news/NonPublicFragment: the content is not public in this app, with
 * the other app's name and its download QR code from the site's config), so the paid content stays
 * closed.
 */
package com.dravator.basic.news.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.news.fragment.NonPublicFragment;

@Route(path = "/news/OherSitePayActivity")
public class OherSitePayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment notice = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                    .withString("otherSite", getIntent().getStringExtra("otherSite"))
                    .withInt("type", NonPublicFragment.TYPE_ARTICLE).navigation(this);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, notice).commit();
        }
    }
}
