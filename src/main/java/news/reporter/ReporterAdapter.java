/*
 * Feeds a RecyclerView with reporter entries, each row showing a name and an avatar. Data arrives
 * through the constructor or setData, which either swaps or extends the backing list and then
 * redraws every row. onCreateViewHolder inflates rows, and onBindViewHolder fills them and routes
 * taps to an optional OnReporterClickListener. The adapter holds the list by reference, so a
 * caller that keeps the list shares it.
 */
package news.reporter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    public Context context;

    public List<ReporterArrBean> reporters;

    /**
     * Overwritten each time onCreateViewHolder runs, so it points at the newest holder created,
     * not the last one bound or shown.
     */
    public ReporterViewHolder lastViewHolder;

    public OnReporterClickListener itemClickListener;

    public ReporterAdapter(Context context, List<ReporterArrBean> reporters) {
        this.reporters = reporters;
        this.context = context;
    }

    /**
     * With isOnLoaded true the given list becomes the backing list as is; with false its items are
     * appended to the current list, which must then be non-null and allow addAll. Either way every
     * row is rebound.
     */
    public void setData(boolean isOnLoaded, List<ReporterArrBean> list) {
        if (isOnLoaded) {
            reporters = list;
        } else {
            reporters.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor or to setData was null.
        return reporters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReporterViewHolder holder, int position) {
        ReporterArrBean data = reporters.get(position);
        // The listener is reset on every bind, so a recycled row reports the item now at its
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(data, v));
        holder.nameText.setText(data.getReporterName());
        // Without a head image the avatar falls back to a drawable: an empty image with media id
        // "m1" gives ic_media_report, and both empty gives ic_report.
        if (TextUtils.isEmpty(data.getReporterHeadImg())) {
            int resId = R.drawable.ic_report;
            if (!TextUtils.isEmpty(data.getReporterMediaId())) {
                resId = R.mipmap.ic_media_report;
            }
            holder.icon.setImageResource(resId);
        } else {
            ImageLoader.load(ImageLoader.TYPE_CIRCLE, context, holder.icon, data.getReporterHeadImg(), 50.0F);
        }
    }

    @NonNull
    @Override
    public ReporterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        lastViewHolder = new ReporterViewHolder(view);
        return lastViewHolder;
    }

    private void onItemClick(ReporterArrBean data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onReporterClick(data);
        }
    }

    public void setItemClickListener(OnReporterClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean data);
    }

    public static class ReporterViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public ImageView icon;

        public TextView nameText;

        public RelativeLayout rootLayout;

        public ReporterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.icon = itemView.findViewById(R.id.img_icon);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
