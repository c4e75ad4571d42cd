/*
 * Requests of the recommendation service (personalised news, related news, articles of a hot
 * search, the hot-search list, labels), made synchronously with OkHttp as form posts of the
 * params' fields to the server set in AppConfig.serverUrl. The content lists come back as the
 * reply's JSON text; the hot-search and label calls as a Reply whose body() is that text. A
 * failed call gives null (or a Reply with a null body). Call them off the main thread.
 */
package uarrequest;

import android.util.Log;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.GetHotSearchListParams;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.Map;

import network.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NewsRequests {

    /** The reply of a request: its JSON text (null when the call failed) and HTTP code. */
    public static final class Reply {
        private final String body;
        private final int code;

        Reply(String body, int code) {
            this.body = body;
            this.code = code;
        }

        public String body() {
            return body;
        }

        public int code() {
            return code;
        }
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NewsRequests() {
    }

    public static String newsRecommend(GetNewsRecommmentDataParams params) {
        return post("recommend/personalizedContentList", params).body();
    }

    public static String relatedRecomList(GetRelatedRecomListParams params) {
        return post("recommend/relateContentList", params).body();
    }

    public static String articleListByHotSearch(GetArticleListByHotSearchParams params) {
        return post("recommend/getArticleListByHotSearch", params).body();
    }

    public static Reply hotSearchList(GetHotSearchListParams params) {
        return post("recommend/getHotSearchList", params);
    }

    public static Reply labelList(GetLabelListParams params) {
        return post("recommend/getLabelList", params);
    }

    private static Reply post(String path, BaseParam params) {
        String base = AppConfig.serverUrl.endsWith("/") ? AppConfig.serverUrl : AppConfig.serverUrl + "/";
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getMapNotNull().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(base + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = response.isSuccessful() && body != null ? body.string() : null;
            return new Reply(text, response.code());
        } catch (Exception e) {
            Log.w("NewsRequests", path + " failed", e);
            return new Reply(null, 0);
        }
    }
}
