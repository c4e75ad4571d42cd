/*
 * What every base fragment offers its host: a chance to consume the back key. The host asks the
 * shown fragment first and handles back itself only when the fragment returns false.
 */
package ig;

public interface BaseFragmentView {

    /**
     * @return true when the fragment consumed the back key
     */
    boolean onBackPressed();
}
