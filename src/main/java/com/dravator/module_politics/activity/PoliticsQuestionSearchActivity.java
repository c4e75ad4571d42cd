/*
 * Searches the common questions of one kind (route /politics/PoliticsQuestionSearchActivity;
 * extra "type", the content type PoliticsCommonQuestionsActivity lists). The user types a key
 * and sends it from the keyboard; getContentList answers with up to PAGE_SIZE matching questions,
 * listed by title. A tap opens the question's page in the web screen (/main/url) and counts the
 * visit (AddCountEvent, as the common-questions list does).
 */
package com.dravator.module_politics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;

import org.greenrobot.eventbus.EventBus;

import app.api.PoliticsRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/politics/PoliticsQuestionSearchActivity")
public class PoliticsQuestionSearchActivity extends AppCompatActivity {

    /**
     * Read with getIntExtra, so a missing extra gives type 0.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Only page 1 is ever requested, so at most 50 matches show and there is no paging.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Parallel to the adapter's rows: entry i is the bean whose title is row i. The click handler
     * depends on this to find the tapped question.
     */
    private final List<PoliticContentBean> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;
    /**
     * The request in flight, if any. It is disposed before a new search and in onDestroy, so an
     * older, slower answer cannot overwrite newer results.
     */
    private Disposable searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        // Read once and captured by the editor listener, so every search in this screen uses the
        // same type.
        final int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText keyView = new EditText(this);
        keyView.setHint("请输入关键字");
        keyView.setSingleLine(true);
        keyView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The handler runs for any editor action, not only the search key, and returning true
        // consumes it. The key is trimmed first, so "  tax " becomes "tax", and input of only
        // spaces becomes empty and is ignored by search.
        keyView.setOnEditorActionListener((v, actionId, event) -> {
            search(type, keyView.getText().toString().trim());
            return true;
        });
        root.addView(keyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        android.widget.FrameLayout body = new android.widget.FrameLayout(this);
        ListView listView = new ListView(this);
        // The adapter holds only the title strings; the beans live in results.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // position indexes results directly. This is valid because show fills results and the
        // adapter in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> open(results.get(position)));
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        body.addView(listView);
        // The empty view is added after the list, so it lies on top in the FrameLayout.
        // setEmptyView shows it only while the adapter has no rows, and its text is blank until
        // the first search.
        body.addView(emptyView);
        listView.setEmptyView(emptyView);
        // A height of 0 with weight 1 gives the results area all the height left under the search
        // box.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void search(int type, String key) {
        // An empty key leaves everything as it is: old results, old message and any request still
        // running.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Cancels the previous search. Sending "a" and then "ab" quickly means only the "ab"
        // answer reaches show.
        if (searching != null) {
            searching.dispose();
        }
        final GetContentListParams params = new GetContentListParams();
        params.setContentType(type);
        params.setKeyword(key);
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        // A fresh repository for each search, built on the application context rather than on this
        // activity.
        final PoliticsRepository repository = new PoliticsRepository(getApplicationContext());
        // This text is visible only while the list is empty. Results from an earlier search stay
        // on screen until the new answer replaces them.
        emptyView.setText("搜索中…");
        // The blocking fetch runs on an io thread and the result is handled on the main thread.
        // Any error, including a null return (which fromCallable treats as an error in RxJava 2),
        // ends in show(null) and so in the failure text.
        searching = Observable.fromCallable(() -> repository.fetchContentList(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(null));
    }

    private void show(GetContentListResponse response) {
        // Both collections are cleared together so they stay aligned row for row.
        results.clear();
        adapter.clear();
        // A success with a null list counts as ok: no rows, with the "not found" text. A null or
        // unsuccessful response gives the failure text.
        boolean ok = response != null && response.isSuccess();
        if (ok && response.getList() != null) {
            for (PoliticContentBean bean : response.getList()) {
                results.add(bean);
                // A null title becomes an empty row rather than being skipped, which keeps row i
                // matched to results entry i.
                adapter.add(bean.getTitle() != null ? bean.getTitle() : "");
            }
        }
        emptyView.setText(ok ? "没有找到相关问题" : "搜索失败");
        // Refreshes the list, and with it whether the empty view is visible.
        adapter.notifyDataSetChanged();
    }

    private void open(PoliticContentBean bean) {
        // A question with no share URL does nothing when tapped: no page opens and no visit is
        // counted.
        if (TextUtils.isEmpty(bean.getShareUrl())) {
            return;
        }
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(1, bean.getTitle(), bean.getShareUrl())).navigation(this);
        // Posted as soon as navigation starts, whether or not the page later loads.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 49, 0));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from touching the adapter and views of a destroyed
        // activity.
        if (searching != null) {
            searching.dispose();
        }
        super.onDestroy();
    }
}
