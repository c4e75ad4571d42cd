/*
 * The on-demand programs of a radio/TV channel (VodProgramBean) in the row layout the screen
 * passes in; each row is bound by RftProgramListHolder, which draws a video tile (16:9 cover,
 * title, selection mark) when the RTF type is 1 (TV) and an audio row (thumbnail, time, title,
 * play state) otherwise. A BRVAH adapter: setList/addData/setOnItemClickListener as usual.
 */
package rftadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.holder.RftProgramListHolder;

public class VodProgramAdapter extends BaseQuickAdapter<VodProgramBean, XYBaseViewHolder> {

    public static final int RTF_TYPE_TV = 1;
    public static final int RTF_TYPE_RADIO = 2;

    private final RftProgramListHolder itemHolder;
    private int rtfType = RTF_TYPE_TV;

    public VodProgramAdapter(int layoutResId) {
        super(layoutResId);
        itemHolder = new RftProgramListHolder(this);
    }

    public int getRtfType() {
        return rtfType;
    }

    public void setRtfType(int rtfType) {
        this.rtfType = rtfType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, VodProgramBean item) {
        itemHolder.bindData(holder, item, holder.getAdapterPosition() - getHeaderLayoutCount());
    }
}
