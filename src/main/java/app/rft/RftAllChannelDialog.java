/*
 * Shows a dialog listing all channels, placed below a given top margin, with the current channel
 * marked. newInstance stores the margin, the current channel and the list as arguments, and
 * onCreateView reads them to build the list. Tapping a different channel marks it, then after 100
 * ms calls the listener and dismisses. Tapping the current channel, or the root view, just
 * dismisses. onStart removes the dim, and onViewCreated sizes the window to the activity's visible
 * display height.
 */
package app.rft;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import ralreno.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapters.AllChannelAdapter;

import java.util.ArrayList;

import utils.DensityUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class RftAllChannelDialog extends DialogFragment {

    /**
     * The keys topMargin, KEY_DATA and KEY_LIST are read back in onCreateView.
     */
    public static RftAllChannelDialog newInstance(int topMargin, RTFLiveBean data, ArrayList<RTFLiveBean> list) {
        Bundle args = new Bundle();
        args.putInt("topMargin", topMargin);
        args.putParcelable("KEY_DATA", data);
        args.putParcelableArrayList("KEY_LIST", list);

        RftAllChannelDialog fragment = new RftAllChannelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * The host sets this through setListener. Without it, a selection only closes the dialog.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(RTFLiveBean bean);
    }

    public ChannelSelectListener listener;

    private Runnable pendingSelection;

    public void setListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title and can be cancelled with the back key; touching outside is
        // enabled in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Clears the decor view's default padding so the content can reach the window edges.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.rtf_layout_dialog_all_channel, container, false);
        // Taps on the root that no child handles close the dialog, such as the strip above the
        // content margin.
        view.setOnClickListener(this::dismissOnClick);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int topMargin = arguments.getInt("topMargin");
            RTFLiveBean parcelable = arguments.getParcelable("KEY_DATA");
            ArrayList<RTFLiveBean> parcelableArrayList = arguments.getParcelableArrayList("KEY_LIST");

            LinearLayout contentLayout = view.findViewById(R.id.content_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // Pushes the content down by the given pixel count; for example, 200 starts the panel
            // 200 px below the window top.
            layoutParams.topMargin = topMargin;
            // Without a list no adapter is attached, and only the margin is applied.
            if (parcelableArrayList != null) {
                final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                // Gap of 12 dp between items, converted to pixels for the decoration.
                recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 12)));
                AllChannelAdapter adapter = new AllChannelAdapter();
                adapter.setSelectedChannel(parcelable);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> parentAdapter, @NonNull View itemView, final int position) {
                        RTFLiveBean mCurrentData = adapter.getSelectedChannel();
                        final RTFLiveBean item = (RTFLiveBean) parentAdapter.getItem(position);
                        // Channels are compared by id; tapping the one already selected closes the
                        // dialog without calling the listener.
                        if (TextUtils.equals(mCurrentData.getId(), item.getId())) {
                            dismiss();
                        } else {
                            adapter.setSelectedChannel(item);
                            // The new selection is set on the adapter at once, and the listener
                            // and dismiss run 100 ms later.
                            recyclerView.removeCallbacks(pendingSelection);
                            pendingSelection = new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onChannelSelected(item);
                                    }
                                    dismiss();
                                }
                            };
                            recyclerView.postDelayed(pendingSelection, 100);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.setList(parcelableArrayList);
            }

        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.dimAmount = 0;//去掉遮罩层
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Rect outRect = new Rect();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            // The visible frame leaves out system bars, so its height sets the window height; for
            // example, a 2200 px frame gives a 2200 px tall dialog.
            window.getDecorView().getWindowVisibleDisplayFrame(outRect);
            if (getDialog() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, outRect.height());
            }
        }

    }
}
