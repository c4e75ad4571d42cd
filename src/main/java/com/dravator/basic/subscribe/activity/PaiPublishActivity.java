/*
 * Shows a video item passed in as a NewsItemBean extra and publishes it on request. initView2
 * displays the item's title, cover and description and stores its play and cover URLs. Tapping
 * save opens a loading dialog and asks the presenter to publish by the media bean's id. The
 * presenter answers through handlePublishPaiPai or handleError, and both close the dialog. Tapping
 * the cover opens a preview with the stored URLs; the other PublishPaipaiWrapper.View callbacks
 * are empty here.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/PaiPublishActivity")
public class PaiPublishActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_layout)
    public TextView titleTv;
    @BindView(R2.id.tv_pus_title)
    public TextView tvPusTitle;
    @BindView(R2.id.iv_pus_cover)
    public ImageView ivPusCover;
    @BindView(R2.id.tv_pus_content)
    public TextView tvPusContent;
    public NewsItemBean newsItem;
    /**
     * This is the intent extra key under which the caller must put the parcelable NewsItemBean.
     * Without it, newsItem stays null.
     */
    public static final String EXTRA_PUBLISH_TAG = "PaiPublishActivity_tag";
    public String videoUrl;
    /**
     * Both URLs are set from the item's media bean in initView2 and are read only when the preview
     * is opened.
     */
    public String coverUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_pai_publish;
    }

    @Override
    public void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_uploading));


        // The extra is read twice, the first time only to test that it exists. With no extra the
        // views stay as the layout defines them and all three fields stay null.
        if (getIntent() != null && getIntent().getParcelableExtra(EXTRA_PUBLISH_TAG) != null) {
            newsItem = getIntent().getParcelableExtra(EXTRA_PUBLISH_TAG);
            MediaBean mediaBean = newsItem.getMediaBean();
            // Uses coverImg_s and falls back to coverImg when it is empty. For example, coverImg_s
            // "" with coverImg "a.jpg" gives "a.jpg".
            coverUrl = TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s();
            videoUrl = mediaBean.getPlayUrl();

            tvPusTitle.setText(mediaBean.getTitle());
            // Loads the same URL that was chosen for coverUrl into the cover view.
            ImageLoader.loadImage(ImageLoader.TYPE_PLAIN,
                    ivPusCover.getContext(),
                    ivPusCover,
                    TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s(),
                    R.mipmap.ic_short_video_loading);
            tvPusContent.setText(mediaBean.getDescription());
        }
    }

    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isStatusError, String tag, int errorCode, String error) {
        // Only errors tagged with PublishPaiPaiLogic's class name are shown and close the loading
        // dialog; errors under any other tag are ignored here.
        if (PublishPaiPaiLogic.class.getName().equals(tag)) {
            ToastHelper.show(error);
            LoadingDialogUtils.dismiss();
        }
    }

    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse creatAlPaipaiResponse) {

    }

    @Override
    public void handlePublishPaiPai(CommonResponse commonResponse) {
        LoadingDialogUtils.dismiss();
        // Shows the response's _response text, then reports the published id in a
        // PublishSuccessEvent passed to EventBus.getDefault().post, and only then closes the screen.
        ToastHelper.show(commonResponse._response);
        // Reads newsItem, so this path requires the extra to have been present; the save click
        // below has the same requirement.
        EventBus.getDefault().post(new PublishSuccessEvent(newsItem.getMediaBean().getId()));
        finish();
    }

    @Override
    public void handleUploadShot(CommonResponse2 response) {

    }

    @Override
    public void handleMediaConfigResult(MediaUploadResponse response) {

    }

    @Override
    public void handleMediaUploadFile(InputFileResponse fileBean) {

    }

    @Override
    public void handleOSSConfigResult(OSSConfigBean ossConfigBean) {

    }

    @OnClick({R2.id.left_btn, R2.id.tv_save, R2.id.iv_pus_cover})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (R.id.tv_save == id) {
            // The dialog is shown before the request so that either callback can dismiss it. Only
            // the media bean's id is set on the params.
            LoadingDialogUtils.show(this,getString(R.string.publishing));
            PublishPaipaiParams params = new PublishPaipaiParams();
            params.setId(newsItem.getMediaBean().getId());
            presenter.publishPaiPai(params);
        } else if (R.id.iv_pus_cover == id) {
           // Passes the stored play and cover URLs as videoPath and coverPath; both are null if no
           // item was passed in.
           ARouter.getInstance().build("/subscribe/PaiPreviewActivity").withString("videoPath",videoUrl)
               .withString("coverPath",coverUrl)
               .navigation(this);
        }
    }
}
