/*
 * Shared state of where the user is in the topic pages, read when a content page builds its
 * statistics page info: the topic last opened from a topic list (lastClickedId), the news last
 * tapped inside a topic (clickedNewsId), the parent id a topic detail page passes on to the pages
 * it opens (currentParentId, parentId) and the topic being shown (currentTopic, cleared when an
 * activity goes away). The *_PARENT_ID constants are the fixed parent ids of content pages that
 * are not opened from a topic: plain content pages, topic pages themselves and radio/TV programs.
 * CACHE_DIR is the app's cache directory, where temporary pictures (such as a cut video cover)
 * are written.
 */
package tracking;

import com.blankj.utilcode.util.Utils;

public final class TopicTrackingState {

    public static final String PAGE_PARENT_ID = "page";
    public static final String TOPIC_PARENT_ID = "topic";
    public static final String RFT_PARENT_ID = "rft";

    public static final String CACHE_DIR = Utils.getApp().getCacheDir().getAbsolutePath();

    /** Id of the topic last opened from a topic list. */
    public static String lastClickedId = "";
    /** Id of the news last tapped inside a topic. */
    public static String clickedNewsId = "";
    /** Parent id a topic detail page hands to the pages opened from it. */
    public static String currentParentId = "";
    /** Parent id of a content page opened from a topic entry list. */
    public static String parentId = "";
    /** The topic being shown; "" when none. */
    public static String currentTopic = "";

    private TopicTrackingState() {
    }
}
