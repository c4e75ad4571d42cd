/*
 * Shows one burst report: its title, author, date, text, review status and attached images or
 * video. The id arrives under the BURST_ID argument from newInstance and is read in onCreate.
 * requestDetail sends it to a BurstDetailPresenter once the view is created, and
 * handleBurstDetailResult then fills the ButterKnife-bound views, while any request error closes
 * the host activity. An event subscription and the back key pause the embedded player when no
 * floating window is showing. Views are unbound and the subscription dropped in onDestroyView,
 * while the presenter lives until onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ImageLoader;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstAttachBean;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.presenter.burst.BurstDetailPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstDetailWrapper;
import com.dravator.basic.me.R;

import app.permission.BaseFragment2;

import common.ImageAdapter;

import ui.VideoPlayerHelper;

import java.util.ArrayList;
import java.util.List;

import floatwindow.FloatWindowManager;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.VideoPlayerManager;

@Route(path = "/me/activity/BurstDetailFragment")
public class BurstDetailFragment extends BaseFragment2 implements BurstDetailWrapper.View {

    /**
     * Argument key shared by newInstance and onCreate; both must use it for the id to arrive.
     */
    public static final String burstIdKey = "BURST_ID";
    @BindView(R.id.constraintLayout)
    public RelativeLayout constraintLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_check_explain)
    public TextView tvCheckExplain;
    @BindView(R.id.tv_check_time)
    public TextView tvCheckTime;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_relay_status)
    public TextView tvRelayStatus;
    @BindView(R.id.img_burst)
    public NineGridView imgBurst;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.videoplayer)
    public XYVideoPlayer videoplayer;
    @BindView(R.id.view_line)
    public View viewLine;
    public String burstId;
    public Unbinder unbinder;
    public BurstDetailWrapper.Presenter presenter;
    public ImageAdapter adapter;
    /**
     * Collects image attachments in setupImages and is the list handed to the ImageAdapter.
     */
    public List<ImageInfo> imageList = new ArrayList<>();

    public static BurstDetailFragment newInstance(String burstId) {
        BurstDetailFragment fragment = new BurstDetailFragment();
        Bundle args = new Bundle();
        args.putString(burstIdKey, burstId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            burstId = getArguments().getString(burstIdKey);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_burst_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The isRegistered check avoids a second registration if the view is created again;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered here, before unbinding, so events stop arriving before the bound views go
        // away.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void setPresenter(@NonNull BurstDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        // Pauses playback only for events of type 2, and only when no floating window is showing,
        // so a floating player keeps running.
        if (null != event && event.getType() == 2 && !FloatWindowManager.isShowing())
            VideoPlayerManager.onPause();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
        // Any error, on any request, shows the message and then ends the whole host activity.
        hostActivity.finish();
    }

    @Override
    public void handleBurstDetailResult(BurstDetailResult result) {
        // Status 200 reveals the container and fills every field; any other status only shows msg
        // and leaves the container as the layout defines it.
        if (result.status == 200) {
            constraintLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(result.getTitle());
            tvUserName.setText(result.getUserName());
            tvDate.setText(result.getCreatetime());
            tvContent.setText(result.getContent());
            updateStatus(result); //更新审核状态等数据
            setupImages(result);
        } else {
            ToastHelper.show(result.msg);
        }
    }

    //更新审核状态等数据
    public final void updateStatus(BurstDetailResult result) {
        // A non-empty review note reveals the note, the time, the relay status and the divider.
        // When the note is empty, these keep the visibility the layout gives them, and their text
        // is still set.
        if(!TextUtils.isEmpty(result.getCheckExplain())){
            tvCheckExplain.setVisibility(View.VISIBLE);
            tvCheckTime.setVisibility(View.VISIBLE);
            tvRelayStatus.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        tvCheckExplain.setText(result.getCheckExplain());
        tvCheckTime.setText(result.getCheckTime());
        // State 1 takes the red default style, while states 2 and 3 take the green handled style
        // with their own labels. Any other state makes both status labels INVISIBLE, so they keep
        // their space.
        switch (result.getState()){
            case 1:
                setStatusView("待处理","待处理",false);
                break;
            case 2:
                setStatusView("审核通过","审核通过",true);
                break;
            case 3:
                setStatusView("审核不通过","审核不通过",true);
                break;
            default:
                tvStatus.setVisibility(View.INVISIBLE);
                tvRelayStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }
    //设置审核状态字体及边框颜色
    public final void setStatusView(String name,String relayStatusName,boolean processing) {
        // Both branches set the same two texts; only the colour and background differ. processing
        // true gives green with the handled shape, and false gives red with the default shape.
        if (processing){
            tvStatus.setText(name);
            tvRelayStatus.setText(relayStatusName);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_52b83a));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));  //审核通过、审核不通过
        }else {
            tvStatus.setText(name);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_e34d4d));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));  //待处理
            tvRelayStatus.setText(relayStatusName);
        }
    }

    public final void setupImages(BurstDetailResult result) {
        imageList.clear();
        if (result.getBurstFileList() != null && !result.getBurstFileList().isEmpty()) {
            // Type 1 entries are collected in order as images and null entries are skipped. The
            // first entry of any other type is set up as the video and ends the loop, so
            // attachments after it are never read.
            for (BurstAttachBean fileBean : result.getBurstFileList()) {
                if (fileBean != null) {
                    if (fileBean.getType() == 1) {  //1图片，其余视频
                        ImageInfo info = new ImageInfo();
                        info.setPath(fileBean.getPath());
                        info.setPath_s(fileBean.getPath_s());
                        info.setImgW(fileBean.getWidth());
                        info.setImgH(fileBean.getHeight());
                        imageList.add(info);
                        imgBurst.setVisibility(View.VISIBLE);
                    } else {
                        videoplayer.setVisibility(View.VISIBLE);
                        setupVideo(fileBean);
                        break;
                    }
                }
            }
        }

        // The adapter is built once over imageList and is set on the grid on every call.
        if (adapter == null) {
            adapter = new ImageAdapter(getContext(), imageList, false);
        }

        imgBurst.setAdapter(adapter);
        // A lone image gets its own aspect ratio of width over height, so 1080 by 720 gives 1.5. A
        // missing or zero size falls back to 1.
        if (imageList.size() == 1) {
            ImageInfo info = imageList.get(0);
            int height = info.getImgH();
            int width = info.getImgW();
            if (width > 0 && height > 0) {
                imgBurst.setSingleImageRatio(width * 1f / height);
            } else {
                imgBurst.setSingleImageRatio(1f);
            }
        }

        imgBurst.setDetailed(true);
    }

    public final void setupVideo(BurstAttachBean fileBean) {
        // Width equal to or greater than height takes the landscape player and the 2_1
        // placeholder. Anything taller than wide takes vertical mode, the portrait player and the
        // 9_16 placeholder; for example, 720 by 1280 goes portrait.
        if (fileBean.getWidth() >= fileBean.getHeight()) {
            VideoPlayerHelper.getInstance().initLandscapePlayer(getContext(), videoplayer, 20);
            // The cover image is loaded from the video file's own path.
            ImageLoader.load(ImageLoader.TYPE_FIT, getContext(), videoplayer.getmCoverImage(), fileBean.getPath(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
        } else if (fileBean.getWidth() < fileBean.getHeight()) {
            videoplayer.setDetailVerticalVideoPlay(true);
            VideoPlayerHelper.getInstance().initPortraitPlayer(getContext(), videoplayer, 0);
            ImageLoader.load(ImageLoader.TYPE_FIT, getContext(), videoplayer.getmCoverImage(), fileBean.getPath(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
        }
        videoplayer.setUpLazy(fileBean.getPath(), true, null, null, "");
        videoplayer.getBackButton().setVisibility(View.GONE);
        videoplayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
        videoplayer.setAutoFullWithSize(true);
        videoplayer.setShowPauseCover(true);
        videoplayer.setReleaseWhenLossAudio(false);
        videoplayer.setShowFullAnimation(false);
        videoplayer.setIsTouchWiget(false);

    }

    public void requestDetail() {
        // The presenter is created on the first request only, so one supplied through setPresenter
        // is kept.
        if (null == presenter) presenter = new BurstDetailPresenter(getContext(), this);
        BurstDetailParams params = new BurstDetailParams();
        params.setId(burstId);
        presenter.requestBurstDetail(params);
    }

    private void onFullscreenClick(View v) {
        videoplayer.startWindowFullscreen(getContext(), false, true);
    }

    @Override
    public boolean onBackPressed() {
        // 处理全屏逻辑
        if (VideoPlayerManager.backFromFullscreen(getContext())) {
            return false;
        }

        // Reached only when backFromFullscreen reports no fullscreen to leave; the player then
        // pauses unless a floating window shows. Both paths return false.
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.onPause();
        }
        return false;
    }
}
