/*
 * The app on a phone of 360 x 740 dp, drawn with native graphics and walked by touch from the
 * start: each foot tab, the sign-in screen that the personal centre opens, a news row and the
 * share panel of the news it opens. On each screen every control that shows has a size, stands on
 * the screen (or in a view that scrolls), and a touch at its middle reaches it and not a view
 * that lies over it.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.me.activity.jxlogin.JxLoginActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends StandInTest {

    private static boolean scrolls(View view) {
        return view instanceof android.widget.ScrollView || view instanceof android.widget.HorizontalScrollView
                || view instanceof androidx.core.widget.NestedScrollView || view instanceof androidx.recyclerview.widget.RecyclerView
                || view instanceof android.widget.AbsListView || view instanceof androidx.viewpager.widget.ViewPager;
    }

    private static String name(View view) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        return view.getClass().getSimpleName() + " " + id + " " + texts(view);
    }

    /** The visible, enabled controls under view that a user could tap, and whether each stands in a scrolling view. */
    private static void controls(View view, boolean inScroll, List<View> into, List<Boolean> scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // a list's footer shows nothing (and has no size) until the list loads more or fails
        if (view.hasOnClickListeners() && view.isClickable() && view.isEnabled() && !(view instanceof com.github.jdsjlzx.view.LoadingFooter)) {
            into.add(view);
            scrolled.add(inScroll);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), inScroll || scrolls(view), into, scrolled);
            }
        }
    }

    /** A finger laid on the middle of the control's shown part: whether the control takes it (and not a view over it). */
    private static boolean reachedByTouch(View window, View control, Rect shown) throws Exception {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        window.dispatchTouchEvent(press);
        boolean reached = false;
        java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        for (Object target = first.get(window); target != null && !reached; ) {
            java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            View taker = (View) child.get(target);
            reached = taker == control;
            target = taker instanceof ViewGroup ? first.get(taker) : null;
        }
        MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0);
        window.dispatchTouchEvent(lift);
        press.recycle();
        lift.recycle();
        return reached;
    }

    /** Notes each control under root in its window that has no size, stands off the screen (unless it scrolls) or a touch misses. */
    private static void checkControls(View root, String where, List<String> faults) throws Exception {
        List<View> all = new ArrayList<>();
        List<Boolean> scrolled = new ArrayList<>();
        controls(root, false, all, scrolled);
        assertTrue(where + " shows controls", !all.isEmpty());
        View window = root.getRootView();
        int width = window.getWidth(), height = window.getHeight();
        for (int i = 0; i < all.size(); i++) {
            View control = all.get(i);
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(where + ": " + name(control) + " is 0 px");
                continue;
            }
            Rect shown = new Rect();
            boolean inSight = control.getGlobalVisibleRect(shown) && shown.intersect(0, 0, width, height);
            if (scrolled.get(i) && !inSight) {
                continue; // scrolled out of sight: a swipe brings it
            }
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            if (!scrolled.get(i) && (at[0] < 0 || at[1] < 0 || at[0] + control.getWidth() > width || at[1] + control.getHeight() > height)) {
                faults.add(where + ": " + name(control) + " is off the screen at " + at[0] + "," + at[1]);
            } else if (!reachedByTouch(window, control, shown)) {
                faults.add(where + ": " + name(control) + " is not reached by a touch");
            }
        }
    }

    /** Touches the middle of the view as a finger does, then lets what it started run. */
    private static void touch(Activity screen, View view) throws InterruptedException {
        Rect shown = new Rect();
        assertTrue(name(view) + " shows", view.getGlobalVisibleRect(shown));
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(60);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " starts", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle(60);
        return screen;
    }

    @Test
    public void everyControlFromTheStartHasASizeStandsOnTheScreenAndTakesATouch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle(40);
        MainActivity main = open(splash, MainActivity.class);
        idle(40);

        List<String> faults = new ArrayList<>();
        View signIn = null;
        for (int i = 0; i < main.footList.size(); i++) {
            String tab = main.footList.get(i).getName();
            touch(main, findText(main.magicIndicatorMain, tab));
            assertEquals(tab + " by touch", i, main.viewPagerMain.getCurrentItem());
            View page = main.mainPagerAdapter.getFragment(i).getView();
            checkControls(page, tab, faults);
            List<View> all = new ArrayList<>();
            controls(page, false, all, new ArrayList<>());
            for (View control : all) {
                if (signIn == null && control.getGlobalVisibleRect(new Rect())) {
                    touch(main, control);
                    Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
                    signIn = next != null && JxLoginActivity.class.getName().equals(next.getComponent().getClassName()) ? control : null;
                    if (signIn == null) {
                        Shadows.shadowOf(main).clearNextStartedActivities();
                    }
                }
            }
        }
        assertNotNull("an entry of a tab opens the sign-in", signIn);
        JxLoginActivity login = open(main, JxLoginActivity.class);
        checkControls(login.getWindow().getDecorView(), "sign-in", faults);

        touch(main, findText(main.magicIndicatorMain, main.footList.get(0).getName()));
        View row = findText(main.mainPagerAdapter.getFragment(0).getView(), "全市秋粮收购进度过半");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        touch(main, row);
        NewsDetailActivity news = open(main, NewsDetailActivity.class);
        checkControls(news.getWindow().getDecorView(), "news", faults);

        touch(news, news.shareBtn);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the share panel shows", panel != null && panel.isShowing());
        checkControls(panel.getWindow().getDecorView(), "share panel", faults);
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
