/*
 * Turns the server's JSON replies into the app's response classes, and request bodies into JSON,
 * with Gson. A reply parsed from a body (Retrofit converts only the bodies of 2xx answers) is a
 * call that went through: its transport part (ReplyResponse._success, _responseCode) says so, so
 * that isSuccess then rests on the server's own status.
 */
package converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import response.ReplyResponse;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ResponseConverterFactory {

    private ResponseConverterFactory() {
    }

    public static Converter.Factory create() {
        final GsonConverterFactory gson = GsonConverterFactory.create();
        return new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                final Converter<ResponseBody, ?> parse = gson.responseBodyConverter(type, annotations, retrofit);
                return new Converter<ResponseBody, Object>() {
                    @Override
                    public Object convert(ResponseBody body) throws IOException {
                        Object reply = parse.convert(body);
                        if (reply instanceof ReplyResponse) {
                            ((ReplyResponse) reply)._success = true;
                            ((ReplyResponse) reply)._responseCode = 200;
                        }
                        return reply;
                    }
                };
            }

            @Override
            public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                  Annotation[] methodAnnotations, Retrofit retrofit) {
                return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            }
        };
    }
}
