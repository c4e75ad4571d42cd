/*
 * The row holder of BaseItemAdapter lists: BRVAH's BaseViewHolder (views by id, setText,
 * setGone, ...) with the row's view as itemView.
 */
package recycler;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolder2 extends BaseViewHolder {

    public BaseViewHolder2(@NonNull View view) {
        super(view);
    }
}
