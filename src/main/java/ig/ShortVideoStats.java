/*
 * An entry of the local search page's source list (services and channels): it travels in a
 * Bundle (Parcelable) and is matched against the keyword by its name.
 */
package ig;

import android.os.Parcelable;

public interface ShortVideoStats extends Parcelable {

    String getName();
}
