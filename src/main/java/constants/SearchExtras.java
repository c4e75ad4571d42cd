/*
 * Extra keys of the search screens.
 */
package constants;

public final class SearchExtras {

    /** The media account whose contents are searched. */
    public static final String EXTRA_MEDIA_ID = "mediaId";

    private SearchExtras() {
    }
}
