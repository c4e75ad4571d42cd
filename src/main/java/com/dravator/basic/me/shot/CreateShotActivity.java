/*
 * Collects a submission made of a title, a detailed content text, an optional phone number, an
 * optional location, and either pictures or a single video, then uploads it through
 * UploadShotPresenter. initView2 sets up the toolbar, and initView then asks for location
 * permission, wires the text watchers and builds the picture grid. Picker results arrive in
 * onActivityResult with code 188 and replace selectedMedia, which is shared with the grid, the
 * video delete button and submission. subBurst validates the input, hides the keyboard, checks
 * video size and calls submitShot. handleSuccess and handleError close the loading dialog that
 * submitShot opened.
 */
package com.dravator.basic.me.shot;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickUtils;
import util.ImageLoader;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.presenter.shot.UploadShotPresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import news.reporter.ShotPhotoAdapter;

import util.LifecycleTransformer;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class CreateShotActivity extends BaseActivity<UploadShotPresenter> implements UploadShotWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(12305)
    public TextView tvSend;
    @BindView(R2.id.et_title)
    public EditText etTitle;
    @BindView(R2.id.clear_title)
    public ImageView clearTitle;
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.clear_phone)
    public ImageView clearPhone;
    @BindView(R2.id.et_content)
    public EditText etContent;
    @BindView(R2.id.tv_length)
    public TextView tvLength;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_location)
    public TextView tvLocation;
    @BindView(R2.id.iv_video)
    public ImageView mVideoImg;
    @BindView(R2.id.rl_video)
    public RelativeLayout mVideoLayout;

    /**
     * This is the loading dialog shown during upload; handleSuccess, handleError and onDestroy
     * each dismiss it if it is present.
     */
    public Dialog progressDialog;

    /**
     * Starts the screen for a result with request code SUB_TYPE_DEFAULT (0); the Context overload
     * below instead sends SUB_TYPE as an extra and receives no result.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, CreateShotActivity.class);
        activity.startActivityForResult(intent, SUB_TYPE_DEFAULT);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, CreateShotActivity.class);
        intent.putExtra(SUB_TYPE, SUB_TYPE_DEFAULT);
        context.startActivity(intent);
    }

    // 提交状态类型
    public static final String SUB_TYPE = "SUB_TYPE";
    // 普通提交
    public static final int SUB_TYPE_DEFAULT = 0;

    /**
     * LOCATION_REQUEST_CODE is 0x12, which equals the case 18 handled in onActivityResult;
     * PERMISSION_REQUEST_CODE is only compared in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x10;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 0x11;
    public static final int LOCATION_REQUEST_CODE = 0x12;

    /**
     * These are the picker limits: up to 9 images, or exactly one video.
     */
    public static final int MAX_PICTURE_COUNT = 9;
    public static final int MAX_VIDEO_COUNT = 1;

    /**
     * onActivityResult replaces this list with a new object, so code that holds the old reference
     * must be given the new list again, as onActivityResult does for the adapter.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ShotPhotoAdapter photoAdapter;
    /**
     * A non-empty videoPath makes submitShot upload only this video and ignore any pictures.
     */
    public String videoPath;
    public ShotPhotoAdapter.OnAddPicClickListener addPicClickListener = new ShotPhotoAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The add tile reopens the image picker with the current selection pre-checked, so
            // picking again edits the same set rather than appending to it.
            openPicker(PictureMimeType.ofImage(), MAX_PICTURE_COUNT, selectedMedia);
        }
    };

    @Override
    public void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        int padding = ScreenUtils.dip2px(context, 20);
        leftBtn.setPadding(ScreenUtils.dip2px(context, 13), padding, padding, padding);
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        tvSend.setTextSize(18);
        tvSend.setText("提交");
        initView();
    }

    public void initView() {
        // The location permission is requested before the watchers and the grid are set up.
        requestLocationPermission();
        bindTextWatchers();
        initPictureList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker leaves the previous
        // selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (tvLocation != null) {
                        // The returned "Location" extra becomes the address that submitShot sends.
                        tvLocation.setText(data.getStringExtra("Location"));
                    }
                    break;
                // 188 is the request code that openPicker passes to forResult.
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // An empty result stops here, before any change to the grid or the video
                    // preview.
                    if (selectedMedia.isEmpty()) {
                        break;
                    }
                    // Each item is checked by mime type: an image shows the grid with the whole
                    // list, and a video shows the preview using the first item's path. For
                    // example, picking one video sets videoPath to that path and reveals
                    // mVideoLayout.
                    for (LocalMedia file : selectedMedia) {
                        if (file.getMimeType() == PictureMimeType.ofImage()) {
                            videoPath = null;
                            mVideoLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            photoAdapter.setData(selectedMedia);
                            photoAdapter.notifyDataSetChanged();
                        } else if (file.getMimeType() == PictureMimeType.ofVideo()) {
                            mVideoLayout.setVisibility(View.VISIBLE);
                            videoPath = selectedMedia.get(0).getPath();
                            showVideoCover(videoPath);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 输入框监听，动态匹配字数
     */
    public final void bindTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
                // The counter shows the length against 2000; for example, 37 characters give
                // "37/2000". The limit is only displayed here and not enforced.
                int length = s.length();
                int maxNum = 2000;
                tvLength.setText(String.format("%d/%d", length, maxNum));
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /***
     * 刷新提交按钮的状态
     */
    public final boolean refreshSubmitState() {
        // Returns true, and switches to the active color, only when the trimmed title and content
        // are both non-empty; phone, location and media do not affect the result.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(content)
        ) {
            tvSend.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
            return true;
        } else {
            tvSend.setTextColor(this.getResources().getColor(R.color.color_99));
            return false;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_shot;
    }

    @OnClick(R2.id.left_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(12305)
    public void subBurst(View view) {
        // Title is validated before content, and only the first missing field is reported.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastHelper.show("标题未填写，请补充！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastHelper.show("详细说明未填写，请补充！");
            return;
        }

        hideKeyboard();

        // With nothing selected there is nothing to size-check, so the form is submitted directly;
        // otherwise checkVideoFileSize decides whether submission goes ahead.
        if (selectedMedia.size() == 0) {
            submitShot();
        } else {
            checkVideoFileSize();
        }
    }

    public final void hideKeyboard() {
        // When no view has focus, the method does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void initPictureList() {
        // The grid has three columns and stays hidden until onActivityResult receives images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        photoAdapter = new ShotPhotoAdapter(this, null);
        photoAdapter.setData(selectedMedia);
        photoAdapter.setMaxCount(MAX_PICTURE_COUNT);
        recyclerView.setAdapter(photoAdapter);
        recyclerView.setVisibility(View.GONE);
        photoAdapter.setOnItemClickListener(this::onPictureItemClick);
        // The permission result is tied to the activity's lifecycle: when granted, the picture
        // library's cache directory is cleared; when denied, a toast is shown; errors are ignored.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(LifecycleTransformer.bind(this)).subscribe(new Observer<Boolean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(CreateShotActivity.this);
                } else {
                    Toast.makeText(CreateShotActivity.this,
                            CreateShotActivity.this.getString(R.string.picture_library_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @OnClick(R2.id.tv_location)
    public void getLocation() {
        if (ClickUtils.isFastClick()) {
            return;
        }
    }

    @OnClick(10980)
    public void chooseImg() {
        openPicker(PictureMimeType.ofImage(), MAX_PICTURE_COUNT, selectedMedia);
    }

    @OnClick(11002)
    public void chooseVideo() {
        openPicker(PictureMimeType.ofVideo(), MAX_VIDEO_COUNT, selectedMedia);
    }

    public final void openPicker(int pictureMimeType, int maxSelectableCount, List<LocalMedia> selectedMedias) {
        // Opens the gallery for the given type, requiring 1 up to the given maximum of items, with
        // camera capture, compression and 60-second recording enabled. The current selection is
        // passed in as pre-checked, and the result returns to onActivityResult with code 188.
        PictureSelector.create(this)
                .openGallery(pictureMimeType)
                .maxSelectNum(maxSelectableCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectedMedias)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)//录制视频秒数
                .forResult(188);
    }


    private void onPictureItemClick(int position, View v) {
        // Taps are ignored while the selection is empty; otherwise pictureToVideo maps the item's
        // picture type to 1, 2 or 3, which opens an image, video or audio preview respectively,
        // and any other value does nothing.
        if (selectedMedia.size() <= 0) {
            return;
        }
        LocalMedia media = selectedMedia.get(position);
        int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
        switch (mediaType) {
            case 1:
                // 预览图片
                PictureSelector.create(CreateShotActivity.this).externalPicturePreview(position, selectedMedia);
                break;
            case 2:
                PictureSelector.create(this).externalPictureVideo(media.getPath());
                break;
            case 3:
                PictureSelector.create(this).externalPictureAudio(media.getPath());
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.clear_phone)
    public void clearPhone(View view) {
        etPhone.setText("");
    }

    @OnClick(R2.id.clear_title)
    public void clearTitle(View view) {
        etTitle.setText("");
    }

    /**
     * 删除或播放视频
     */
    @OnClick({R2.id.iv_del_video, R2.id.iv_play_video})
    public void delVideo(View view) {
        // Delete clears both videoPath and the whole selection, so the next submit sends no media;
        // play opens the stored videoPath.
        if (view.getId() == R.id.iv_del_video) {
            mVideoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (view.getId() == R.id.iv_play_video) {
            PictureSelector
                    .create(this)
                    .externalPictureVideo(videoPath);
        }
    }

    public final void showVideoCover(String path) {
        ImageLoader.loadCover(2, this, mVideoImg, path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length >= 1) {
            int firstResult = grantResults[0];
            int secondResult = grantResults[1];
            int thirdResult = grantResults[2];
        }
    }

    public final void requestLocationPermission() {
        // Runtime permission requests exist only from API 23; below that level, nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }

    public final void checkVideoFileSize() {
        boolean check = false;
        // The loop stops at the first existing video file larger than 50 * 1024 * 1024 =
        // 52,428,800 bytes; missing files and non-video items are skipped. For example, a 60 MB
        // video sets check and blocks submission with a toast.
        for (int i = 0; i < selectedMedia.size(); i++) {
            String path = selectedMedia.get(i).getPath();
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                if (PictureMimeType.isVideo(selectedMedia.get(i).getPictureType())
                        && file.length() > 50 * 1024 * 1024) {
                    check = true;
                    break;
                }
            }
        }
        if (check) {
            ToastHelper.show("视频文件已超过50M,请重新选择");
            return;
        }
        submitShot();
    }

    public final void submitShot() {
        ShotSubmitParams shotSubmitParams = new ShotSubmitParams();
        List<String> files = new ArrayList<>();

        //视频
        if (!TextUtils.isEmpty(videoPath)) {
            if (files.size() <= 0) {
                if (PictureMimeType.isContent(videoPath)) {
                    videoPath = PictureFileUtils.getPath(this, Uri.parse(videoPath));
                }
                files.add(videoPath);
                shotSubmitParams.setFiles(files);
            }
        } else {
            //图片
            for (LocalMedia media : selectedMedia) {
                // A compressed image sends its compressed copy; otherwise the original path is
                // sent, converted from a content URI when needed.
                if (media.isCompressed()) {
                    files.add(media.getCompressPath());
                } else {
                    String path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(this, Uri.parse(path));
                    }
                    files.add(path);

                }
            }
            // files is set only when at least one path was collected, so a text-only submission
            // leaves it unset.
            if (files.size() > 0) {
                shotSubmitParams.setFiles(files);
            }
        }
        // Phone and address are added only when non-empty, while title and content are always sent
        // as typed, without trimming.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            shotSubmitParams.setPhone(etPhone.getText().toString());
        }
        shotSubmitParams.setTitle(etTitle.getText().toString());
        shotSubmitParams.setContent(etContent.getText().toString());
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            shotSubmitParams.setAddress(tvLocation.getText().toString());
        }

        // A presenter is created when none has been supplied through setPresenter, and it is
        // started before the upload call.
        if (presenter == null) {
            presenter = new UploadShotPresenter(this, this);
        }
        presenter.start();
        presenter.uploadShot(shotSubmitParams);
        // A new loading dialog opens only when none is showing, so a second submit does not stack
        // dialogs.
        if (null == progressDialog || !progressDialog.isShowing()) {
            progressDialog = LoadingDialogUtils.showLoading(this, "正在提交...", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The error message is shown and the dialog closed, and the form stays open so the user
        // can retry.
        ToastHelper.show(message);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void handleSuccess(CommonResponse response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only status 200 counts as success: it shows a toast, returns RESULT_OK to the caller and
        // finishes; any other status only closes the dialog.
        if (response.status == 200) {
            ToastHelper.show(getResources().getString(R.string.submit_success));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(UploadShotWrapper.Presenter presenter) {
        this.presenter = (UploadShotPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity's teardown continues.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
