/*
 * Confirm-or-cancel dialog that reports which button closed it. Each button stores its choice in
 * confirmed and then calls dismiss, which closes the dialog and passes the choice to the listener.
 * The listener must be set before the user acts, or the result is dropped.
 */
package app.subscribe.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

public class RecordDialogFragment extends DialogFragment {
    public static final String TAG = "RecordDialogFragment";

    /**
     * Stays false unless the confirm button is pressed, so any dismiss without a confirm reports
     * false.
     */
    public boolean confirmed = false;

    public RecordDialogListener listener;

    public static RecordDialogFragment newInstance() {
        return new RecordDialogFragment();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called after the normal dismissal, with whatever confirmed holds at that moment.
        if (listener != null) {
            listener.onRecordDismissed(confirmed);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back button or touch outside closes the dialog without calling dismiss().
        if (listener != null) {
            listener.onRecordDismissed(confirmed);
        }
    }

    public void setListener(RecordDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager fm) {
        show(fm, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_dialog, container);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClicked(v));

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClicked(v));

        return view;
    }

    private void onCancelClicked(View v) {
        confirmed = false;
        dismiss();
    }

    private void onConfirmClicked(View v) {
        confirmed = true;
        dismiss();
    }

    public interface RecordDialogListener {
        void onRecordDismissed(boolean confirmed);
    }
}
