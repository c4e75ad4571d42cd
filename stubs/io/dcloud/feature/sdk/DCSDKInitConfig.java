/* Stand-in for the uni-app mini-program runtime (DCloud uniMP SDK), which no registry serves: the
 * runtime's start-up settings, built by its Builder; the stand-in reads none. */
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {

    public static class Builder {
        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
