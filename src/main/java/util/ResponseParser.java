/*
 * Turns the raw replies of the news, media and live APIs (a retrofit Response of a ResponseBody,
 * a ResponseBody, or the JSON text) into the app's typed replies with Gson. The server wraps its
 * payload as {"status"/"code", "msg"/"message", "data"}: the members of a "data" object are read
 * as the reply's own fields, a "data" array becomes its "list", and status and message stay those
 * of the envelope. JSON documents published as files (no status at all) count as served
 * (statusOK). The transport fields of the reply tell whether the call went through (_success),
 * its HTTP code and, when it failed, the error text. A failed or unreadable reply is returned as
 * an empty reply of the asked type, never null, and no exception leaves these methods.
 * A news detail is read into the part of NewsDetailResult that its content type uses: the article
 * detail (types 1 to 6 but 6, and 8 to 10), the topic detail (6), the news live (7), else the
 * comment list.
 */
package util;

import android.util.Log;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.ResponseBody;
import response.ReplyResponse;
import retrofit2.Response;

public final class ResponseParser {

    private static final String TAG = "ResponseParser";
    private static final Gson GSON = new Gson();

    private ResponseParser() {
    }

    // ---- news lists ----

    public static NewsContentResult parseNewsContent(Response<ResponseBody> response) {
        return parse(response, NewsContentResult.class);
    }

    public static NewsContentResult parseNewsContent(ResponseBody body) {
        return parse(body, NewsContentResult.class);
    }

    public static NewsContentResult parseNewsContent(String json) {
        return parseJson(json, true, 200, null, NewsContentResult.class);
    }

