/*
 * Shows a list of NewsItemBean audio entries, each with an icon and a title. Each bean's isSelect
 * flag drives both the icon's selected state and the title colour on every bind. The icon drawable
 * is chosen only once, in the holder constructor, from the AppThemeInstance flag. Taps go through
 * onItemClick to the listener registered with setOnItemClickListener, which receives the tapped
 * view and the position captured at bind time.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioListViewHolder> {

    public Context context;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    public List<NewsItemBean> items;

    public LayoutInflater inflater;

    public OnItemClickListener2 itemClickListener;

    public AudioListAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private void onItemClick(int position, View v) {
        // Precondition: a listener must be registered before any row is tapped, because it is
        // called here without a null check.
        itemClickListener.onClickListener(v, position);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioListViewHolder holder, int position) {
        NewsItemBean bean = items.get(position);

        // The guard tests getTitle, but the text shown is getLongTitle passed through
        // StringUtils.formatTitle; when the title is empty, the TextView is cleared.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText(StringUtils.formatTitle(bean.getLongTitle()));
        } else {
            holder.titleView.setText("");
        }
        holder.icon.setSelected(bean.isSelect());
        // Selected rows get color_theme_red and all others color_center_tit_22_dd; a colour is set
        // on every bind, so a recycled row never keeps its previous colour.
        if (bean.isSelect()) {
            if(!AppThemeInstance.getInstance().isBlueTheme()){
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            }else{
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));

            }
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }

        // The lambda captures the position at bind time, so the listener gets that value even if
        // items later move without this row being rebound.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public AudioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the view the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }


    public class AudioListViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView titleView;

        public AudioListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_audio_btn);
            // The theme is checked once per holder, so a theme change only affects holders created
            // afterwards.
            if(AppThemeInstance.getInstance().isBlueTheme()){
                icon.setImageResource(R.drawable.selector_item_audio_blue);
            }else{
                icon.setImageResource(R.drawable.selector_item_audio);
            }

            titleView = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }


    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener2 {
        /**
         * Receives the tapped row view and the position captured when that row was last bound.
         */
        void onClickListener(View view, int position);
    }
}
