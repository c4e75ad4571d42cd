/* Stand-in for the uni-app mini-program runtime (DCloud uniMP SDK), which no registry serves: told
 * when the runtime has started (or failed to). */
package io.dcloud.feature.sdk;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
