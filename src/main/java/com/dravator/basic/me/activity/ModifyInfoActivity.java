/*
 * Edit profile of the signed-in user (/me/ModifyInfoActivity, opened from the personal centre):
 * the profile screen of a new registration, SettingUserInfoActivity, given the signed-in user
 * instead of the "user_info" extra. Unlike after a registration, the user stays signed in when the
 * screen closes, with the nickname just saved.
 */
package com.dravator.basic.me.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.user.UserManager;

@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends SettingUserInfoActivity {

    @Override
    public void initView2() {
        getIntent().putExtra("user_info", UserManager.getInstance().getOrCreateUserInfo());
        super.initView2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().updateUserInfo(userInfo);
    }
}
