/*
 * Lists ChoiceTypeBean options with one layout and holder and keeps one selected choice type.
 * setSelectedType flags the beans whose choice type matches and redraws the list, while item
 * selection goes to the base class's selectItem.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ChoiceTypeHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class ChoiceTypeAdapter extends BaseEntryAdapter<ChoiceTypeBean, XYBaseViewHolder> {

    /**
     * Starts at 0; until setSelectedType runs, no bean flags have been changed to match it.
     */
    public int selectedType = 0;

    public ChoiceTypeAdapter(Context context, List<ChoiceTypeBean> datas) {
        super(context);
        // The elements are added to the adapter's own data list, so later adds or removes on datas
        // do not change the rows.
        getDataList().addAll(datas);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    public ChoiceTypeAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    @Override
    public void onItemSelected(ChoiceTypeBean item) {
        selectItem(item);
    }

    @Override
    public int getViewType(ChoiceTypeBean item) {
        return 0;
    }

    @Override
    public String getItemKey(ChoiceTypeBean item) {
        return null;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        // Every bean is reset, so all beans sharing the chosen type become selected, and if none
        // match, none are.
        for (ChoiceTypeBean banner : getDataList()) {
            if (banner.getChoiceType() == this.selectedType) {
                banner.setSelected(true);
            } else {
                banner.setSelected(false);
            }
        }
        // A full refresh is used because any row's flag may have changed.
        notifyDataSetChanged();
    }

    public int getSelectedType() {
        return selectedType;
    }
}
