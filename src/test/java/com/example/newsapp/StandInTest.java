/*
 * Base of the tests that run the app against the server stand-in (stubs/server): starts it on a
 * free local port and points the app's base URL at it, and offers the few steps the tests share:
 * letting the main looper run while background requests come back, starting a screen, and reading
 * the texts a view shows.
 */
package com.example.newsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import network.HttpClientManager;
import server.NewsServer;
import util.ClickUtils;

public abstract class StandInTest {

    protected NewsServer server;
    private String savedBaseUrl;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = NewsServer.start(0);
        savedBaseUrl = HttpClientManager.baseUrl;
        HttpClientManager.baseUrl = server.url();
        HttpClientManager.getInstance().initDefault();
        network.AppConfig.serverUrl = server.url(); // read once at class load, in the app's one run
        // What the app keeps in statics lives on from test to test in one JVM, unlike in the one
        // run of the app: taps dropped as too quick by the last test's clock (ClickUtils, NavigationHelper), ButterKnife's
        // posted re-enable that a test's end drops, and ARouter's application of the first test
        // (a route opened without a context would start from it, unseen by this test), and the
        // praises the device keeps (CollectionCache) for the last test's user.
        ClickUtils.clear();
        Field lastClick = app.support.NavigationHelper.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        app.api.CollectionCache.getInstance().idsByType.values().forEach(List::clear);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // and the device's database (follows, praises), still open on the first test's files
        Field db = com.dravator.basic.dao.db.AppDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    @After
    public void stopTheStandIn() {
        HttpClientManager.baseUrl = savedBaseUrl;
        HttpClientManager.getInstance().initDefault();
        server.stop();
    }

    /**
     * Starts the stand-in again on a copy of its data with count more news like news likeId (its
     * channel and kind), titled title and a number: a list longer than a page.
     */
    protected void restartTheStandInWithMoreNews(String likeId, int count, String title) throws Exception {
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonArray news = data.getAsJsonObject("collections").getAsJsonArray("news");
        com.google.gson.JsonObject like = null;
        for (com.google.gson.JsonElement e : news) {
            like = likeId.equals(e.getAsJsonObject().get("id").getAsString()) ? e.getAsJsonObject() : like;
        }
        for (int i = 1; i <= count; i++) {
            com.google.gson.JsonObject item = like.deepCopy();
            item.remove("isTop");
            for (com.google.gson.JsonObject o : new com.google.gson.JsonObject[] {item, item.getAsJsonObject("articleBean")}) {
                o.addProperty("id", String.valueOf(5000 + i));
                o.addProperty("contentId", String.valueOf(5000 + i));
                for (String k : new String[] {"title", "shorttitle", "longTitle"}) {
                    o.addProperty(k, title + i);
                }
            }
            news.add(item);
        }
        restartTheStandInOn(data);
    }

    /** The stand-in's data, to be changed and handed to restartTheStandInOn. */
    protected static com.google.gson.JsonObject theStandInsData() throws java.io.IOException {
        return com.google.gson.JsonParser.parseString(
                java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/data.json"))).getAsJsonObject();
    }

    /** Starts the stand-in again on a copy of the data given. */
    protected void restartTheStandInOn(com.google.gson.JsonObject data) throws Exception {
        java.io.File copy = java.io.File.createTempFile("data", ".json");
        java.nio.file.Files.writeString(copy.toPath(), data.toString());
        stopTheStandIn();
        System.setProperty("newsserver.data", copy.getPath());
        try {
            pointTheAppAtTheStandIn();
        } finally {
            System.clearProperty("newsserver.data");
        }
    }

    /** Runs the main looper for about rounds x 25 ms, so that replies of background calls land. */
    protected static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Starts the activity with the intent, as Android would, and lets its first requests land. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(80);
        return activity;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collectTexts(view, into);
        return into;
    }

    private static void collectTexts(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The first view under view that shows exactly text, or null. */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view that shows text (or holds the view that does). */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Whether view, brought into sight as a user scrolls to it, stands whole on its screen with a
     * size (so that a tap reaches it).
     */
    protected static boolean onScreenAfterScroll(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /**
     * Swipes the list to its end as a user does: scrolled to its last row's end, a finger drags it up and
     * lets go; then the frames pass and what that asked of the server comes back.
     */
    protected static void swipeToTheEnd(androidx.recyclerview.widget.RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        list.scrollBy(0, 10 * list.getHeight()); // on to the end of that row, which may be taller than the list
        View layout = list; // the finger lands on the list's pull layout (an LRecyclerView is its own)
        while (!(layout instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout || layout instanceof com.github.jdsjlzx.recyclerview.LRecyclerView)) {
            layout = (View) layout.getParent();
        }
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 3 / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y - i * list.getHeight() / 20f, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        idle(40);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks the entry that says label in the list dialog shown last (such as the share panel). */
    /** The adapter's item count as a list keeps it from the insertions and removals it is told of. */
    protected static int[] cellsTold(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        int[] cells = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                cells[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                cells[0] += count;
            }
        });
        return cells;
    }

    protected static void pickEntry(String label) {
        android.widget.ListView entries = ((androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (label.equals(entries.getAdapter().getItem(i).toString())) {
                entries.performItemClick(entries.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("the panel offers no " + label);
    }
}
