/*
 * Shows a channel's program guide as a bottom dialog. `newInstance` packs the channel, the top
 * margin, the current program name and the selection into arguments. `onCreateView` reads them,
 * offsets the content by the top margin, shows the program name and adds an `EPGFragment` child
 * for the guide. The dialog registers with `EventBus.getDefault()` in `onCreate` and unregisters in `onDestroy`.
 * Between those calls, `onEvent` runs on the main thread for each `ChangeProgramEvent`: when the
 * event belongs to this channel, it updates the name and closes the dialog. `onStart` styles the
 * window as transparent, undimmed, full screen width and anchored to the bottom.
 */
package app.rft;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import org.greenrobot.eventbus.ThreadMode;

import utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgramGuideDialog extends DialogFragment {

    /**
     * Read from the arguments in `onCreateView` and compared with the event's channel in
     * `onEvent`.
     */
    public String channelId;
    public boolean openRecord;

    public TextView programNameView;

    /**
     * `selectIdx` and `selectProgramId` are passed unchanged to the child `EPGFragment`.
     */
    public static ProgramGuideDialog newInstance(int topMargin, boolean openRecord, String channelId,
            String programName, int selectIdx, String selectProgramId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putInt("topMargin", topMargin);
        bundle.putString("programName", programName);
        bundle.putInt("SELECT_IDX", selectIdx);
        bundle.putString("SELECT_PROGRAM_ID", selectProgramId);
        bundle.putBoolean("IS_OPEN_RECORD", openRecord);
        ProgramGuideDialog epgPopWindowFragment = new ProgramGuideDialog();
        epgPopWindowFragment.setArguments(bundle);
        return epgPopWindowFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, with the bottom dialog theme; the back key can cancel the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The arguments are read here without a null check, so the dialog must be created through
        // `newInstance`.
        int selectIdx = getArguments().getInt("SELECT_IDX");
        String selectProgramId = getArguments().getString("SELECT_PROGRAM_ID");
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Together with the zero padding, a default `ColorDrawable` (colour 0, fully transparent)
        // lets the inflated layout reach the window edges.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.layout_dialog_program_guides, container, false);
        // A click on the root view itself closes the dialog, so its bare area behaves like a tap
        // outside.
        view.setOnClickListener(this::onBackgroundClick);

        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
            openRecord = getArguments().getBoolean("IS_OPEN_RECORD");
            LinearLayout contentLayout = view.findViewById(R.id.content_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // Top margins are in pixels, so 300 starts the content 300 px below the top of the
            // layout.
            lp.topMargin = getArguments().getInt("topMargin");
        }
        programNameView = view.findViewById(R.id.tv_current_program_name);
        programNameView.setText(getArguments().getString("programName"));

        // `openRecord` and `channelId` must be read from the arguments above before this call.
        // `commitAllowingStateLoss` avoids an IllegalStateException if state was already saved.
        if (savedInstanceState == null) {
            EPGFragment epgFragment = EPGFragment
                    .newInstance(openRecord, channelId, selectIdx, selectProgramId, false, 0);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.epg_fragment_container, epgFragment)
                    .commitAllowingStateLoss();
        }
        return view;
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // `TextUtils.equals` is null-safe, and two null ids count as a match. Events for other
        // channels are ignored.
        if (TextUtils.equals(event.getBelongToChannelId(), channelId)) {
            // The name is updated and the dialog closed only after the view has been created.
            if (programNameView != null) {
                programNameView.setText(event.getEpgBean().getTitle());
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Without a window the styling is skipped.
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.dialog_anim);
        /*背景全透明*/
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().getLayoutParams();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // No dimming, bottom gravity, and a width equal to the screen width.
            params.dimAmount = 0.0f;
            params.gravity = Gravity.BOTTOM;
            params.width = DensityUtils.getScreenWidth(getContext());
            window.setAttributes(params);
        }
    }
}
