/*
 * The services hall against the server stand-in: the serve tab's service list shows the
 * service groups the server lists, each with its services, and tapping a service opens it in the
 * app's web page; the government services page reloads on each pull and ends it.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Robolectric tests of the service screens, checked against the services the local server lists.
 * Fragments are built through ARouter routes, hosted in a bare AppCompatActivity, and given time
 * to load. Activities are started from an Intent. A tapped service is followed to the Intent it
 * starts, and the web_bean extra is read from it to check the URL. The government page's refresh
 * layout must return to None after a swipe to the end and after each of three pulls.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesHallTest extends StandInTest {

    @Test
    public void theServeTabListsServiceGroupsAndOpensTheTappedService() throws Exception {
        // The route builds the fragment without starting anything, and tabName is handed to it as
        // an argument.
        Fragment hall = (Fragment) ARouter.getInstance().build("/main/serviceListFragment")
                .withString("tabName", "服务").navigation();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        // idle(100) gives about 2.5 s of looper runs for the groups and their services to arrive.
        idle(100);

        List<String> shown = texts(hall.getView());
        assertTrue(shown.toString(), shown.contains("便民服务"));
        assertTrue(shown.toString(), shown.contains("公积金查询"));

        tapText(hall.getView(), "公积金查询");
        // The service may be started from the host activity or from the application context, so
        // both shadows are checked in that order.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the service opens", next);
        WebBean page = next.getParcelableExtra("web_bean");
        // The web page is given the service's URL from the server's data.
        assertEquals(server.url() + "h5/gjj", page.getUrl());
    }

    @Test
    public void theHotServicesScreenShowsItsTitleBesideItsList() throws Exception {
        // start runs idle(80) itself, and the extra idle waits for the hot services list.
        com.dravator.basic.main.activity.ServiceActivity screen = start(
                com.dravator.basic.main.activity.ServiceActivity.class, new Intent());
        idle(100);

        android.widget.TextView title = screen.findViewById(R.id.tv_title);
        assertEquals("热门服务", title.getText().toString());
        // A height above zero means the title was laid out beside the list and not squeezed out of
        // it.
        assertTrue("the title shows", title.isShown() && title.getHeight() > 0);
        assertTrue(texts(screen.findViewById(R.id.fl_content)).toString(),
                texts(screen.findViewById(R.id.fl_content)).contains("公积金查询"));
    }

    @Test
    public void theHotServicesScreenKeepsItsListWhenItTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<com.dravator.basic.main.activity.ServiceActivity> screen =
                Robolectric.buildActivity(com.dravator.basic.main.activity.ServiceActivity.class, new Intent()).setup();
        idle(100);

        // recreate destroys the activity and builds it again as a turn of the screen would, so the
        // list has to come back without a new tap.
        screen.recreate();
        idle(100);
        assertTrue(texts(screen.get().findViewById(R.id.fl_content)).toString(),
                texts(screen.get().findViewById(R.id.fl_content)).contains("公积金查询"));
    }

    @Test
    public void theGovernmentServicesPageShowsItsBannerEndsEachSwipeAndPullAndOpensAService() throws Exception {
        Fragment hall = (Fragment) ARouter.getInstance().build("/main/GovernmentServiceFragment")
                .withString("tabName", "政务").navigation();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        idle(100);

        List<String> shown = texts(hall.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("公积金查询", "社保查询")));
        // The refresh layout is taken as the parent of the page's nest_scroll_view.
        com.scwang.smart.refresh.layout.SmartRefreshLayout list = (com.scwang.smart.refresh.layout.SmartRefreshLayout)
                hall.getView().findViewById(R.id.nest_scroll_view).getParent();
        // The swipe up goes to the fragment's recyclerView, whose pull layout is found by
        // swipeToTheEnd.
        swipeToTheEnd(((app.torvilix.GovernmentServiceFragment) hall).recyclerView);
        assertEquals("the swipe up ends", com.scwang.smart.refresh.layout.constant.RefreshState.None, list.getState());
        // Three pulls in a row, each of which must end before the next one starts.
        for (int i = 0; i < 3; i++) {
            CommunityTest.pull(list);
            assertEquals("pull " + (i + 1) + " ends", com.scwang.smart.refresh.layout.constant.RefreshState.None, list.getState());
        }
        // 社保查询 is tapped after the pulls, so the list reloaded by them still opens the right page.
        tapText(hall.getView(), "社保查询");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the service opens", next);
        assertEquals(server.url() + "h5/sb", ((WebBean) next.getParcelableExtra("web_bean")).getUrl());
    }
}
