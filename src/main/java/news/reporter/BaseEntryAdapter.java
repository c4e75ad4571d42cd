/*
 * Multi-type list adapter whose rows are bound by item holders: a subclass registers, per view
 * type, a row layout and an item-holder class (addItemType), and says which type each item has
 * (getViewType, getDataType, getItemType or getItemViewType on the item) and, optionally, a key
 * for it (getItemKey, getDataId or getItemTag). Each holder class is built once per type with this
 * adapter as its constructor argument and binds rows through its bindData(viewHolder, item,
 * position). A tap on a row first reports onItemSelected(item), then the item click listener;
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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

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
        if (holder != null) {
            return holder;
        }
        Class<?> holderClass = typeHolderClasses.get(viewType);
        if (holderClass == null) {
            throw new IllegalStateException(getClass().getName() + " has no holder for view type " + viewType);
        }
        try {
            for (Constructor<?> constructor : holderClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(this)) {
                    holder = constructor.newInstance(this);
                    break;
                }
            }
            if (holder == null) {
                holder = holderClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build item holder " + holderClass.getName(), e);
        }
        typeHolders.put(viewType, holder);
        return holder;
    }

    @Override
    public void bindData(VH holder, int position, T item) {
        Object itemHolder = getItemHolder(getItemViewType(position));
        Method bind = findBindMethod(itemHolder.getClass());
        if (bind == null) {
            Log.w(TAG, itemHolder.getClass().getName() + " has no bindData(holder, item, position)");
            return;
        }
        try {
            bind.invoke(itemHolder, holder, item, position);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static Method findBindMethod(Class<?> holderClass) {
        Method found = null;
        for (Method method : holderClass.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if ("bindData".equals(method.getName()) && params.length == 3 && params[2] == int.class) {
                // Prefer the most specific override over a bridge method.
                if (found == null || found.isBridge()) {
                    found = method;
                }
            }
        }
        return found;
    }

    @Override
    public void bindRowClick(VH holder) {
        holder.itemView.setOnClickListener(v -> onRowClick(holder, v));
    }

    private void onRowClick(VH holder, View v) {
        int position = holder.getAdapterPosition();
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
