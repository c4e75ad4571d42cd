/*
 * The app's settings written in its manifest (SDK keys such as QQ_APPID, ad slots): the value of
 * the <meta-data> entry as text, "" when there is none (read through bh.ManifestConfig).
 */
package common;

import bh.ManifestConfig;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public static String getValue(String key) {
        return ManifestConfig.getValue(key);
    }
}
