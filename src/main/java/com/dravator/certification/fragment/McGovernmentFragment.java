/*
 * The form of government bodies and public institutions: the stamped letter of residence (see
 * LetterOfResidenceActivity) and both sides of the operator's identity card. Route
 * /mc/activity/McGovernmentFragment; the form itself is McFormFragment's.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends McFormFragment {

    @Override
    protected String[] documents() {
        return new String[]{"加盖公章的入驻函", "运营者身份证人像面", "运营者身份证国徽面"};
    }

    @Override
    protected int mediaType() {
        return 3;
    }

    @Override
    protected String hint() {
        return "党政机关、事业单位申请认证";
    }
}
