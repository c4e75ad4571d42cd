/*
 * The featured on-demand program tiles (ProgramBean) of the radio/TV page's two-column grid, as a
 * BRVAH adapter so the list fragment base can page it (setList/addData) and report row taps with
 * getItem. Each tile shows the small cover (the full cover when the small one is empty), the
 * program name and the living tag for a non-zero living value.
 */
package rftadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

public class ProgramGridAdapter extends BaseQuickAdapter<ProgramBean, XYBaseViewHolder> {

    public ProgramGridAdapter(Context context) {
        super(R.layout.item_rft_program_tile);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, ProgramBean bean) {
        holder.setImageDefault(R.id.iv_img, TextUtils.isEmpty(bean.getCover_s()) ? bean.getCover() : bean.getCover_s());
        holder.setTextOrHide(R.id.tv_name, bean.getProgramName());
        holder.setViewVisible(R.id.iv_living_tag, bean.getIsLiving() != 0);
    }
}
