/*
 * The row list of the media Q&A screens, one row kind per list chosen with setItemType:
 * TYPE_QUESTION (111) rows show a question put to a media account (SubscribeQABean): its text,
 * the time asked, a status label ("查看回答" when free, "付费收听 ¥price" when the answer has a
 * price), the recorded question and, when there is an answer, the first answer's recording. TYPE_PRIVATE_LETTER (208) rows show a private letter to the media account
 * (QueryMessageByMediaListBean) through QueryGiveMessageByMediaHolder. Rows are built in code
 * with the view ids the screens compare against (R.id.qa_status, rpv_question, rpv_replay and the
 * letter ids), so no row layout is needed. The screens hold it raw and hand it the bean lists
 * of either kind. Taps on the status label and on the two players go to
 * the adapter's item-view listener as itemViewClick(adapter, view, position); a tap on the rest of
 * the row goes to the row listener.
 */
package lists;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QueryGiveMessageByMediaHolder;

import java.util.List;

import app.support.DateUtils;
import news.reporter.BaseAdapter2;

public class ListAdapter<T> extends BaseAdapter2<T, XYBaseViewHolder> {

    public static final int TYPE_QUESTION = 111;
    public static final int TYPE_PRIVATE_LETTER = 208;

    private final QueryGiveMessageByMediaHolder letterBinder;

    public ListAdapter(Context context) {
        super(context);
        itemType = TYPE_QUESTION;
        letterBinder = new QueryGiveMessageByMediaHolder(this);
    }

    @Override
    public int getItemType(int position) {
        return itemType;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = context != null ? context : parent.getContext();
        View row = viewType == TYPE_PRIVATE_LETTER ? buildLetterRow(ctx) : buildQuestionRow(ctx);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        XYBaseViewHolder holder = new XYBaseViewHolder(row);
        if (viewType != TYPE_PRIVATE_LETTER) {
            forwardChildClick(holder, row.findViewById(R.id.qa_status));
            forwardChildClick(holder, row.findViewById(R.id.rpv_question));
            forwardChildClick(holder, row.findViewById(R.id.rpv_replay));
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(XYBaseViewHolder holder, int position, T item) {
        if (item == null) {
            return;
        }
        if (getItemType(position) == TYPE_PRIVATE_LETTER) {
            letterBinder.bindData(holder, item, position);
        } else {
            bindQuestion(holder, (SubscribeQABean) item);
        }
    }

    private void bindQuestion(XYBaseViewHolder holder, SubscribeQABean bean) {
        holder.setTextOrHide(R.id.tv_question_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_question_time, TextUtils.isEmpty(bean.getCreateTime())
                ? "" : DateUtils.formatTime(bean.getCreateTime(), false));

        TextView status = holder.getTextView(R.id.qa_status);
        if (bean.getPrice() > 0) {
            status.setText(String.format("付费收听 ¥%.2f", bean.getPrice()));
        } else {
            status.setText("查看回答");
        }

        XYRecordPlayer question = holder.getView(R.id.rpv_question);
        question.setVisibility(TextUtils.isEmpty(bean.getFileUrl()) ? View.GONE : View.VISIBLE);

        // The screen plays the first answer when this player is tapped, so it shows only then.
        XYRecordPlayer replay = holder.getView(R.id.rpv_replay);
        List<SubscribeQAChildBean> answers = bean.getList();
        boolean hasAnswer = answers != null && !answers.isEmpty() && answers.get(0) != null
                && !TextUtils.isEmpty(answers.get(0).getFileUrl());
        replay.setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
    }

    /** Taps on the view reach the item-view listener with the row's current position. */
    private void forwardChildClick(XYBaseViewHolder holder, View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            ItemViewClickListener listener = getItemViewClickListener();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.itemViewClick(this, v, position);
            }
        });
    }

    private View buildQuestionRow(Context ctx) {
        int pad = dp(ctx, 16);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);

        row.addView(text(ctx, R.id.tv_question_content, 16, "#333333"), matchWrap());

        XYRecordPlayer question = new XYRecordPlayer(ctx);
        question.setId(R.id.rpv_question);
        LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(ctx, 40));
        questionParams.topMargin = dp(ctx, 8);
        row.addView(question, questionParams);

        XYRecordPlayer replay = new XYRecordPlayer(ctx);
        replay.setId(R.id.rpv_replay);
        LinearLayout.LayoutParams replayParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(ctx, 40));
        replayParams.topMargin = dp(ctx, 8);
        row.addView(replay, replayParams);

        LinearLayout bottom = new LinearLayout(ctx);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        TextView time = text(ctx, R.id.tv_question_time, 12, "#999999");
        bottom.addView(time, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView status = text(ctx, R.id.qa_status, 12, "#4385F4");
        status.setPadding(dp(ctx, 10), dp(ctx, 4), dp(ctx, 10), dp(ctx, 4));
        bottom.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams bottomParams = matchWrap();
        bottomParams.topMargin = dp(ctx, 8);
        row.addView(bottom, bottomParams);
        return row;
    }

    private View buildLetterRow(Context ctx) {
        int pad = dp(ctx, 16);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(ctx);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        ImageView avatar = new ImageView(ctx);
        avatar.setId(R.id.iv_quest_img);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.addView(avatar, new LinearLayout.LayoutParams(dp(ctx, 36), dp(ctx, 36)));

        LinearLayout names = new LinearLayout(ctx);
        names.setOrientation(LinearLayout.VERTICAL);
        names.setPadding(dp(ctx, 10), 0, dp(ctx, 10), 0);
        names.addView(text(ctx, R.id.tv_quest_name, 14, "#333333"), matchWrap());
        names.addView(text(ctx, R.id.tv_quest_sign, 12, "#999999"), matchWrap());
        head.addView(names, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView status = text(ctx, R.id.qa_status, 12, "#FFFFFF");
        status.setGravity(Gravity.CENTER);
        status.setPadding(dp(ctx, 10), dp(ctx, 4), dp(ctx, 10), dp(ctx, 4));
        head.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(head, matchWrap());

        LinearLayout.LayoutParams contentParams = matchWrap();
        contentParams.topMargin = dp(ctx, 8);
        row.addView(text(ctx, R.id.qa_personal_content, 15, "#333333"), contentParams);
        LinearLayout.LayoutParams timeParams = matchWrap();
        timeParams.topMargin = dp(ctx, 6);
        row.addView(text(ctx, R.id.tv_quest_time, 12, "#999999"), timeParams);
        return row;
    }

    private static TextView text(Context ctx, int id, int sizeSp, String color) {
        TextView view = new TextView(ctx);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context ctx, int value) {
        return Math.round(value * ctx.getResources().getDisplayMetrics().density);
    }
}
