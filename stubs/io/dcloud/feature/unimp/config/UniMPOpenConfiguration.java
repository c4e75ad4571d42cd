/* Stand-in for the uni-app mini-program runtime (DCloud uniMP SDK), which no registry serves: how a
 * program is opened; redirectPath is the page (with its query) to open instead of the home page. */
package io.dcloud.feature.unimp.config;

public class UniMPOpenConfiguration {
    public String redirectPath;
}
