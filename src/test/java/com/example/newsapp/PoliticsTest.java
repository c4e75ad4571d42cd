/*
 * Politics Q&A against the server stand-in: the politics home with its banner, ranking
 * and open questions, the lists by type and their "more" page, asking a question,
 * an answer with its satisfaction button, the common questions, my questions and the
 * department ranking and the question search.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.ServicePoliticActivity;
import com.dravator.module_politics.activity.MyPoliticsActivity;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.activity.PoliticDetailActivity;
import com.dravator.module_politics.activity.PoliticMoreActivity;
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity;
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity;
import com.dravator.module_politics.activity.PoliticsRankListActivity;
import com.dravator.module_politics.fragment.NewPoliticFragment;
import com.dravator.module_politics.fragment.PoliticFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.user.UserManager;

/**
 * Runs every test under Robolectric on the JVM. The helpers called without a receiver (server,
 * start, idle, texts, tapText, swipeToTheEnd, theStandInsData, restartTheStandInOn) are inherited
 * from StandInTest, so the tests here only drive screens and read what they show.
 */
@RunWith(RobolectricTestRunner.class)
public class PoliticsTest extends StandInTest {

    @After
    public void signOut() {
        // Resets the user that signIn sets after each test, so the next test starts from the same
        // state whichever order JUnit runs them in.
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Signs in the stand-in's user 1, as a finished log-in leaves the app. */
    private static void signIn() {
        UserInfoBean user = new UserInfoBean();
        // Both the id and the us field get "1", so whichever of the two a request sends, it names
        // the same user.
        user.setId("1");
        user.setUs("1");
        user.setPhone("13800000001");
        user.setUsername("张三");
        UserManager.getInstance().updateUserInfo(user);
    }

    /** Shows the routed fragment in a plain activity, as a parent screen would, and lets it load. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        // setup() runs create, start, postCreate, resume and visible, so the fragment is added to
        // a resumed activity with a window.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once rather than in a posted transaction, so its view
        // exists before idle and the caller's reads. android.R.id.content makes it fill the
        // activity.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(80);
        return activity;
    }

    /**
     * An explicit intent for one of the app's screens. It is built on the application context, so
     * it does not depend on any started activity.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static View root(android.app.Activity activity) {
        // The decor view is the root of the whole window, so text searches from it also see bars
        // and headers outside the content view.
        return activity.getWindow().getDecorView();
    }

    /** Lets a frame pass (layout of lists whose data just arrived), as before a user's tap. */
    private static void settle() {
        // Moves the main looper's clock one second ahead and runs every message posted for that
        // span, delayed layout passes included.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void politicsHomeShowsBannerRankingAndOpenQuestions() throws Exception {
        signIn();
        // The fragment comes from its ARouter path, as the app gets it, so the route registration
        // is checked too. The cast fails if the path maps to another class.
        NewPoliticFragment home = (NewPoliticFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
        AppCompatActivity activity = host(home);

        // texts collects the strings shown under the fragment's view. The two entries checked are
        // a ranking department and an open question from the server's data.
        List<String> shown = texts(home.getView());
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        assertTrue("ranking: " + shown, shown.contains("生态环境局"));
        assertTrue("open questions: " + shown, shown.contains("小区门口路灯不亮"));

        // The add button first has to reveal ivPoliticConsult. The visibility check after the
        // short idle makes sure the following click lands on a shown button.
        home.ivPoliticAdd.performClick();
        idle(2);
        assertEquals(View.VISIBLE, home.ivPoliticConsult.getVisibility());
        home.ivPoliticConsult.performClick();
        idle(10);
        // This start is read from the hosting activity's shadow, because the consult button starts
        // the screen from that activity.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PoliticAddQaActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so if the extra is missing this check fails instead of
        // passing by accident.
        assertEquals(1, next.getIntExtra(PoliticAddQaActivity.EXTRA_TYPE, 0));

        tapText(home.getView(), "小区门口路灯不亮");
        // The question row's tap is recorded on the application's shadow rather than the
        // activity's, which is why the next intent is taken from there.
        next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PoliticDetailActivity.class.getName(), next.getComponent().getClassName());
        // 501 is that question's id in the server's data. The answer test below opens the same id
        // directly.
        assertEquals("501", next.getStringExtra("contentId"));
    }

    /** The stand-in starts again with 22 more copies of its first question, "路灯报修之1" to "路灯报修之22". */
    private void restartTheStandInWithTwentyTwoMoreQuestions() throws Exception {
        // The copies are added to this JSON tree. Nothing changes on the server until
        // restartTheStandInOn hands it the tree.
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonArray questions = data.getAsJsonObject("collections").getAsJsonArray("questions");
        for (int i = 1; i <= 22; i++) {
            // deepCopy keeps every other field of the first question, so each copy falls into the
            // same lists as the original. Only the ids and the title differ.
            com.google.gson.JsonObject question = questions.get(0).getAsJsonObject().deepCopy();
            // i runs from 1 to 22, giving ids 5501 to 5522. id and qaId are kept equal, so a
            // lookup by either finds the copy.
            question.addProperty("id", String.valueOf(5500 + i));
            question.addProperty("qaId", String.valueOf(5500 + i));
            question.addProperty("title", "路灯报修之" + i);
            questions.add(question);
        }
        restartTheStandInOn(data);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void theOpenQuestionsPageOnAfterAPullOnThePoliticsHome() throws Exception {
        restartTheStandInWithTwentyTwoMoreQuestions(); // 24 open questions of the first page's type: three pages
        NewPoliticFragment home = (NewPoliticFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
        host(home);
        // Of the list fragments the home holds as children, only the resumed one is taken.
        // findFirst().get() throws if none is resumed yet.
        com.dravator.module_politics.fragment.NewPoliticListFragment open =
                (com.dravator.module_politics.fragment.NewPoliticListFragment) home.getChildFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof com.dravator.module_politics.fragment.NewPoliticListFragment && f.isResumed()).findFirst().get();

        for (int round = 0; round < 2; round++) { // before and after the pull
            // The first page is already loaded and each swipe to the end asks for the next. With
            // pages of 10 the list grows 10, 20, 24, and the third swipe finds nothing more.
            for (int i = 0; i < 3; i++) {
                swipeToTheEnd(open.recyclerView);
            }
            assertEquals(24, open.adapter.getDataList().size());
            // Scrolls back to the top and lets the scroll settle for half a second before the
            // pull, so the pull starts from the top of the list.
            open.recyclerView.scrollToPosition(0);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            CommunityTest.pull(home.refreshLayout);
            // A pull loads from page one again, so the list drops to a single page of 10. The
            // second round shows that paging works again after the pull.
            assertEquals(10, open.adapter.getDataList().size());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aPullOnThePoliticsHomeEndsWhenTheRankingCannotBeFetched() throws Exception {
        NewPoliticFragment home = (NewPoliticFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
        host(home);
        server.stop(); // the network drops
        CommunityTest.pull(home.refreshLayout);
        // State None means the pull ended once the ranking request failed, instead of staying in
        // its refreshing state.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, home.refreshLayout.getState());
    }

    @Test
    public void politicsByTypeShowsTheTypesAndMoreOpensTheFullList() throws Exception {
        // settle lets the type tabs lay out after start before their texts are read.
        ServicePoliticActivity byType = start(ServicePoliticActivity.class, intent(ServicePoliticActivity.class));
        settle();
        List<String> shown = texts(root(byType));
        // containsAll accepts the four kinds and the consult list's heading in any order.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("咨询", "投诉", "建议", "书记信箱", "咨询列表")));

        // the consult page's "more" link, as PoliticFragment.consultMoreClick opens it
        Intent more = new Intent(intent(PoliticMoreActivity.class));
        // Both extras are 1, as the consult page passes them. The question checked is one of that
        // type in the server's data.
        more.putExtra(PoliticMoreActivity.CONTENT_TYPE, 1);
        more.putExtra(PoliticMoreActivity.POLITIC_TYPE, 1);
        PoliticMoreActivity moreScreen = start(PoliticMoreActivity.class, more);
        settle();
        shown = texts(root(moreScreen));
        assertTrue(shown.toString(), shown.contains("公交站台缺少遮雨棚"));
    }

    @Test
    public void askingAQuestionKeepsItOnTheServer() throws Exception {
        signIn();
        Intent ask = intent(PoliticAddQaActivity.class);
        ask.putExtra(PoliticAddQaActivity.EXTRA_TYPE, PoliticAddQaActivity.TYPE_CONSULT);
        PoliticAddQaActivity screen = start(PoliticAddQaActivity.class, ask);

        // Opens the department picker. The idle lets the department list load before OK accepts
        // the current choice.
        tapText(root(screen), "选择部门");
        idle(20);
        tapText(root(screen), "OK");
        assertEquals("城市管理局", screen.tvUnitSelected.getText().toString());
        screen.etTitle.setText("夜间施工噪音扰民");
        screen.etContent.setText("附近工地每晚十一点后仍在施工，噪音很大，影响休息，请尽快处理。");
        screen.etName.setText("张三");
        screen.etPhone.setText("13800000001");
        // idle(40) gives the submit request time to answer before the screen's state is checked.
        screen.rightTv.performClick();
        idle(40);

        PoliticsQuestionSearchActivity search = start(PoliticsQuestionSearchActivity.class, intent(PoliticsQuestionSearchActivity.class));
        // If the check fails, the message prints the latest toast, which shows what the screen
        // reported instead of finishing.
        assertTrue("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        List<String> titles = searchFor(search, "夜间施工");
        assertTrue(titles.toString(), titles.contains("夜间施工噪音扰民"));

        // 我的问政 lists it with the department it was filed with
        MyPoliticsActivity mine = start(MyPoliticsActivity.class, intent(MyPoliticsActivity.class));
        settle();
        List<String> shown = texts(root(mine));
        // The row's next shown text is its department line. endsWith allows a label in front of
        // the department name.
        int row = shown.indexOf("夜间施工噪音扰民");
        assertTrue(shown.toString(), row >= 0 && shown.get(row + 1).endsWith("城市管理局"));
    }

    @Test
    public void deletingAPictureFromAFullQuestionGridTellsTheListItsAddCellIsBack() throws Exception {
        signIn();
        Intent ask = intent(PoliticAddQaActivity.class);
        ask.putExtra(PoliticAddQaActivity.EXTRA_TYPE, PoliticAddQaActivity.TYPE_CONSULT);
        PoliticAddQaActivity screen = start(PoliticAddQaActivity.class, ask);
        // MAX_IMAGE_COUNT pictures fill the grid, so it has no add cell until one of them is
        // deleted.
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < PoliticAddQaActivity.MAX_IMAGE_COUNT; i++) {
            picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia("/sdcard/question" + i + ".jpg", 1, "image/jpeg"));
        }
        // The pictures are delivered straight to onActivityResult under request code 188, as the
        // picker would return them.
        screen.onActivityResult(188, android.app.Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        idle(2);
        // cells is read back after the delete below, so it holds what the adapter told its list
        // during that deletion.
        int[] cells = cellsTold(screen.mediaAdapter);

        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.dravator.basic.subscribe.R.id.iv_media_delete).performClick();
        // After one deletion the grid holds MAX_IMAGE_COUNT - 1 pictures plus the add cell again.
        // The count the list was told must match the adapter's count, or the list shows a
        // different number of cells.
        assertEquals(screen.mediaAdapter.getItemCount(), cells[0]);
    }

    @Test
    public void answerShowsRepliesAndSatisfiedIsRecorded() throws Exception {
        signIn();
        Intent open = intent(PoliticDetailActivity.class);
        open.putExtra("contentId", "501");
        PoliticDetailActivity detail = start(PoliticDetailActivity.class, open);
        List<String> shown = texts(root(detail));
        assertTrue(shown.toString(), shown.contains("小区门口路灯不亮"));

        // iv_praise is the satisfaction button. It has to start enabled for the click to count.
        View satisfied = detail.findViewById(com.dravator.module_politics.R.id.iv_praise);
        assertTrue(satisfied.isEnabled());
        satisfied.performClick();
        idle(40);
        // a failed request gives the button back (handleError); a recorded one keeps it disabled
        assertTrue(!satisfied.isEnabled());

        // A new detail screen for the same id reads the rating back from the server, so the button
        // staying disabled shows the rating was stored, not just set on the first screen.
        PoliticDetailActivity again = start(PoliticDetailActivity.class, open);
        assertTrue("the rating is kept", !again.findViewById(com.dravator.module_politics.R.id.iv_praise).isEnabled());
    }

    @Test
    public void anOpenAnswerPageGivenAnotherQuestionShowsThatQuestion() throws Exception {
        // The controller keeps the activity alive, so the second intent reaches the same instance
        // through onNewIntent.
        org.robolectric.android.controller.ActivityController<PoliticDetailActivity> detail = Robolectric.buildActivity(
                PoliticDetailActivity.class, intent(PoliticDetailActivity.class).putExtra("contentId", "501")).setup();
        idle(80);
        detail.newIntent(intent(PoliticDetailActivity.class).putExtra("contentId", "502"));
        idle(80);
        List<String> shown = texts(root(detail.get()));
        // Both conditions are needed: the new question shows and the old one is gone, so the page
        // was replaced rather than added to.
        assertTrue(shown.toString(), shown.contains("公交站台缺少遮雨棚") && !shown.contains("小区门口路灯不亮"));
    }

    @Test
    public void aPoliticsTabMadeByNewInstanceShowsItsTypesQuestions() throws Exception {
        // newInstance is given the consult kind directly, without a route. 热门咨询 is the section
        // heading and the question is one of that kind.
        PoliticFragment consult = PoliticFragment.newInstance(PoliticFragment.TYPE_CONSULT);
        host(consult);
        List<String> shown = texts(consult.getView());
        assertTrue(shown.toString(), shown.contains("热门咨询") && shown.contains("公交站台缺少遮雨棚"));
    }

    @Test
    public void commonQuestionsListOpensAQuestionsPage() throws Exception {
        Intent open = intent(PoliticsCommonQuestionsActivity.class);
        // type 1 picks which list of common questions loads. The question asserted belongs to it.
        open.putExtra("type", 1);
        PoliticsCommonQuestionsActivity screen = start(PoliticsCommonQuestionsActivity.class, open);
        settle();
        List<String> shown = texts(root(screen));
        assertTrue(shown.toString(), shown.contains("小区门口路灯不亮"));

        tapText(root(screen), "小区门口路灯不亮");
        idle(10);
        // Only that some screen starts is checked, not which one.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aCommonQuestionsLoadMoreThatFailsEnds() throws Exception {
        restartTheStandInWithTwentyTwoMoreQuestions(); // more than the first page of 20
        Intent open = intent(PoliticsCommonQuestionsActivity.class);
        open.putExtra("type", 1);
        PoliticsCommonQuestionsActivity screen = start(PoliticsCommonQuestionsActivity.class, open);
        settle();
        server.stop(); // the network drops before the next page
        swipeToTheEnd(screen.rlQuestions);
        // State None means the load-more ended after the failed page, instead of staying in its
        // loading state.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, screen.refreshLayout.getState());
    }

    @Test
    public void myQuestionsAndTheDepartmentRanking() throws Exception {
        signIn();
        // the politics page opens it with no kind: my questions of every kind
        MyPoliticsActivity mine = start(MyPoliticsActivity.class, intent(MyPoliticsActivity.class));
        settle();
        List<String> shown = texts(root(mine));
        // Matching on the joined string also finds titles shown inside longer texts.
        assertTrue(shown.toString(), shown.toString().contains("小区门口路灯不亮") && shown.toString().contains("建议增设社区健身器材"));

        PoliticsRankListActivity rank = start(PoliticsRankListActivity.class, intent(PoliticsRankListActivity.class));
        settle();
        shown = texts(root(rank));
        // 生态环境局 is the department the home test also finds at the top of its ranking.
        assertTrue(shown.toString(), shown.toString().contains("生态环境局"));
    }

    @Test
    public void searchingAKeywordListsMatchingQuestions() throws Exception {
        PoliticsQuestionSearchActivity search = start(PoliticsQuestionSearchActivity.class, intent(PoliticsQuestionSearchActivity.class));
        List<String> titles = searchFor(search, "公交");
        assertTrue(titles.toString(), titles.contains("公交站台缺少遮雨棚"));
        // The title that does not match must be absent, which shows the results are filtered
        // rather than listing every question.
        assertTrue(titles.toString(), !titles.contains("小区门口路灯不亮"));
    }

    /** Types the keyword into the search box and presses the keyboard's search key. */
    private static List<String> searchFor(AppCompatActivity search, String key) throws InterruptedException {
        // findEdit returns the first EditText in depth-first order, so the search box has to come
        // before any other field in the screen's tree.
        EditText box = findEdit(root(search));
        box.setText(key);
        // onEditorAction with IME_ACTION_SEARCH calls the box's editor-action listener, as the
        // keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(40);
        List<String> shown = texts(root(search));
        // The box itself shows the keyword, so that entry is removed. List.remove(Object) drops
        // only the first match, so a result whose text equals the keyword would stay.
        shown.remove(key);
        return shown;
    }

    /**
     * Depth-first search over the view tree. It returns null when no EditText exists under view.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
