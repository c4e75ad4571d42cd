/*
 * Preloads the mini programs the site lists (by id) so they open faster later. The mini-program
 * runtime is not part of this build, so preload only writes the list to the log. Java callers
 * use Companion, as with a Kotlin companion object.
 */
package xi;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class MicroAppPreloader {

    public static final MicroAppPreloader Companion = new MicroAppPreloader();

    private MicroAppPreloader() {
    }

    public void preload(Context context, List<String> microAppIds) {
        Log.i("MicroAppPreloader", "no mini-program runtime in this build: " + microAppIds + " not preloaded");
    }
}
