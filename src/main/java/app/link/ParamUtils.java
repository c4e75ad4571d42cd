/*
 * Splits the parameter part of an in-app link ("key=value&key2=value2", the text after '?') into
 * a map. Each pair is cut at its first '=', so values may contain '=' (and JSON such as
 * search={"keyWord":"搜索"}); a pair without '=' maps the key to "". Percent escapes are decoded
 * and '+' is kept as it is. Later duplicates replace earlier ones; a null or empty text gives an
 * empty map, so lookups of missing keys return null.
 */
package app.link;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamUtils {

    private ParamUtils() {
    }

    public static Map<String, String> parseParams(String params) {
        Map<String, String> result = new LinkedHashMap<>();
        if (TextUtils.isEmpty(params)) {
            return result;
        }
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                result.put(Uri.decode(key), Uri.decode(value));
            }
        }
        return result;
    }
}
