/*
 * Two things of the app share this name:
 * - a list adapter for the entries of a politics question's thread (QaDetailBean): each row shows
 *   what the entry is (question, complaint, letter, reply by the handling unit, follow-up
 *   question), its time and its text; setData replaces the rows on the first page and appends
 *   otherwise. dismiss is there for screens that keep it as a dialog-like field and does nothing
 *   to the list.
 * - the static calls of the news-report SDK the app was built with (init, channel, push-click and
 *   registration reports). That SDK is not part of this build and has no stand-in, so these calls
 *   only write to the log.
 */
package rn;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;

import news.reporter.BaseAdapter2;

public class PlayerDialog extends BaseAdapter2<QaDetailBean, XYBaseViewHolder> {

    private static final String TAG = "PlayerDialog";

    public PlayerDialog(Context context) {
        super(context);
    }

    // ---- the thread list ----

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_politic_qa_entry;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, QaDetailBean item) {
        if (item == null) {
            return;
        }
        text(holder, R.id.tv_qa_label, label(item));
        text(holder, R.id.tv_qa_time, item.getCreatetime());
        text(holder, R.id.tv_qa_content, item.getContent());
    }

    private static void text(XYBaseViewHolder holder, int id, String value) {
        TextView view = holder.itemView.findViewById(id);
        if (view != null) {
            view.setText(value == null ? "" : value);
        }
    }

    private static String label(QaDetailBean item) {
        switch (item.getQaType()) {
            case 2:
                return item.getHandleUnitName() == null ? "回复" : item.getHandleUnitName() + " 回复";
            case 3:
                return "追问";
            default:
                switch (item.getPoliticType()) {
                    case 2:
                        return "投诉";
                    case 3:
                        return "来信";
                    default:
                        return "提问";
                }
        }
    }

    /** Nothing to close: the list stays as it is. */
    public void dismiss() {
    }

    // ---- the news-report SDK (not in this build) ----

    public static void init(Application application, String channel, String appId) {
        Log.i(TAG, "no report SDK in this build; init for app " + appId + " ignored");
    }

    public static void setChannel(String channel) {
        Log.i(TAG, "no report SDK in this build; channel " + channel + " ignored");
    }

    public static void reportPushClick(boolean fromPush, String messageId, String title) {
        Log.i(TAG, "no report SDK in this build; push click " + messageId + " not reported");
    }

    public static void recordRegister(String userId, String userName, String phone, Object sex) {
        Log.i(TAG, "no report SDK in this build; registration of " + userId + " not reported");
    }
}
