/*
 * The request layer ("call the backend"): a presenter of the news detail screen runs the
 * logic classes, which call the backend through the app's Retrofit interfaces built by
 * network.HttpClientManager, here against the server stand-in (stubs/server) on 127.0.0.1. The
 * replies come back on the main thread to a small View that records them.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.HttpClientManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private NewsServer server;
    private String savedBaseUrl;
    private RecordingView view;
    private NewsDetailPresenter presenter;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // Port 0 is passed in, and the tests then take the server's address only from
        // server.url(), never from a fixed port.
        server = NewsServer.start(0);
        savedBaseUrl = HttpClientManager.baseUrl;
        // The address is changed before initDefault runs, and @After restores it and calls
        // initDefault again so later tests see the earlier setting.
        HttpClientManager.baseUrl = server.url();
        HttpClientManager.getInstance().initDefault();
        Context context = RuntimeEnvironment.getApplication();
        view = new RecordingView();
        // The presenter gets the recording view, so every reply lands in one of the view's lists.
        presenter = new NewsDetailPresenter(context, view);
    }

    @After
    public void stopTheStandIn() {
        // The presenter is destroyed before the URL is restored and the server stops.
        presenter.destroy();
        HttpClientManager.baseUrl = savedBaseUrl;
        HttpClientManager.getInstance().initDefault();
        server.stop();
    }

    @Test
    public void readGivesTheDataFileItemInTheAppsClasses() {
        presenter.requestNewsDetailResult(detail("101"));
        // The wait ends on a detail or an error, so a failed request surfaces in the next
        // assertion with the recorded errors, not as a timeout.
        awaitOnMain(() -> !view.details.isEmpty() || !view.errors.isEmpty());

        assertTrue("no error expected: " + view.errors, view.errors.isEmpty());
        NewsDetailResult result = view.details.get(0);
        assertEquals(200, result.status);
        ArticleDetailResult article = result.getArticleDetailResult();
        assertNotNull(article);
        assertEquals("101", article.getId());
        assertEquals("城市轨道交通三号线今日开通运营", article.getTitle());
        assertEquals("记者1", article.getAuthor());
        assertEquals("推荐", article.getChannelName());
        assertEquals(3, article.getPraiseCount());
        assertEquals(2, article.getCommentCount());
        // The expected cover URL is the server's own address plus a relative path, so it changes
        // with whatever address server.url() gives.
        assertEquals(server.url() + "img/news101.jpg", article.getCoverImg());
    }

    @Test
    public void writeIsSeenByTheNextRead() {
        NewsAddPraiseParams praise = new NewsAddPraiseParams();
        praise.setId("101");
        // Praise and collect are both sent before any waiting, so their replies may arrive in
        // either order.
        presenter.addPraise(praise);
        AddCollectParams collect = new AddCollectParams();
        collect.setContentId("101");
        presenter.addCollect(collect);
        // Errors count toward the total: one praise plus one error already makes 2, ending the
        // wait, and the next assertion then reports that error.
        awaitOnMain(() -> view.praises.size() + view.collects.size() + view.errors.size() >= 2);
        assertTrue("no error expected: " + view.errors, view.errors.isEmpty());
        assertEquals(200, view.praises.get(0).status);
        assertEquals("101", view.praises.get(0).getId());
        assertEquals(200, view.collects.get(0).status);

        presenter.requestNewsDetailResult(detail("101"));
        awaitOnMain(() -> !view.details.isEmpty() || !view.errors.isEmpty());
        assertTrue("no error expected: " + view.errors, view.errors.isEmpty());
        ArticleDetailResult article = view.details.get(0).getArticleDetailResult();
        // The praise count was 3 on a fresh server in the read test, so the single praise sent
        // above should give 4.
        assertEquals(1, article.getIsPraise());
        assertEquals(4, article.getPraiseCount());
        assertEquals(1, article.getIsCollect());
    }

    @Test
    public void errorReplyReachesTheViewsHandleError() {
        // Id 999 takes the error path; the checks below expect a non-status error from
        // RequestNewsDetailLogic with code 404 and the server's message.
        presenter.requestNewsDetailResult(detail("999"));
        awaitOnMain(() -> !view.details.isEmpty() || !view.errors.isEmpty());

        assertTrue("no detail expected", view.details.isEmpty());
        assertEquals(1, view.errors.size());
        Error error = view.errors.get(0);
        assertFalse(error.isStatusError);
        assertEquals(RequestNewsDetailLogic.class.getName(), error.logicName);
        assertEquals(404, error.code);
        assertTrue(error.message, error.message.contains("no such item in news: 999"));
    }

    @Test
    public void aReportWithNoBodyEndsWithItsStatusInsteadOfAnError() {
        // The MainApi service is called directly, without the presenter; blockingFirst waits on
        // the test thread for the first emitted item, which must be non-null.
        assertNotNull(HttpClientManager.getInstance().createService(app.api2.MainApi.class)
                .reportServiceVisit(new java.util.HashMap<>()).blockingFirst());
    }

    /**
     * Every detail read in these tests is built here, so only the id differs between them.
     */
    private static NewsDetailParams detail(String id) {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(id);
        params.setContentType(1);
        return params;
    }

    /** Lets the io thread work and runs what it posts to the main thread, for at most 5 seconds. */
    private static void awaitOnMain(BooleanSupplier done) {
        // With a 5000 ms limit and a 20 ms sleep, the loop makes roughly 250 passes before it
        // gives up.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass first runs whatever has been posted to the main looper, so the callbacks
            // fill the view's lists before the condition is checked.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a reply that arrives on the last
            // pass still counts.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply within 5 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before failing, so the runner can still see that
                // the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Holds the four arguments of handleError; inside this test class the name Error refers to
     * this holder, not java.lang.Error.
     */
    private static final class Error {
        final boolean isStatusError;
        final String logicName;
        final int code;
        final String message;

        Error(boolean isStatusError, String logicName, int code, String message) {
            this.isStatusError = isStatusError;
            this.logicName = logicName;
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            // Used when an assertion message prints view.errors, showing logic name, code and
            // message for each entry.
            return logicName + " " + code + " " + message;
        }
    }

    /** The detail screen's side of the contract: records what the presenter hands it. */
    private static final class RecordingView implements DetailWrapper.View {
        /**
         * The lists only grow and are never cleared; each test reads index 0, so only the first
         * reply of each kind is checked.
         */
        final List<NewsDetailResult> details = new ArrayList<>();
        final List<NewsPraiseBean> praises = new ArrayList<>();
        final List<NewsCollectBean> collects = new ArrayList<>();
        final List<Error> errors = new ArrayList<>();

        /**
         * The view keeps no reference to the presenter, since the test calls the presenter
         * directly.
         */
        @Override
        public void setPresenter(DetailWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isStatusError, String logicName, int code, String message) {
            errors.add(new Error(isStatusError, logicName, code, message));
        }

        @Override
        public void handleNewsDetailResult(NewsDetailResult object) {
            details.add(object);
        }

        /**
         * The empty callbacks drop replies that no test checks, so such replies never end an
         * awaitOnMain wait.
         */
        @Override
        public void handleRelatedContent(NewsContentResult result) {
        }

        @Override
        public void handleAddPraise(NewsPraiseBean bean) {
            praises.add(bean);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean bean) {
        }

        @Override
        public void handleAddCollect(NewsCollectBean bean) {
            collects.add(bean);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean bean) {
        }

        @Override
        public void handleFollowMedia(CommonResponse object) {
        }

        @Override
        public void handleDelMedia(CommonResponse object) {
        }
    }
}
