/*
 * What the view-binding base fragments offer their host: a chance to consume the back key (true
 * when consumed; the host then does nothing more).
 */
package po;

public interface BindingFragmentView {

    boolean onBackPressed();
}