    /** A news list document (as the lists fetched with Rx map it). */
    public static NewsContentResult parse(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseNewsContentResult(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseNewsContentResult(Response<ResponseBody> response) {
        return parseNewsContent(response);
    }

    public static NewsContentResult parseRecommendNews(Response<ResponseBody> response) {
        return parse(response, NewsContentResult.class);
    }

    public static PopNewsBean parsePopNews(Response<ResponseBody> response) {
        return parse(response, PopNewsBean.class);
    }

    public static MediaBean parseMediaBean(Response<ResponseBody> response) {
        return parse(response, MediaBean.class);
    }

    // ---- news detail ----

    public static NewsDetailResult parseNewsDetail(Response<ResponseBody> response, int contentType) {
        NewsDetailResult result = new NewsDetailResult();
        String json = readBody(response, result);
        if (json == null) {
            return result;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            JsonObject data = unwrap(root);
            copyStatus(root, data, result);
            if (contentType == 6) {
                result.setTopicDetailResult(GSON.fromJson(data, TopicDetailResult.class));
            } else if (contentType == 7) {
                result.setLiveDetailResult(GSON.fromJson(data, NewsLiveBean.class));
            } else if (contentType <= 5 || (contentType >= 8 && contentType <= 10)) {
                result.setArticleDetailResult(GSON.fromJson(data, ArticleDetailResult.class));
            } else {
                result.setCommentListResult(GSON.fromJson(data, CommentListResult.class));
            }
        } catch (RuntimeException e) {
            fail(result, e);
        }
        return result;
    }

    /** The detail read from its published JSON document. */
    public static NewsDetailResult parseJsonNewsDetail(Response<ResponseBody> response, int contentType) {
        return parseNewsDetail(response, contentType);
    }

    // ---- live ----

    public static LiveReportListResult parseLiveReports(Response<ResponseBody> response) {
        return parse(response, LiveReportListResult.class);
    }

    public static LiveCommentListResult parseLiveComments(Response<ResponseBody> response) {
        return parse(response, LiveCommentListResult.class);
    }

    public static ADDetailResponse parseAdDetail(Response<ResponseBody> response) {
        return parse(response, ADDetailResponse.class);
    }

    public static ADListResponse parseAdList(Response<ResponseBody> response) {
        return parse(response, ADListResponse.class);
    }

    public static QueryFansRankResponse parseFansRank(Response<ResponseBody> response) {
        return parse(response, QueryFansRankResponse.class);
    }

    public static ShopListResponse parseShopList(Response<ResponseBody> response) {
        return parse(response, ShopListResponse.class);
    }

    public static GiftListResponse parseGiftList(Response<ResponseBody> response) {
        return parse(response, GiftListResponse.class);
    }

    // ---- app start ----

    public static SplashADResult parseSplashAd(Response<ResponseBody> response) {
        return parse(response, SplashADResult.class);
    }

    public static VersionUpdateResult parseVersionUpdate(Response<ResponseBody> response) {
        return parse(response, VersionUpdateResult.class);
    }

    // ---- the reading ----

    private static <T extends ReplyResponse> T parse(Response<ResponseBody> response, Class<T> type) {
        T empty = newInstance(type);
        String json = readBody(response, empty);
        if (json == null) {
            return empty;
        }
        return parseJson(json, true, response.code(), empty, type);
    }

    private static <T extends ReplyResponse> T parse(ResponseBody body, Class<T> type) {
        T empty = newInstance(type);
        if (body == null) {
            empty._response = "empty body";
            return empty;
        }
        try {
            return parseJson(body.string(), true, 200, empty, type);
        } catch (Exception e) {
            fail(empty, e);
            return empty;
        } finally {
            body.close();
        }
    }

    private static <T extends ReplyResponse> T parseJson(String json, boolean served, int code, T empty, Class<T> type) {
        if (empty == null) {
            empty = newInstance(type);
        }
        empty._responseCode = code;
        if (json == null || json.trim().isEmpty()) {
            empty._response = "empty body";
            return empty;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            JsonObject data = unwrap(root);
            T result = GSON.fromJson(data, type);
            if (result == null) {
                result = empty;
            }
            result._responseCode = code;
            copyStatus(root, data, result);
            result._success = served && result._success;
            return result;
        } catch (RuntimeException e) {
            fail(empty, e);
            return empty;
        }
    }

    /** Reads a retrofit response's body; null (with the failure noted on reply) when there is none. */
    private static String readBody(Response<ResponseBody> response, ReplyResponse reply) {
        if (response == null) {
            reply._response = "no response";
            return null;
        }
        reply._responseCode = response.code();
        try {
            if (!response.isSuccessful()) {
                ResponseBody error = response.errorBody();
                reply._response = error != null ? error.string() : response.message();
                return null;
            }
            ResponseBody body = response.body();
            if (body == null) {
                reply._response = "empty body";
                return null;
            }
            try {
                return body.string();
            } finally {
                body.close();
            }
        } catch (Exception e) {
            fail(reply, e);
            return null;
        }
    }

    /** The object whose members are the reply's fields: the envelope's "data", merged with its status. */
    private static JsonObject unwrap(JsonElement root) {
        JsonObject out = new JsonObject();
        if (root == null || root.isJsonNull()) {
            return out;
        }
        if (root.isJsonArray()) {
            out.add("list", root);
            return out;
        }
        if (!root.isJsonObject()) {
            return out;
        }
        JsonObject obj = root.getAsJsonObject();
        JsonElement data = obj.get("data");
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            if (!"data".equals(e.getKey()) || data == null || !(data.isJsonObject() || data.isJsonArray())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (!out.has(e.getKey()) || !isStatusKey(e.getKey())) {
                    out.add(e.getKey(), e.getValue());
                }
            }
        } else if (data != null && data.isJsonArray()) {
            out.add("list", data);
        }
        return out;
    }

    private static boolean isStatusKey(String key) {
        return "status".equals(key) || "code".equals(key) || "msg".equals(key) || "message".equals(key);
    }

    /**
     * Status and message of the envelope, also under their other spellings; a document without
     * any status is a published file and counts as served.
     */
    private static void copyStatus(JsonElement root, JsonObject data, ReplyResponse reply) {
        reply._success = true;
        reply._response = null;
        if (!(reply instanceof com.dravator.basic.common.base.BaseResponse)) {
            return;
        }
        com.dravator.basic.common.base.BaseResponse base = (com.dravator.basic.common.base.BaseResponse) reply;
        JsonObject obj = root != null && root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
        JsonElement status = obj.has("status") ? obj.get("status") : obj.get("code");
        JsonElement msg = obj.has("msg") ? obj.get("msg") : obj.get("message");
        if (status != null && status.isJsonPrimitive()) {
            try {
                base.status = status.getAsInt();
            } catch (RuntimeException e) {
                base.status = 0;
            }
        } else {
            base.statusOK();
        }
        if (msg != null && msg.isJsonPrimitive()) {
            base.msg = msg.getAsString();
        }
    }

    private static void fail(ReplyResponse reply, Exception e) {
        Log.w(TAG, "reply not readable", e);
        reply._success = false;
        reply._response = e.getMessage();
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no empty constructor in " + type.getName(), e);
        }
    }
}
