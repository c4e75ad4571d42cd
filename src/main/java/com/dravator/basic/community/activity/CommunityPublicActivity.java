/*
 * Publishing a post to a plate of a neighbourhood community (opened from CommunityFragment with
 * the community and plate): its text and the pictures picked in the gallery (up to nine) go out in
 * one upload (CommunityPublicPresenter) under a loading dialog; once it is kept the screen closes
 * with RESULT_OK, and a failure is toasted with the form kept.
 */
package com.dravator.basic.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.presenter.community.CommunityPublicPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import util.ToastHelper;

public class CommunityPublicActivity extends BaseActivity<CommunityPublicPresenter> implements CommunityPublicWrapper.View {

    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_PLATE_CODE = "plateCode";
    private static final int MAX_PICTURES = 9;

    public final ArrayList<String> pictures = new ArrayList<>();
    public EditText etContent;

    @Override
    public int getContentView() {
        return R.layout.community_activity_public;
    }

    @Override
    public void setPresenter(CommunityPublicWrapper.Presenter presenter) {
        this.presenter = (CommunityPublicPresenter) presenter;
    }

    @Override
    public void initView2() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_pick).setOnClickListener(v -> presenter.setSelectMedia(this, MAX_PICTURES));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(getString(R.string.community_content_hint));
            return;
        }
        NeighborPublicParams params = new NeighborPublicParams();
        params.communityId = getIntent().getStringExtra(KEY_COMMUNITY_ID);
        params.plateCode = getIntent().getStringExtra(KEY_PLATE_CODE);
        params.content = content;
        params.images.addAll(pictures);
        presenter.setUpLoadDialog();
        presenter.setCommunityPublicData(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            pictures.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                pictures.add(media.getPath());
            }
            ((TextView) findViewById(R.id.tv_pictures)).setText(getString(R.string.community_pictures, pictures.size()));
        }
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse commonResponse) {
        ToastHelper.show(getString(R.string.community_published));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        presenter.dismissDialog();
        ToastHelper.show(message);
    }
}
