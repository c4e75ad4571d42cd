/*
 * Shows the current user's media accounts that offer the PAIPAI service and hosts a PaiFragment
 * list for them. initView2 filters the user's media list into paiMediaList, picks the starting
 * media id, creates the fragment with that id and builds a MediaPopup over the same list. Picking
 * an entry in the popup updates selectMediaId and the header label, then posts a MediaChangeEvent.
 * The search button passes the current selectMediaId on to the search page.
 */
package com.dravator.basic.subscribe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import constants.SearchExtras;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.MediaChangeEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import popup.MediaPopup;

@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.title_layout)
    public TextView titleTextView;
    @BindView(R2.id.tv_media_name)
    public TextView tvMediaName;
    @BindView(R2.id.ll_my_pai_list)
    public RelativeLayout llPaiMediaContainer;

    public Fragment paiFragment;
    /**
     * Holds only the media entries whose service list contains the code PAIPAI. The popup is built
     * over this list, so it must be filled first.
     */
    public List<MediaIdListBean> paiMediaList = new ArrayList<>();
    public MediaPopup mediaPopup;
    public List<MediaIdListBean> mediaList;
    /**
     * Holds null when no entry matched, an empty string (shown as "all") when several matched, and
     * otherwise the single entry's id.
     */
    public String selectMediaId;
    @BindView(R2.id.divider)
    public View divider;

    @Override
    public int getContentView() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_pai));
        rightBtn.setImageResource(R.drawable.ic_searche_big);
        rightBtn.setVisibility(View.VISIBLE);
        mediaList = UserManager.getInstance().getOrCreateUserInfo().getMediaList();
        if (mediaList.size() > 0) {
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean mediaIdListBean = mediaList.get(i);
                // The break stops at the first PAIPAI service, so an entry is added at most once
                // even if the code repeats. setSelect(0) is applied to every entry that is added.
                for (int j = 0; j < mediaIdListBean.getServiceList().size(); j++) {
                    if (TextUtils.equals(mediaIdListBean.getServiceList().get(j).getCode(), "PAIPAI")) {
                        mediaIdListBean.setSelect(0);
                        paiMediaList.add(mediaIdListBean);
                        break;
                    }
                }
            }
            if (!paiMediaList.isEmpty()) {
                // With two or more matches the switcher row is shown, labelled "all", with id "".
                // With exactly one match that entry's id is used, and the row's visibility is left
                // as the layout sets it.
                if (paiMediaList.size() > 1) {
                    llPaiMediaContainer.setVisibility(View.VISIBLE);
                    //多个媒体号默认展示全部
                    selectMediaId = "";
                    tvMediaName.setText(getString(R.string.string_all));
                } else {
                    selectMediaId = paiMediaList.get(0).getMediaId();
                }
            }
        } else {
            // The switcher row is hidden only when the user has no media at all; the one-match and
            // no-match cases above leave its visibility untouched.
            llPaiMediaContainer.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        // The bundle's type 209 and the chosen id go to PaiFragment through ARouter. Here
        // navigation returns the fragment instance, which showFragment then places in
        // fl_container.
        bundle.putInt("type", 209);
        paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).withString("mediaId", selectMediaId).navigation(this);
        showFragment(R.id.fl_container, paiFragment);
        // The popup is created last, once paiMediaList is complete; togglePopup does nothing until
        // this has run.
        mediaPopup = new MediaPopup(context, paiMediaList, mediaBean -> {
            onMediaSelected(mediaBean);
        });
    }

    private void onMediaSelected(MediaIdListBean mediaBean) {
        // The popup is always dismissed first. Picking the entry that is already selected then
        // returns without touching the label or posting an event.
        mediaPopup.dismiss();
        if (TextUtils.equals(mediaBean.getMediaId(), selectMediaId)) {
            return;
        }
        selectMediaId = mediaBean.getMediaId();
        tvMediaName.setText(mediaBean.getName());
        Drawable leftDrawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media);
        // The id "persion" gets ic_personal_flag, an empty id gets only the left icon, and any
        // other id gets ic_media_flag. The flag is placed in the right-hand slot of the compound
        // drawables.
        if (TextUtils.equals(mediaBean.getMediaId(), "persion")) {
            Drawable topDrawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                    topDrawable.getMinimumHeight());
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, topDrawable, null);
        } else if (TextUtils.isEmpty(mediaBean.getMediaId())) {
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            Drawable topDrawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, topDrawable, null);
        }
        // The new id is not passed to paiFragment here; this MediaChangeEvent, handed to
        // EventBus.getDefault().post, is the only outward signal of the switch.
        EventBus.getDefault().post(new MediaChangeEvent(selectMediaId));
    }

    /**
     * The null guard covers clicks that arrive before initView2 has built the popup; the dropdown
     * is anchored under the divider view.
     */
    public final void togglePopup() {
        if (mediaPopup == null) {
            return;
        }
        if (mediaPopup.isShowing()) {
            mediaPopup.dismiss();
        } else {
            mediaPopup.showAsDropDown(divider);
        }
    }



    /**
     * Both the header row and the change icon toggle the popup. The search button passes
     * selectMediaId, which may be null or empty as set in initView2.
     */
    @OnClick({R2.id.ll_my_pai_list, R2.id.iv_media_change,R2.id.left_btn,R2.id.right_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_my_pai_list) {
            togglePopup();
        } else if (id == R.id.iv_media_change) {
            togglePopup();
        }else if(v.getId() == R.id.left_btn){
            finish();
        } else if (v.getId() == R.id.right_btn) {
            ARouter.getInstance().build("/subscribe/PaiSearchSearchActivity").withString(SearchExtras.EXTRA_MEDIA_ID,selectMediaId).navigation();
        }

    }
}
