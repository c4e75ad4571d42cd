/*
 * Shows a popup that lists the current user's media accounts with the active one marked, so the
 * user can switch between them. On creation it reads the media list from the user info, flags the
 * entry whose id matches the user's current media id, and hands the list to the adapter. A tap
 * moves the flag to the tapped entry and reports it to the OnMediaSelectListener, while the popup
 * itself stays open.
 */
package ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.DividerDecoration;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.me.adapter.ChangeMediaContentAdapter;
import app.user.UserManager;

public class MediaChangePopup extends PopupWindow {

    public OnMediaSelectListener listener;
    public Activity activity;
    
    public ChangeMediaContentAdapter adapter;

    public View contentView;

    public RecyclerView recyclerView;

    public MediaChangePopup(Activity activity, OnMediaSelectListener mediaListener) {
        // Inflated without a parent, so the layout's root params are dropped and the popup's own
        // width and height settings below decide its size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media_me, null, false);
        setContentView(contentView);
        this.listener = mediaListener;
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//调整弹窗大小
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));//点击popupwindow外，消失弹窗
        adapter = new ChangeMediaContentAdapter(activity);
        adapter.setType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerDecoration(activity, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);
        // If the list is null or empty the adapter gets no data and the popup shows an empty list.
        if (hasMediaList()) {
            List<MediaIdListBean> mediaList = UserManager.getInstance().getOrCreateUserInfo().getMediaList();
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean bean = mediaList.get(i);
                // Flags are written onto the beans the user info returns; for example, current id
                // "b" in entries a, b, c gives select values 0, 1, 0.
                if (TextUtils.equals(bean.getMediaId(), UserManager.getInstance().getOrCreateUserInfo().getMediaId())) {
                    bean.setSelect(1);
                } else {
                    bean.setSelect(0);
                }
            }
            adapter.setData(true, mediaList);
        }
        adapter.setOnItemClickListener(((position, item, view) -> {
            // Without a listener, taps change nothing, not even the marks.
            if (mediaListener != null) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    MediaIdListBean bean = (MediaIdListBean) adapter.getData().get(i);
                    // Every entry whose id equals the tapped one is marked and reported, so
                    // duplicate ids would call the listener once per match.
                    if (TextUtils.equals(bean.getMediaId(), ((MediaIdListBean) item).getMediaId())) {
                        bean.setSelect(1);
                        mediaListener.onMediaSelected(bean);
                    } else {
                        bean.setSelect(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    public boolean hasMediaList() {
        return UserManager.getInstance().getOrCreateUserInfo().getMediaList() != null && UserManager.getInstance().getOrCreateUserInfo().getMediaList().size() > 0;
    }

    public interface OnMediaSelectListener {

        void onMediaSelected(MediaIdListBean data);
    }
}
