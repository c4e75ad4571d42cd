/*
 * Turns the server's JSON replies into the app's response classes, and request bodies into JSON,
 * with Gson.
 */
package converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ResponseConverterFactory {

    private ResponseConverterFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
