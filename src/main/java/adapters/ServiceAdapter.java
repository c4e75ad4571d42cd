/*
 * The service groups of the government service page: each row a group's name over its services
 * (four to a line, icon over name); tapping a service opens it. Rows are built in code.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import services.ServiceGroupAdapter;

public class ServiceAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {

    public ServiceAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(ServiceGroupAdapter.buildGroupView(parent.getContext(), 4));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceGroupBean item) {
        ServiceGroupAdapter.bindGroup((LinearLayout) holder.itemView,
                item == null ? null : item.getServiceList(), item == null ? null : item.getGroupname());
    }
}
