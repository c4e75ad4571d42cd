/*
 * Base of the app's dialog fragments: the subclass names its layout (getLayoutId or
 * getLayoutRes), reads its arguments in initBundle and sets up its views in initWidget (views by
 * findViewById). The window gets the subclass's theme, a background (createBackground, by default
 * the colour of getBackgroundColorRes/getBackgroundColor, none when 0), a dim amount and its
 * size and position (setupWindow/applyWindowParams, full width at the bottom-less centre by
 * default; isFullScreen tells subclasses to cover the screen). A dismiss listener set on it is
 * told when it closes.
 */
package base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    public Context context;
    public Context mContext;
    public View rootView;
    private DialogInterface.OnDismissListener onDismissListener;
    /** Set by the host with setFullScreen; null leaves it to the screen's orientation. */
    private Boolean fullScreen;

    /** The dialog's layout (either this or getLayoutRes is overridden). */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /** Dialog theme; 0 keeps the default dialog theme. */
    public int getThemeResId() {
        return 0;
    }

    /** Window background colour resource; 0 for a transparent window. */
    public int getBackgroundColorRes() {
        return getBackgroundColor();
    }

    public int getBackgroundColor() {
        return 0;
    }

    /** The window's background; by default the background colour, or null for none. */
    @Nullable
    public GradientDrawable createBackground() {
        int res = getBackgroundColorRes();
        if (res == 0 || mContext == null) {
            return null;
        }
        GradientDrawable d = new GradientDrawable();
        d.setColor(ContextCompat.getColor(mContext, res));
        return d;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * Whether the dialog covers the whole screen (subclasses size their window by it): as set with
     * setFullScreen, otherwise true while the screen is in landscape (over a full-screen player).
     */
    public boolean isFullScreen() {
        if (fullScreen != null) {
            return fullScreen;
        }
        Context c = mContext != null ? mContext : getContext();
        return c != null && c.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void initBundle(@Nullable Bundle bundle) {
    }

    public void initWidget(Bundle bundle) {
    }

    /** Sizes and places the window; by default full width, content height. */
    public void applyWindowParams(@NonNull Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    public void setupWindow(@NonNull Window window) {
        applyWindowParams(window);
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getThemeResId() != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        Drawable background = createBackground();
        window.setBackgroundDrawable(background != null ? background : new ColorDrawable(0));
        setupWindow(window);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        mContext = null;
    }
}
