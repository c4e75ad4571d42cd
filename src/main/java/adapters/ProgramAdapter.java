/*
 * Program lists of the radio/TV screens, one adapter in two uses chosen by its constructor:
 * - ProgramAdapter(): the on-demand programs of a channel (VodProgramBean, a BRVAH list:
 *   setNewData/addData/getData, item clicks through the BRVAH listener); each row shows the title
 *   and time, the selected program (selectById) is highlighted, and SELECTED_PAYLOAD redraws only
 *   the highlight.
 * - ProgramAdapter(openRecord, programs, listener): the day's schedule (EPGBean, the screen's own
 *   list) with the start time, the title and the state: on air now, replay (ended, with a
 *   playback address, when the channel offers replays: openRecord) or coming. A tap on a program
 *   that is on air or can be replayed goes to the listener; the program set with
 *   setSelectedProgram is highlighted.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    /** Payload that redraws only which row is selected. */
    public static final String SELECTED_PAYLOAD = "selected";

    private final boolean epgMode;
    private final boolean openRecord;
    private final List<EPGBean> programs;
    private final EPGFragment.OnProgramClickListener programClickListener;

    private String selectedId;
    private EPGBean selectedProgram;

    /** On-demand programs. */
    public ProgramAdapter() {
        super(R.layout.item_on_demand_program);
        this.epgMode = false;
        this.openRecord = false;
        this.programs = null;
        this.programClickListener = null;
    }

    /** The schedule in programs (kept by the screen, which redraws after changing it). */
    public ProgramAdapter(boolean openRecord, List<EPGBean> programs, EPGFragment.OnProgramClickListener listener) {
        super(R.layout.item_epg_program);
        this.epgMode = true;
        this.openRecord = openRecord;
        this.programs = programs;
        this.programClickListener = listener;
    }

    // ---- on-demand programs ----

    public void selectById(String id) {
        this.selectedId = id;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        holder.setText(R.id.tv_program_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_program_time, item.getCreatetime() == null ? "" : item.getCreatetime());
        bindSelected(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        bindSelected(holder, item);
    }

    private void bindSelected(BaseViewHolder holder, VodProgramBean item) {
        boolean selected = selectedId != null && selectedId.equals(item.getId());
        holder.itemView.setSelected(selected);
    }

    // ---- the schedule ----

    public void setSelectedProgram(EPGBean program) {
        this.selectedProgram = program;
    }

    @Override
    public int getItemCount() {
        if (!epgMode) {
            return super.getItemCount();
        }
        return programs == null ? 0 : programs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return epgMode ? 0 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (!epgMode) {
            super.onBindViewHolder(holder, position);
            return;
        }
        EPGBean epg = programs.get(position);
        long now = System.currentTimeMillis();
        boolean onAir = epg.getStartTime() <= now && now < epg.getEndTime();
        boolean replay = !onAir && epg.getEndTime() <= now && openRecord
                && epg.getPlayBackUrl() != null && !epg.getPlayBackUrl().isEmpty();
        text(holder, R.id.tv_program_time, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(epg.getStartTime())));
        text(holder, R.id.tv_program_title, epg.getTitle());
        text(holder, R.id.tv_program_state, onAir ? "直播中" : replay ? "回看" : epg.getStartTime() > now ? "未开始" : "");
        boolean selected = selectedProgram != null && selectedProgram.getId() != null
                && selectedProgram.getId().equals(epg.getId());
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(onAir || replay ? v -> {
            int pos = holder.getAdapterPosition();
            if (programClickListener != null && pos >= 0 && pos < programs.size()) {
                programClickListener.onProgramClick(programs.get(pos), pos);
            }
        } : null);
        holder.itemView.setClickable(onAir || replay);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (epgMode) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private static void text(BaseViewHolder holder, int id, String value) {
        View view = holder.getViewOrNull(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value);
        }
    }
}
