/*
 * Multi-type list adapter whose rows are bound by item holders: a subclass registers, per view
 * type, a row layout and an item-holder class (addItemType), and says which type each item has
 * (getViewType, getDataType, getItemType or getItemViewType on the item) and, optionally, a key
 * for it (getItemKey, getDataId or getItemTag). Each holder class is built once per type with this
 * adapter as its constructor argument and binds rows through its bindData(viewHolder, item,
 * position) (partial redraws through bindDataPayloads). A tap on a row first reports onItemSelected(item), then the item click listener;
 * selectItem records the chosen item and redraws the rows concerned.
 */
package news.reporter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

import itemholder.BaseItemHolder;

public abstract class BaseEntryAdapter<T, VH extends XYBaseViewHolder> extends BaseAdapter2<T, VH> {

    private static final String TAG = "BaseEntryAdapter";

    /**
     * View type to row layout, and view type to the holder class and its (lazily built) instance.
     */
    public final SparseIntArray typeLayouts = new SparseIntArray();
    public final SparseArray<Class<?>> typeHolderClasses = new SparseArray<>();
    public final SparseArray<Object> typeHolders = new SparseArray<>();

    public BaseEntryAdapter(Context context) {
        super(context);
    }

    public BaseEntryAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * Registers the row layout and the item holder that binds rows of the given view type.
     */
    public void addItemType(int viewType, int layoutId, Class<?> holderClass) {
        typeLayouts.put(viewType, layoutId);
        typeHolderClasses.put(viewType, holderClass);
        typeHolders.remove(viewType);
    }

    // Type of an item: subclasses override one of these; each falls through to the next.

    public int getItemType(T item) {
        return getViewType(item);
    }

    public int getViewType(T item) {
        return getDataType(item);
    }

    public int getDataType(T item) {
        return getItemViewType(item);
    }

    public int getItemViewType(T item) {
        return 0;
    }

    // Key of an item: subclasses override one of these; null means the item has no key.

    public String getItemKey(T item) {
        return getDataId(item);
    }

    public String getDataId(T item) {
        return getItemTag(item);
    }

    public String getItemTag(T item) {
        return null;
    }

    /**
     * Called with the tapped row's item before the item click listener.
     */
    public void onItemSelected(T item) {
    }

    /**
     * The item last chosen through selectItem, or null.
     */
    public T selectedItem;

    /**
     * Makes the item the selected one and redraws the rows whose selection changed.
     */
    public void selectItem(T item) {
        int oldPosition = dataList.indexOf(selectedItem);
        selectedItem = item;
        int newPosition = dataList.indexOf(item);
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        if (newPosition >= 0 && newPosition != oldPosition) {
            notifyItemChanged(newPosition);
        }
    }

    @Override
    public int getItemType(int position) {
        return getItemType(getItem(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = typeLayouts.get(viewType, 0);
        if (layoutId == 0) {
            throw new IllegalStateException(getClass().getName() + " has no layout for view type " + viewType);
        }
        return layoutId;
    }

    /**
     * The position of the first item with the given key, or -1.
     */
    public int indexOfKey(String key) {
        if (key == null) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (key.equals(getItemKey(dataList.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The holder for a view type, built on first use with this adapter as constructor argument.
     */
    public Object getItemHolder(int viewType) {
        Object holder = typeHolders.get(viewType);
        if (holder == null) {
            holder = newItemHolder(viewType);
            typeHolders.put(viewType, holder);
        }
        return holder;
    }

    /**
     * The item holder that binds the row at position; by default the one of its view type.
     */
    public Object getItemHolder(int viewType, int position) {
        return getItemHolder(viewType);
    }

    /**
     * Builds a new holder of the class registered for the view type, with this adapter as its
     * constructor argument.
     */
    public Object newItemHolder(int viewType) {
        Class<?> holderClass = typeHolderClasses.get(viewType);
        if (holderClass == null) {
            throw new IllegalStateException(getClass().getName() + " has no holder for view type " + viewType);
        }
        try {
            for (Constructor<?> constructor : holderClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(this)) {
                    return constructor.newInstance(this);
                }
            }
            return holderClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build item holder " + holderClass.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindData(VH holder, int position, T item) {
        Object itemHolder = getItemHolder(getItemViewType(position), position);
        if (itemHolder instanceof BaseItemHolder) {
            ((BaseItemHolder<Object, VH, T>) itemHolder).bindData(holder, item, position);
        } else {
            Log.w(TAG, itemHolder.getClass().getName() + " is not a BaseItemHolder");
        }
    }

    /**
     * Partial redraws go to the item holder's bindDataPayloads.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bindDataPayloads(VH holder, int position, T item, List<Object> payloads) {
        Object itemHolder = getItemHolder(getItemViewType(position), position);
        if (itemHolder instanceof BaseItemHolder) {
            ((BaseItemHolder<Object, VH, T>) itemHolder).bindDataPayloads(holder, item, position, payloads);
        } else {
            bindData(holder, position, item);
        }
    }

    @Override
    public void bindRowClick(VH holder) {
        holder.itemView.setOnClickListener(v -> onRowClick(holder, v));
    }

    private void onRowClick(VH holder, View v) {
        int position = rowPosition(holder);
        T item = getItem(position);
        if (item == null) {
            return;
        }
        onItemSelected(item);
        if (itemClickListener != null) {
            itemClickListener.itemClick(position, item, v);
        }
    }
}
