/*
 * Collects a new consultation, complaint or mail submission, or a follow-up question on an
 * existing item, and sends it through the presenter. initView2 reads the intent extras first,
 * because politicType and replyMode decide the title and which form rows are shown. Text watchers
 * and complaint-type selection call updateSubmitState to enable or grey out the submit text, and
 * submit checks the same rules again before it builds the request. Picked media come back through
 * onActivityResult into selectedMedia, and collectMediaPaths turns them into file paths. The
 * presenter callbacks dismiss the loading dialog; on success they send an AddPoliticEvent and
 * finish the screen.
 */
package com.dravator.module_politics.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import util.EditTextTouchListener;
import bh.MediaUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.model.response.politics.UnitBean;
import com.dravator.basic.dao.presenter.politics.PoliticAddPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_politics.R;
import com.dravator.module_politics.event.AddPoliticEvent;
import com.dravator.module_politics.widget.ChooseUnitPopWindow;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import adapter.ComplainTypeAdapter;

import media.MediaAdapter;

import com.bigkoo.pickerview.view.OptionsPickerView;

import permission.PermissionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import app.user.UserManager;

/**
 * <pre>
 *     desc   : 添加信访
 * </pre>
 */
@Route(path = "/politics/PoliticAddQaActivity")
public class PoliticAddQaActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View, MediaAdapter.OnAddPicClickListener, View.OnClickListener {

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.clear_phone)
    public ImageView clearPhone;
    @BindView(R.id.clear_name)
    public ImageView clearName;

    @BindView(R.id.rl_public)
    public RelativeLayout rlPublic;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.openButton)
    public MyToggleButton openButton;

    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.clear_title)
    public ImageView clearTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_length)
    public TextView tvLength;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.rl_unit)
    public RelativeLayout rlUnit;
    @BindView(R.id.rl_complain_type)
    public RelativeLayout rlComplainType;
    @BindView(R.id.rv_complain_type)
    public RecyclerView rvComplainType;
    @BindView(R.id.rl_name)
    public RelativeLayout rlName;
    @BindView(R.id.rl_phone)
    public RelativeLayout rlPhone;

    @BindView(R.id.tv_unit_selected)
    public TextView tvUnitSelected;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_public)
    public TextView tvPublic;


    /**
     * Filled by handleGetUnitList; an index chosen in the unit picker (options1) is an index into
     * this list.
     */
    public List<UnitBean> unitList = new ArrayList<>();
    /**
     * Passed to complainTypeAdapter at creation; handleGetCodeList clears and refills this same
     * instance rather than replacing it, so the adapter keeps working on it.
     */
    public List<CodeListBean> complainTypeList = new ArrayList<>();
    public Dialog loadingDialog;

    /**
     * Intent key for politicType; the expected values are TYPE_CONSULT to TYPE_MAIL, and a missing
     * extra gives 0, which skips every array lookup guarded by the 1..length range check.
     */
    public static final String EXTRA_TYPE = "type";
    public int politicType;
    /**
     * Upper limit for an image pick; a video pick is limited to 1 in onClick.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    public MediaAdapter mediaAdapter;
    /**
     * Replaced wholesale by onActivityResult; each time, the new list is handed to mediaAdapter so
     * both refer to the same list.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public CommonDialogFragment chooseImageDialog;
    public Button pickImageButton, pickVideoButton;
    /**
     * Built lazily by showUnitPicker on first use; unit names are read from unitList only at that
     * time.
     */
    public OptionsPickerView unitPickerView;
    /**
     * Stays null until a unit is picked, and submitQa then sends no handle id.
     */
    public UnitBean selectedUnit;
    public ChooseUnitPopWindow unitPopWindow;
    public ComplainTypeAdapter complainTypeAdapter;

    public static final String EXTRA_REPLY = "reply";
    /**
     * 追问模式
     */
    public boolean replyMode = false;
    /**
     * Read into qaId and sent only with a follow-up question; it is null when the extra is absent.
     */
    public static final String EXTRA_QA_ID = "qa_id";
    public String qaId;

    /**
     * Compared with the result of PictureMimeType.pictureToVideo in the media item click handler
     * to choose image, video or audio preview.
     */
    private static final int MULTIPLE_PICTURE_TYPE = 1;
    private static final int MULTIPLE_VIDEO_TYPE = 2;
    private static final int MULTIPLE_AUDIO_TYPE = 3;

    /**
     * 咨询
     */
    public static final int TYPE_CONSULT = 1;

    /**
     * 投诉
     */
    public static final int TYPE_COMPLAINT = 2;

    /**
     * 邮件
     */
    public static final int TYPE_MAIL = 3;

    @Override
    public int getContentView() {
        return R.layout.activity_politic_add_qa;
    }

    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
        this.presenter = (PoliticAddPresenter) presenter;
    }

    /**
     * Only status 200 is acted on: the event carries politicType and replyMode, is passed to
     * EventBus.getDefault().post, and then the activity finishes.
     */
    @Override
    public void handleAddQa(CommonResponse response) {
        if (response.status == 200) {
            dismissLoading();
            ToastHelper.showToast("提交成功");
            AddPoliticEvent event = new AddPoliticEvent();
            event.setPoliticType(politicType);
            event.setReply(replyMode);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void handleAddQuestion(CommonResponse response) {
        if (response.status == 200) {
            dismissLoading();
            ToastHelper.showToast("提交成功");
            AddPoliticEvent event = new AddPoliticEvent();
            event.setPoliticType(politicType);
            event.setReply(replyMode);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * The toast joins the message and the code with nothing between them, so "error" with code
     * 500 shows "error500".
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        dismissLoading();
        ToastHelper.showToast(message + code);
    }

    @Override
    public void handleGetCodeList(GetCodeListResponse response) {
        if (response.status == 200) {
            complainTypeList.clear();
            complainTypeList.addAll(response.getList());
            complainTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the returned list is empty, TYPE_MAIL (3) shows the letter-specific message and every
     * other type shows the general one.
     */
    @Override
    public void handleGetUnitList(GetUnitListResponse response) {
        if (response.status == 200) {
            unitList.clear();
            unitList.addAll(response.getList());
            if (unitList.isEmpty()) {
                if (TYPE_MAIL == politicType) {
                    ToastHelper.showToast(getResources().getString(R.string.no_acceptletter_unit));
                } else {
                    ToastHelper.showToast(getResources().getString(R.string.no_acceptance_unit));
                }
            }
        }
    }

    @Override
    public void handleUploadProcess(long currentBytes, long totalBytes, boolean done) {

    }

    /**
     * Extras are read before initTitleBar and setupViews because both branch on politicType and
     * replyMode. The choose dialog is built once; its buttons are bound in setupChooseDialog when
     * its layout is inflated. openButton starts unchecked, so isPublic is sent as 0 unless the
     * user turns it on.
     */
    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            politicType = getIntent().getIntExtra(EXTRA_TYPE, 0);
            replyMode = getIntent().getBooleanExtra(EXTRA_REPLY, false);
            qaId = getIntent().getStringExtra(EXTRA_QA_ID);
        }
        if (chooseImageDialog == null) {
            chooseImageDialog = new CommonDialogFragment.Builder()
                    .setLayoutId(R.layout.bottom_choose_image_dialog_layout)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setCanceledOnTouchOutside(true)
                    .build(view -> setupChooseDialog(view));
        }
        initTitleBar();
        setupViews();
        openButton.setChecked(false);

        if (AppThemeInstance.getInstance().isBlueTheme()) {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        etContent.setOnTouchListener(new EditTextTouchListener(etContent));
    }

    /**
     * Applies the same presence checks as submit, counting a row only while it is visible, but not
     * the content-length or phone-length rules, which only submitQa and submitQuestion check. In
     * reply mode with hidden rows, typing any non-blank content is enough to enable submit.
     */
    public final void updateSubmitState() {
        boolean enabled = this.rlTitle.getVisibility() != View.VISIBLE || (!TextUtils.isEmpty(this.etTitle.getText().toString().trim()));
        if (TextUtils.isEmpty(this.etContent.getText().toString().trim())) enabled = false;
        if (this.rlName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.etName.getText().toString().trim()))
            enabled = false;
        if (this.rlPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.etPhone.getText().toString().trim()))
            enabled = false;
        // The complaint row is visible only for TYPE_COMPLAINT, so other types never need a
        // selection here.
        if (this.rlComplainType.getVisibility() == View.VISIBLE && this.complainTypeAdapter.getSelected() == null)
            enabled = false;
        rightTv.setEnabled(enabled);
        if (enabled){
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
            } else {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            }
        }else {
            rightTv.setTextColor(getResources().getColor(R.color.color_99));
        }
    }

    private void setupChooseDialog(View view) {
        bindChooseDialogButtons(view);
    }

    /**
     * Only options1 is used; it indexes unitList because the picker is given one flat list of
     * names built from it in the same order.
     */
    private void onUnitSelected(int options1, int options2, int options3, View v) {
        selectedUnit = unitList.get(options1);
        tvUnitSelected.setText(selectedUnit.getName());
    }

    /**
     * Entries 0 and 1 of the file-type string array label the image and video buttons; the third
     * option and its divider are hidden, and all remaining buttons go to onClick.
     */
    public final void bindChooseDialogButtons(View view) {
        String[] strings = getResources().getStringArray(R.array.politic_string_array_file_type);
        pickImageButton = view.findViewById(R.id.line_one);
        pickImageButton.setText(strings[0]);
        pickVideoButton = view.findViewById(R.id.line_two);
        pickVideoButton.setText(strings[1]);
        view.findViewById(R.id.line_three).setVisibility(View.GONE);
        view.findViewById(R.id.v_divider).setVisibility(View.GONE);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        pickImageButton.setOnClickListener(this);
        pickVideoButton.setOnClickListener(this);
    }

    /**
     * Outside reply mode, all form rows are shown and the unit label is taken from the unit-type
     * array at politicType - 1, so politicType 2 uses entry 1. In reply mode these rows keep the
     * visibility the layout gives them, and no unit list or complaint types are requested.
     */
    public final void setupViews() {
        if (!replyMode) {
            rlTitle.setVisibility(View.VISIBLE);
            rlUnit.setVisibility(View.VISIBLE);
            rlName.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);
            rlPublic.setVisibility(View.VISIBLE);
            String[] unitTypeArray = getResources().getStringArray(R.array.politic_string_array_unit_type);
            if (politicType >= TYPE_CONSULT && politicType <= unitTypeArray.length) {
                tvUnit.setText(unitTypeArray[politicType - 1]);
            }

            // The complaint-type row and its code list request apply only to TYPE_COMPLAINT.
            if (TYPE_COMPLAINT == politicType) {
                rlComplainType.setVisibility(View.VISIBLE);
            }

            requestUnitList();

            if (TYPE_COMPLAINT == politicType) {
                requestComplainTypes();
            }
        }

        // Created only once, so calling setupViews again keeps the same adapter and its listener.
        if (mediaAdapter == null) {
            mediaAdapter = new MediaAdapter(this, this);
            mediaAdapter.setList(selectedMedia);
            mediaAdapter.setMaxSelectNum(MAX_IMAGE_COUNT);
            mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Guards the get(position) below against an empty selection.
                    if (getSelectedMedia(PoliticAddQaActivity.this).size() > 0) {
                        LocalMedia media = getSelectedMedia(PoliticAddQaActivity.this).get(position);
                        // pictureToVideo maps the stored picture type to 1, 2 or 3, matching the
                        // MULTIPLE_* constants; any other value previews nothing.
                        int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                        switch (mimeType) {
                            case MULTIPLE_PICTURE_TYPE:
                                // 预览图片
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPicturePreview(position, getSelectedMedia(PoliticAddQaActivity.this));
                                break;
                            case MULTIPLE_VIDEO_TYPE:
                                // 预览视频
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPictureVideo(media.getPath());
                                break;
                            case MULTIPLE_AUDIO_TYPE:
                                // 预览音频
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPictureAudio(media.getPath());
                                break;
                        }
                    }
                }
            });
        }

        // Three-column grid for the media thumbnails.
        FullyGridLayoutManager layoutManager3 = new FullyGridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setVisibility(View.VISIBLE);

        // Created only once. Any change in selection re-evaluates the submit state, because a
        // visible complaint row needs a selected type.
        if (complainTypeAdapter == null) {
            FullyGridLayoutManager layoutManager4 = new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
            rvComplainType.setLayoutManager(layoutManager4);
            complainTypeAdapter = new ComplainTypeAdapter(complainTypeList);
            complainTypeAdapter.setOnSelectChangedListener(new ComplainTypeAdapter.OnSelectChangedListener() {
                @Override
                public void onChanged() {
                    updateSubmitState();
                }
            });
            rvComplainType.setAdapter(complainTypeAdapter);
        }
        // Listeners are attached only after both adapters exist, since updateSubmitState reads
        // complainTypeAdapter.
        setListener();
        requestStoragePermission();
    }

    /**
     * The title comes from the upload-titles array at politicType - 1 when it is in range, and
     * reply mode always overrides it. Submit starts grey; updateSubmitState recolours it once the
     * form is valid.
     */
    public final void initTitleBar() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        titleTv.setVisibility(View.VISIBLE);
        String[] unitTypeArray = getResources().getStringArray(R.array.politic_upload_titles_array);
        if (politicType >= TYPE_CONSULT && politicType <= unitTypeArray.length) {
            titleTv.setText(unitTypeArray[politicType - 1]);
        }
        if (replyMode) {
            titleTv.setText("追问");
        }
        rightTv.setVisibility(View.VISIBLE);

        rightTv.setTextColor(getResources().getColor(R.color.color_99));

        rightTv.setText(getResources().getString(R.string.politic_string_submit));
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Keeps the order of selectedMedia. Images always use the compressed path, since the selector
     * is opened with compress(true). Other media use the compressed path if it exists, otherwise
     * the original path, and a content URI is first resolved to a file path through
     * PictureFileUtils.getPath.
     */
    @NonNull
    public final List<String> collectMediaPaths() {
        List<String> compressPath = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            if (media.getMimeType() == PictureMimeType.ofImage()) {
                compressPath.add(media.getCompressPath());
            } else {
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    String path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(PoliticAddQaActivity.this, Uri.parse(path));
                    }
                    compressPath.add(path);
                } else {
                    compressPath.add(media.getCompressPath());
                }
            }
        }
        return compressPath;
    }

    /**
     * Request code 188 must match the case in onActivityResult. Passing the current selection
     * preselects it in the gallery, so the result returned is the whole new selection, not an
     * addition to it.
     */
    public final void openPictureSelector(int chooseMode, int maxSelectNum, List<LocalMedia> selectedMedia) {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(188);
    }

    /**
     * Checks run in form order and stop at the first failure with a toast for that field; hidden
     * rows are skipped. Only after all checks pass does reply mode choose between a follow-up
     * question and a new submission.
     */
    public final void submit() {
        if (this.rlTitle.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.etTitle.getText().toString().trim())) {
            ToastHelper.showToastRes(R.string.string_politic_title_tip);
            return;
        }
        if (TextUtils.isEmpty(this.etContent.getText().toString().trim())) {
            ToastHelper.showToastRes(R.string.string_politic_content_tip);
            return;
        }
        if (this.rlName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.etName.getText().toString().trim())) {
            ToastHelper.showToastRes(R.string.string_politic_name_tip);
            return;
        }
        if (this.rlPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.etPhone.getText().toString().trim())) {
            ToastHelper.showToastRes(R.string.string_politic_phone_tip);
            return;
        }
        if (this.rlComplainType.getVisibility() == View.VISIBLE && this.complainTypeAdapter.getSelected() == null) {
            ToastHelper.showToastRes(R.string.string_politic_complain_tip);
            return;
        }
        if (replyMode) {
            submitQuestion();
        } else {
            submitQa();
        }
    }

    /**
     * The trimmed content must be at least 20 characters and the trimmed phone exactly 11
     * characters, so a 10-character phone entry is rejected here even though it enabled the submit
     * text. The loading dialog is shown only after every check passes, just before the request.
     */
    public final void submitQa() {
        AddQaParams params = new AddQaParams();
        params.setTitle(etTitle.getText().toString().trim());

        if (etContent.getText().toString().trim().length() < 20) {
            ToastHelper.showToastRes(R.string.politic_string_content_error_tip);
            return;
        }

        params.setContent(etContent.getText().toString().trim());

        if (etPhone.getText().toString().trim().length()!=11){
            ToastHelper.showToast(getResources().getString(R.string.politic_string_phone_error_tip));
            return;
        }

        params.setTel(etPhone.getText().toString().trim());
        params.setSpeakUserName(etName.getText().toString().trim());
        params.setSpeakUserId(UserManager.getInstance().getUserId());
        params.setIsPublic(openButton.isChecked() ? 1 : 0);

        // A selected position of -1 or less means no complaint type, and the field is then left
        // unset.
        if (complainTypeAdapter.getSelectedPosition() > -1) {
            params.setComplainType(complainTypeList.get(complainTypeAdapter.getSelectedPosition()).getCode());
        }
        if (selectedUnit != null) {
            params.setHandleId(selectedUnit.getId());
        }
        params.setPoliticType(politicType);

        params.setFiles(collectMediaPaths());
        showSubmitLoading();
        presenter.addQa(params);
    }

    /**
     * A follow-up sends only the content, the qaId from the intent and any attached files, with
     * the same 20-character content minimum as submitQa.
     */
    public final void submitQuestion() {
        AddQuestionParams params = new AddQuestionParams();
        if (etContent.getText().toString().trim().length() < 20) {
            ToastHelper.showToastRes(R.string.politic_string_content_error_tip);
            return;
        }

        params.setContent(etContent.getText().toString().trim());
        params.setQaId(qaId);
        params.setFiles(collectMediaPaths());
        showSubmitLoading();
        presenter.addQuestion(params);
    }

    /**
     * The presenter is recreated if it is null, because onBackPressed can destroy it and set it to
     * null.
     */
    public final void requestComplainTypes() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }
        GetCodeListParams params = new GetCodeListParams();
        presenter.getCodeList(params);
    }

    /**
     * When the permission is granted, the picture-selector cache and the MediaUtils cache are
     * cleared. When it is denied, only a toast is shown and the form stays usable.
     */
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionUtils.getStoragePermissions(this))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            // 授权后清理图片选择缓存
                            PictureFileUtils.deleteCacheDirFile(PoliticAddQaActivity.this);
                            MediaUtils.clearCache(PoliticAddQaActivity.this);
                        } else {
                            Toast.makeText(PoliticAddQaActivity.this,
                                    getString(R.string.picture_library_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The presenter is recreated if it is null, so onViewClicked can call this again to retry when
     * the unit list is empty.
     */
    public final void requestUnitList() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }
        GetUnitListParams params = new GetUnitListParams();
        presenter.getUnitList(params);
    }

    // 处理选择照片的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK for request 188 changes anything; a cancelled pick keeps the previous
        // selection and thumbnails.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    recyclerView.setVisibility(View.VISIBLE);
                    // The returned list replaces selectedMedia and is then given to the adapter,
                    // so collectMediaPaths and the adapter see the same items.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    mediaAdapter.setList(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    // 要添加图片
    @Override
    public void onAddPicClick() {
        // The isVisible check keeps a second tap from showing the dialog fragment twice.
        if (!chooseImageDialog.isVisible()) {
            chooseImageDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a submission still in progress, shown by a visible
        // loading dialog, has its presenter destroyed and set to null.
        super.onBackPressed();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (presenter != null) {
                presenter.destroy();
                presenter = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Images may be picked up to MAX_IMAGE_COUNT and a video only one at a time; both pass the
        // current selection, which the result then replaces.
        if (v.getId() == R.id.line_one) {
            openPictureSelector(PictureMimeType.ofImage(),
                    MAX_IMAGE_COUNT,
                    selectedMedia);
        } else if (v.getId() == R.id.line_two) {
            openPictureSelector(PictureMimeType.ofVideo(),
                    1,
                    selectedMedia);
        }
        // Runs for every button, including cancel, so the dialog always closes.
        chooseImageDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed if still showing and then released.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

    }

    @OnClick({R.id.left_btn, R.id.right_tv, R.id.tv_unit_selected})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_tv) {
            submit();
        } else if (id == R.id.tv_unit_selected) {
            // With no units loaded yet, a tap starts a new request instead of opening the picker;
            // the user has to tap again once the list has arrived.
            if (unitList.isEmpty()) {
                requestUnitList();
                return;
            }
            showUnitPicker();
        }
    }

    /**
     * The names are collected and given to setPicker only on the first call; every later call reuses
     * unitPickerView and goes straight to show.
     */
    public final void showUnitPicker() {
        if (unitPickerView == null) {
            List<String> unitNames = new ArrayList<>();
            for (UnitBean bean : unitList) {
                unitNames.add(bean.getName());
            }
            unitPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                onUnitSelected(options1, options2, options3, v);
            }).setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.common_line))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_tit_22_dd))
                    .setContentTextSize(20)
                    .setBgColor(ContextCompat.getColor(this, R.color.login_register_bg))
                    .setLayoutRes(R.layout.layout_pickerview_options, PoliticAddQaActivity::ignorePickerClick)
                    .build();
            unitPickerView.setPicker(unitNames);
        }
        unitPickerView.show();
    }

    public final void showSubmitLoading() {
        // A new dialog is created only when none is showing, so repeated submit taps do not stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtils.show(this, "正在提交...", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    /**
     * Passed as the custom-layout handler for the picker and does nothing.
     */
    public static void ignorePickerClick(View v) {
    }

    /**
     * Used by the media item click listener to read the current selectedMedia, which
     * onActivityResult may have replaced.
     */
    public static List<LocalMedia> getSelectedMedia(PoliticAddQaActivity activity) {
        return activity.selectedMedia;
    }

    public static void refreshSubmitState(PoliticAddQaActivity activity) {
        activity.updateSubmitState();
    }

    /**
     * Every watcher re-evaluates the submit state after each edit. The content watcher also
     * updates the counter from the trimmed text, so "  hello " shows 5/1000.
     */
    public final void setListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState(PoliticAddQaActivity.this);
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                tvLength.setText(etContent.getText().toString().trim().length() + "/1000");
                refreshSubmitState(PoliticAddQaActivity.this);
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState(PoliticAddQaActivity.this);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState(PoliticAddQaActivity.this);
            }
        });

    }


}
