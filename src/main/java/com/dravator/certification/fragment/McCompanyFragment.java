/*
 * The form of companies and media organisations: business licence and both sides of the operator's
 * identity card. Route /mc/activity/McCompanyFragment; the form itself is McFormFragment's.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends McFormFragment {

    @Override
    protected String[] documents() {
        return new String[]{"营业执照", "运营者身份证人像面", "运营者身份证国徽面"};
    }

    @Override
    protected int mediaType() {
        return 1;
    }

    @Override
    protected String hint() {
        return "企业、媒体等机构申请认证";
    }
}
