/*
 * Turns JSON text into the app's beans and back with Gson (null when the text is empty or not
 * JSON of that shape), and reads a bean from a link: the link's query parameters (or, without
 * any, JSON written after the scheme) become the bean's fields.
 */
package json;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class JsonMapper {

    private static final Gson GSON = new Gson();

    private JsonMapper() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromUri(Uri uri, Class<T> type) {
        if (uri == null) {
            return null;
        }
        if (uri.isHierarchical() && !uri.getQueryParameterNames().isEmpty()) {
            JsonObject object = new JsonObject();
            for (String name : uri.getQueryParameterNames()) {
                object.addProperty(name, uri.getQueryParameter(name));
            }
            try {
                return GSON.fromJson(object, type);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                return null;
            }
        }
        String part = uri.getSchemeSpecificPart();
        if (part != null) {
            int start = part.indexOf('{');
            if (start >= 0) {
                return fromJson(part.substring(start), type);
            }
        }
        return null;
    }
}
