/*
 * Feedback and complaints (/me/FeedBackActivity, from the personal centre's row and innerModule
 * 18): the user writes the text and may add screenshots (PictureSelector, request 188); submit
 * sends both with UserApiClient.submitFeedBack, showing the upload's progress, and on success
 * clears the form. Below it, the user's past feedback (UserApiClient.getFeedBackList), one
 * item_feedback_list row each: the text, when it was sent and whether it was answered.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.model.response.user.FeedBackListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ItemFeedbackListBinding;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApiClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import util.ToastHelper;

/**
 * Unlike the tip form, this screen calls UserApiClient directly on an io thread through RxJava
 * rather than through a presenter. Every call goes into one CompositeDisposable that is cleared on
 * destroy.
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseActivity {

    private static final int REQUEST_PICTURES = 188;
    /**
     * At most 4 screenshots can be picked, and the same number appears in the hint shown while
     * none are picked.
     */
    private static final int MAX_PICTURES = 4;

    public EditText contentEdit;
    public TextView picturesText;
    public TextView progressText;
    public View submitButton;
    public final List<String> pictures = new ArrayList<>();
    public final FeedbackAdapter adapter = new FeedbackAdapter();
    /**
     * calls collects every request started here so onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    @Override
    public int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.m_string_feedback_and_complaint);
        contentEdit = findViewById(R.id.et_content);
        picturesText = findViewById(R.id.tv_pictures);
        progressText = findViewById(R.id.tv_progress);
        submitButton = findViewById(R.id.btn_commit);
        findViewById(R.id.iv_add).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(MAX_PICTURES).selectionMode(2)
                .forResult(REQUEST_PICTURES));
        submitButton.setOnClickListener(v -> submit());
        // recycler_view lists the past feedback in one vertical column.
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        showPictures();
        // The history list loads as soon as the screen is built.
        loadFeedback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick replaces the selection; a cancelled one keeps the earlier selection.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            pictures.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                pictures.add(media.getPath());
            }
            showPictures();
        }
    }

    private void showPictures() {
        picturesText.setText(pictures.isEmpty() ? "添加截图（最多" + MAX_PICTURES + "张）" : "已选截图 " + pictures.size() + " 张");
    }

    /**
     * Only the text is required. With no screenshots picked, an empty file list is sent.
     */
    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入反馈内容");
            return;
        }
        FeedBackParams params = new FeedBackParams();
        params.map.put("content", content);
        params.setFiles(new ArrayList<>(pictures));
        // The button stays disabled until onSubmitted runs on the main thread, which both the
        // success and the error path of the subscribe lead to.
        submitButton.setEnabled(false);
        // submitFeedBack runs inside fromCallable on an io thread, and its progress callback may
        // fire off the main thread, so each update hops to the UI with runOnUiThread. The percent
        // is uploaded*100/total: 512 of 2048 shows 25, and a total of 0 shows 100 instead of
        // dividing by zero.
        calls.add(Observable.fromCallable(() -> new UserApiClient(this).submitFeedBack(params,
                        (uploaded, total, done) -> runOnUiThread(() -> progressText.setText(
                                "上传中 " + (total > 0 ? uploaded * 100 / total : 100) + "%"))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitted, e -> onSubmitted(null)));
    }

    /**
     * Handles both outcomes, with a thrown error arriving as null. A null or unsuccessful response
     * clears the progress text and toasts the server's msg when there is one, otherwise a generic
     * failure text.
     */
    private void onSubmitted(CommonResponse response) {
        submitButton.setEnabled(true);
        if (response == null || !response.isSuccess()) {
            progressText.setText("");
            ToastHelper.showToast(response == null || TextUtils.isEmpty(response.msg) ? "提交失败" : response.msg);
            return;
        }
        // On success the form is reset and the list reloaded, so the list reflects the server's
        // latest records without leaving the screen.
        progressText.setText(R.string.submit_success);
        ToastHelper.showToast(R.string.submit_success);
        contentEdit.setText("");
        pictures.clear();
        showPictures();
        loadFeedback();
    }

    private void loadFeedback() {
        calls.add(Observable.fromCallable(() -> new UserApiClient(this).getFeedBackList(new FeedBackParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed or list-less response keeps the rows already shown; only a thrown
                    // error shows a toast.
                    if (response.isSuccess() && response.getList() != null) {
                        adapter.setItems(response.getList());
                    }
                }, e -> ToastHelper.showToast("反馈记录加载失败")));
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending requests, so their results are not delivered to this screen's
        // views after it is gone.
        calls.clear();
        super.onDestroy();
    }

    /** The past feedback, one item_feedback_list row each. */
    public static class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.Row> {
        /**
         * items is the adapter's own copy. setItems replaces it whole and redraws every row.
         */
        private final List<FeedBackListResponse.FeedBackBean> items = new ArrayList<>();

        public void setItems(List<FeedBackListResponse.FeedBackBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(ItemFeedbackListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            // Status 1 counts as answered and also shows the vRed marker. Any other status shows
            // as pending with the marker gone.
            FeedBackListResponse.FeedBackBean item = items.get(position);
            holder.binding.tvTitle.setText(item.getContent());
            holder.binding.tvTime.setText(item.getCreateTime());
            holder.binding.tvStatus.setText(item.getStatus() == 1 ? "已回复" : "待回复");
            holder.binding.vRed.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Row keeps the view binding so onBindViewHolder reaches the row's views without
         * findViewById.
         */
        static class Row extends RecyclerView.ViewHolder {
            final ItemFeedbackListBinding binding;

            Row(ItemFeedbackListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
