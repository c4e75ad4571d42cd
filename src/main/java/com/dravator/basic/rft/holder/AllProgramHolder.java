/*
 * Binds one program to a grid cell. The cover image is sized to 16:9 and loaded from the small
 * cover URL. The title text is drawn in the app theme colour when the program is selected, and in
 * the normal title colour otherwise.
 */
package com.dravator.basic.rft.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import support.ImageRatioHelper;

import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import rftadapter.AllProgramAdapter;

import itemholder.BaseItemHolder;

public class AllProgramHolder extends BaseItemHolder<AllProgramAdapter, XYBaseViewHolder, ProgramBean> {
    public AllProgramHolder(AllProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean bean, int position) {
        ImageView iv = holder.getImageView(R.id.iv_news_pic);
        ImageRatioHelper.getInstance().resizeView(holder.getContext(), iv, 3, "16:9", 0);
        // When the small cover URL is empty, the image view is cleared so a reused row does not
        // keep the image it already shows.
        if (!TextUtils.isEmpty(bean.getCover_s())) {
            holder.setImageDefault(R.id.iv_news_pic, bean.getCover_s());
        } else {
            ImageLoader.clear(holder.getContext(), iv);
            iv.setImageDrawable(null);
        }
        TextView textView = holder.getTextView(R.id.tv_news_title);
        textView.setText(bean.getProgramName());
        // Both branches set the colour because the row view is reused, so a colour left over from
        // an earlier selected row would otherwise remain.
        if (bean.isSelect()){//选中状态
            textView.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorStr()));
        }else {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
        }
    }
}
