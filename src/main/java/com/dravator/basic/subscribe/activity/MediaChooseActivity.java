/*
 * Lets the user pick which media account to post under, then returns the choice to the caller. The
 * list holds the user's media accounts that have a service coded "PAIPAI", plus one personal entry
 * with no media id when the user owns none. Picking an entry that has an id returns it at once.
 * Picking the entry with no id opens a privacy popup; if the user agrees, a media id is requested,
 * the user info is reloaded, and then the new entry is returned. mediaList is shared with the
 * adapter, and the created entry is always taken to be its last item.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastHelper;

import butterknife.BindView;

import decoration.DividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.widget.PaiPaiPrivacyPop;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import media.MediaAdapter;

@Route(path = "/subscribe/MediaChooseActivity")
public class MediaChooseActivity extends BaseActivity implements MediaAdapter.OnItemClickListener, PaiListWrapper.View {

    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.recycler_for_media)
    public RecyclerView mediaRecycler;
    public MediaAdapter mediaAdapter;
    /**
     * Becomes true once any account has isOwner == 1, even one without the PAIPAI service, and
     * decides whether the personal entry is added.
     */
    public boolean hasOwnedMedia;
    public List<MediaIdListBean> mediaList = new ArrayList<>();
    public String selectedMediaId;
    public PaiListWrapper.Presenter paiListPresenter;
    public PaiPaiPrivacyPop privacyPop;

    /**
     * Opens this screen for a result with the given request code, passing the preselected id as
     * "mediaId".
     */
    public static void startAction(Activity ctx, int requestCode, String id) {
        ARouter.getInstance().build("/subscribe/MediaChooseActivity").withString("mediaId", id).navigation(ctx, requestCode);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_choose;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * The list is built and marked before the adapter is created with the same list, so the first
     * draw shows the selection.
     */
    @Override
    public void initView2() {
        title_tv.setText(getString(R.string.choose_main_body));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mediaId"))) {
            selectedMediaId = getIntent().getStringExtra("mediaId");
        }
        loadMediaList();
        updateSelection();
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this::onBackClick);
        mediaRecycler.setLayoutManager(new LinearLayoutManager(this));
        mediaRecycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.shape_divider));
        mediaAdapter = new MediaAdapter(this, mediaList);
        mediaRecycler.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);
        paiListPresenter = new PaiListPresenter(this, this);
        paiListPresenter.start();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Example: account A is owned and has PAIPAI, account B is not owned and lacks PAIPAI; the
     * list becomes [A] and no personal entry is added. If no account is owned, a personal entry is
     * added at the end, named with the username or a default string and using the user's head
     * image.
     */
    public final void loadMediaList() {
        UserInfoBean userInfo = UserManager.getInstance().getOrCreateUserInfo();
        List<MediaIdListBean> all = userInfo.getMediaList();
        for (int i = 0; i < all.size(); i++) {
            MediaIdListBean temp = all.get(i);
            if (!hasOwnedMedia) {
                hasOwnedMedia = temp.getIsOwner() == 1;
            }
            List<MediaServiceBean> services = temp.getServiceList();
            for (int j = 0; j < services.size(); j++) {
                if (TextUtils.equals(services.get(j).getCode(), "PAIPAI")) {
                    // Reset here; updateSelection then marks the selected account.
                    temp.setSelect(0);//更新数据
                    mediaList.add(temp);
                    // Stops at the first PAIPAI match, so an account is added only once.
                    break;
                }
            }
        }

        if (!hasOwnedMedia) {
            MediaIdListBean newItem = new MediaIdListBean();
            if (TextUtils.isEmpty(userInfo.getUsername())) {
                newItem.setName(getString(R.string.paipai_media_personal));
            } else {
                newItem.setName(userInfo.getUsername());
            }
            newItem.setLogo(userInfo.getHeadimg());
            mediaList.add(newItem);
        }
    }

    public final void updateSelection() {
        for (int i = 0; i < mediaList.size(); i++) {
            // An entry is selected only if its mediaId is non-empty and equals selectedMediaId, so
            // the personal entry with no id is never marked.
            if (TextUtils.isEmpty(mediaList.get(i).getMediaId()) || !TextUtils.equals(selectedMediaId, mediaList.get(i).getMediaId())) {
                mediaList.get(i).setSelect(0);
            } else {
                mediaList.get(i).setSelect(1);
            }
        }
    }

    @Override
    public void onItemClick(String name, String id, int isOwner) {
        // An empty id means the personal entry that has no media id yet.
        if (TextUtils.isEmpty(id)) {
            if (null == privacyPop) {
                // Created once, at three quarters of the screen size, and it does not close on an
                // outside tap.
                privacyPop = new PaiPaiPrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4);
                privacyPop.setPopupGravity(Gravity.CENTER);
                privacyPop.setOutSideDismiss(false);
                privacyPop.setOnConfirmClickListener(this::onPrivacyConfirm);
            }

            if (!privacyPop.isShowing()) {
                privacyPop.showPopupWindow();
            }
        } else {
            finishWithMedia(name, id, isOwner);
        }
    }

    private void onPrivacyConfirm(View v) {
        // The tag holds the user's choice; the popup closes either way, but a media id is
        // requested only on agreement.
        boolean agree = (boolean) v.getTag();
        if (agree) {
            paiListPresenter.requestMediaId(new CommonParams());
        }
        privacyPop.dismiss();
    }

    /**
     * Marks the chosen entry, refreshes the list, then sets the id, name and publishable flag as
     * the result and closes.
     */
    public final void finishWithMedia(String mediaName, String mediaId, int isOwner) {
        selectedMediaId = mediaId;
        updateSelection();
        mediaAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("media_id", mediaId);
        data.putExtra("media_name", mediaName);
        data.putExtra("media_isPublishable", isOwner);
        setResult(ShortVideoCommitActivity.RESULT_CODE, data);
        finish();
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String errDesc) {
        ToastHelper.show(errDesc);
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse data) {
        // The new id goes on the last entry, which is the personal entry that loadMediaList added
        // last.
        mediaList.get(mediaList.size() - 1).setMediaId(data.getMediaId());
        UserInfoBean saved = UserManager.getInstance().getOrCreateUserInfo();
        UserInfoParams params = new UserInfoParams();
        params.userId = saved.getId();
        params.us = saved.getUs();
        // Reloads the user's details so the stored user info reflects the new media account before
        // returning.
        paiListPresenter.getUserInfoDetail(params);
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse data) {

    }

    @Override
    public void handlePaiList(NewsContentResult result) {

    }

    @Override
    public void handleUserInfo(UserInfoBean data) {
        // The stored user info is replaced first, then the new entry is returned with a
        // publishable flag of 1.
        UserManager.getInstance().updateUserInfo(data);
        MediaIdListBean newItem = mediaList.get(mediaList.size() - 1);
        finishWithMedia(newItem.getName(), newItem.getMediaId(), 1);
    }
}
