/*
 * A bottom sheet of choices for picking a video: the gallery (index 0) or the camera (index 1),
 * and cancel. A tap on a choice reports its index to the listener; the caller closes the sheet.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChoiceDialog extends BottomSheetDialogFragment {

    /** A tap on the choice at the given index. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public static ChoiceDialog newInstance() {
        return new ChoiceDialog();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, ChoiceDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        String[] choices = {getString(R.string.choice_video_gallery), getString(R.string.choice_video_camera)};
        for (int i = 0; i < choices.length; i++) {
            final int index = i;
            TextView item = item(choices[i]);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                } else {
                    dismiss();
                }
            });
            root.addView(item);
        }
        TextView cancel = item(getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        dialog.setContentView(root);
        return dialog;
    }

    private TextView item(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = Math.round(52 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
