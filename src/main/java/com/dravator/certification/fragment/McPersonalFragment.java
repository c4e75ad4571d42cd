/*
 * The form of private persons: both sides of the identity card. Route
 * /mc/activity/McPersonalFragment; the form itself is McFormFragment's.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends McFormFragment {

    @Override
    protected String[] documents() {
        return new String[]{"身份证人像面", "身份证国徽面"};
    }

    @Override
    protected int mediaType() {
        return 2;
    }

    @Override
    protected String hint() {
        return "个人申请认证";
    }
}
