/*
 * A one-layout BRVAH list adapter: every row is inflated from the given layout and bound in
 * bindItem(holder, item) (or in convert, which subclasses may override instead); partial updates
 * arrive in convertPayloads.
 */
package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder2> {

    public BaseItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NonNull
    @Override
    protected BaseViewHolder2 createBaseViewHolder(@NonNull View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder2 holder, T item) {
        bindItem(holder, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(@NonNull BaseViewHolder2 holder, T item, @NonNull List<?> payloads) {
        convertPayloads(holder, item, (List<Object>) payloads);
    }

    /** A partial update of a row; without a finer handling the whole row is bound again. */
    public void convertPayloads(@NonNull BaseViewHolder2 holder, T item, @NonNull List<Object> payloads) {
        convert(holder, item);
    }

    /** Binds one row; subclasses fill the row's views from the item. */
    public void bindItem(@NonNull BaseViewHolder2 holder, T item) {
    }
}
