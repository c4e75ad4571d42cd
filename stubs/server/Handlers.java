/*
 * Stand-in for the app's news server: the few generic handlers that answer every route, driven by
 * the data file. A route is "handler arguments" (see data.json "routes"):
 *   list COLL KEY      a page of the collection, filtered by the request's parameters, under KEY
 *                      ("data.list" nests); COLL@SET lists the items the user marked (collect...),
 *                      COLL@SET:FIELD those whose FIELD the user marked (posts of followed
 *                      writers), COLL@mine the caller's own items (those of a user whose isShow is 0
 *                      only to that user, the loginUserId), COLL@to:OWN other users' items on the
 *                      caller's items of OWN (comments received on my posts); a fourth argument
 *                      P=F lets the request's parameter P filter the items' field F (O.F a field
 *                      of the items' nested object O; a comment
 *                      list asked by id=contentId), even before any item has F; F<P / F>P keeps
 *                      the items whose time F is before / after the millis in P, F~P those in the
 *                      month of the date in P; F:V keeps the items whose field F is V (or one of V|W)
 *                      (the kind of item the route lists)
 *   detail COLL KEY    one item looked up by the id parameters (KEY "-" = its fields at top level;
 *                      COLL@mine the caller's own newest item; COLL,COLL2 the first that holds it);
 *                      P=F as for list (a topic asked by topicId=id)
 *   children COLL FIELD KEY   the nested list FIELD of one item (a channel's sub-channels)
 *   doc PATH           a document of the data file ("docs"), e.g. site info, client template
 *   page PATH          a web page (HTML) of the document PATH's title and text, "{name}" taking
 *                      the request's parameter of that name (the mall's pages, customer service);
 *                      page PATH COLL also the field of that name of the item of COLL asked
 *                      (a path PATH/ID with no route of its own asks for item ID: h5/leader/ID)
 *   add COLL           keeps a new item (comment, post, question, sign-up...) built from the params
 *                      (add COLL KEY also gives the new item under KEY; add COLL [KEY] F:V sets its field
 *                      F to V, the kind the route keeps: a news, media or circle comment); data "templates"
 *                      COLL adds the fields the new items of COLL carry, "{name}" taking the new item's
 *                      field or the request's parameter of that name, "{obj.field}" a field of a posted
 *                      object, "{coll:name.field}" the field of the item of coll that name names (a
 *                      question's department); a comment keeps the title of the item it is about;
 *                      a post that names an existing post's id changes that post (an edit)
 *   edit COLL          changes an item's fields;  delete COLL  removes an item (object.success)
 *   mark SET COLL      praise, collect, follow, booking of an item (unmark SET COLL takes it back;
 *                      mediaCollect: a media content collected, listed apart from the news collected);
 *                      mark SET COLL P takes it back when the request's parameter P is 0, P=V when it is V
 *   stat COLL FIELD    the number of items of the collection, and of each value of FIELD
 *   count              read/share/play counters;  points  points for an action (data "points")
 *   invites            the caller's invitations: the users who entered its code, and their points
 *   upload             the stored files (their ids and URLs on this server, comma-joined; a post's
 *                      fileIds names them);  ok  an accepted report;  time  the clock
 *                      (a file posted, to upload or with an item added, is served at its URL: files/ID-NAME)
 *   oss                where the files named in fileNames go in object storage (data "docs" oss:
 *                      endpoint and object prefix): an object name and a file URL for each; the
 *                      server keeps what is PUT to a file URL and gives it back
 *   guide COLL         a channel's programme guide for the day dateTime: the channel's daily slots
 *                      in COLL ("start"/"end" times of day) as startTime/endTime on that day
 *   login, logout, register, sms, verify, password, profile, me   the user account stand-ins
 *   link join|leave|info   a show-live's link-mic: the caller linked or unlinked; the live's channel
 *                      and linked users
 *   gift               a gift sent in a live (presentId, presentNum, contentId): its price in coins
 *                      comes off the caller's balance (refused when short) and the gift is kept
 *                      among the live's gifts (data "gifts"), which the fans rank lists
 *   pay                payments are never made: always answered as failed/unpaid
 *   chat               a radio/TV room's user config (the document of the path with the chat user,
 *                      and the chat socket's address for channelType 3, see ChatSocket)
 * KEY ending in ":title" lists the titles only; "spec; spec" answers with the fields of both.
 * A trailing "@pl" adds the {code, message} envelope the problem-report and case services read,
 * with the answer's fields under data if it has none (a mark: whether the item is marked now).
 * Everything posted is kept in memory for the life of the server; the data file is not written.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Handlers {

    /** Parameters that never filter a list (paging, identity of the caller, device). */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "pageNum", "pageSize", "page", "size", "pageIndex", "pageNo", "rows", "limit", "currentPage",
            "userId", "memberId", "siteId", "siteCode", "token", "us", "utoken", "version", "platform",
            "devId", "deviceId", "deviceToken", "nonce", "timestamp", "sign", "clientType", "uuid",
            "lat", "lng", "latitude", "longitude", "versionName", "source", "appId", "time",
            "apiSign", "currentTimeMillis"));
    private static final List<String> KEYWORDS = Arrays.asList("keyword", "keyWord", "searchKey", "searchWord", "key", "word");
    private static final List<String> TEXT_KEYS = Arrays.asList("title", "name", "content", "txt", "summary", "programName", "liveProgramName");

    private final JsonObject data;
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, JsonArray> collections = new HashMap<>();
    /** What users marked: set name -> "userId|itemId" (seeded from data "marks"). */
    private final Map<String, Set<String>> marks = new HashMap<>();
    /** Log-in sessions: token -> user id; the last one stands for a caller that sends none. */
    private final Map<String, String> sessions = new HashMap<>();
    private volatile String lastUserId;
    /** The users linked to a show-live (link-mic): live id -> user ids. */
    private final Map<String, List<String>> links = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(90000);
    /** The rooms' chat socket, told of each item kept (set by NewsServer). */
    ChatSocket chat;
    /** The files this server serves, path -> content (NewsServer's, set by it). */
    Map<String, byte[]> files = new HashMap<>();

    Handlers(JsonObject data) {
        this.data = data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("routes").entrySet()) {
            routes.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
            collections.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("marks").entrySet()) {
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                marks.computeIfAbsent(e.getKey(), k -> new HashSet<>()).add(m.getAsString());
            }
        }
    }

    /** One request: path without leading "/", its parameters, the base URL it came in on. */
    static final class Request {
        final String path;
        final Map<String, String> params;
        final String base;
        final String baseUrlName;
        final String token;
        /** The fields a route's P=F names: they filter even before any item carries them. */
        Set<String> filters = Set.of();
        /** The files of a multipart body: file name -> content (set by NewsServer). */
        Map<String, byte[]> posted = new HashMap<>();

        Request(String path, Map<String, String> params, String base, String baseUrlName, String token) {
            this.path = path;
            this.params = params;
            this.base = base;
            this.baseUrlName = baseUrlName;
            this.token = token;
        }

        String get(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        int num(int fallback, String... names) {
            try {
                String v = get(names);
                // 0 (an int field the caller never set) or less means "not given"
                int n = v == null ? 0 : Integer.parseInt(v.trim());
                return n < 1 ? fallback : n;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** HTTP code and JSON body of an answer. */
    static final class Reply {
        final int code;
        final JsonObject body;
        /** A published file that is a bare JSON array (e.g. the hot words) is sent as it is. */
        JsonArray array;
        /** A web page is sent as HTML. */
        String html;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }

        JsonElement json() {
            return array != null ? array : body;
        }

        static Reply ok() {
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("msg", "ok");
            return new Reply(200, o);
        }

        static Reply error(int code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("status", code);
            o.addProperty("msg", msg);
            return new Reply(code, o);
        }
    }

    // ---------------------------------------------------------------- routing

    synchronized Reply handle(Request r) {
        String route = routes.get(r.path);
        if (route == null && r.path.isEmpty()) {
            route = "root";
        }
        if (route == null && r.path.startsWith("json/")) {
            route = "file";
        }
        String folder = r.path.replaceAll("/[^/]*$", "");
        if (route == null && !folder.equals(r.path) && routes.containsKey(folder)) {
            // the page of one item (h5/leader/ID): its folder's route, asked for the item ID
            Map<String, String> params = new LinkedHashMap<>(r.params);
            params.put("id", r.path.substring(folder.length() + 1));
            return handle(new Request(folder, params, r.base, r.baseUrlName, r.token));
        }
        if (route == null) {
            return Reply.error(404, "no such path: /" + r.path);
        }
        boolean pl = route.endsWith("@pl");
        Reply reply = null;
        // "spec; spec" answers with the fields of both (the first failure wins)
        for (String spec : route.replace("@pl", "").split(";")) {
            Reply one = answer(r, spec.trim().split("\\s+"));
            if (reply != null && one.code == 200) {
                merge(reply.body, one.body);
            } else if (reply == null || reply.code == 200) {
                reply = one;
            }
        }
        if (pl) {
            reply.body.addProperty("code", reply.body.get("status").getAsInt());
            reply.body.addProperty("message", reply.body.get("msg").getAsString());
            if (!reply.body.has("data")) {
                JsonObject data = reply.body.deepCopy();
                reply.body.add("data", data.has("marked") ? data.get("marked") : data);
            }
        }
        return reply;
    }

    private Reply answer(Request r, String[] a) {
        Reply reply;
        switch (a[0]) {
            case "list": reply = list(a.length > 3 && a[3].contains("=") ? renamed(r, a[3]) : a.length > 3 && a[3].contains(":") ? kind(r, a[3]) : r,
                    a[1], a.length > 2 ? a[2] : "list", a.length > 3 && !a[3].matches(".*[=:].*") ? a[3] : null); break;
            case "detail": reply = detail(a.length > 3 ? renamed(r, a[3]) : r, a[1], a.length > 2 ? a[2] : "-"); break;
            case "doc": reply = doc(r, a.length > 1 ? a[1] : r.path); break;
            case "statement": // flow 0 asks for both directions; lastPage ends the paging
                Map<String, String> flows = new LinkedHashMap<>(r.params);
                flows.remove("flow", "0");
                reply = list(new Request(r.path, flows, r.base, r.baseUrlName, r.token), a[1], "list", null);
                reply.body.addProperty("lastPage", reply.body.get("pageNum").getAsInt() >= reply.body.get("pages").getAsInt());
                break;
            case "page": reply = page(r, a[1], a.length > 2 ? a[2] : null); break;
            case "root": reply = root(r); break;
            case "file": reply = file(r); break;
            case "add": reply = add(a.length > 2 && a[a.length - 1].contains(":") ? kind(r, a[a.length - 1]) : r, a[1], a.length > 2 && !a[2].contains(":") ? a[2] : null); break;
            case "children": reply = children(r, a[1], a[2], a[3]); break;
            case "edit": reply = edit(r, a[1]); break;
            case "delete": reply = delete(r, a[1]); break;
            // a fourth argument P (or P=V): the request's parameter P equal to 0 (or V) takes the mark back
            case "mark": reply = mark(r, a[1], a[2], a.length < 4
                    || !(a[3].contains("=") ? a[3].replaceAll(".*=", "") : "0").equals(r.get(a[3].replaceAll("=.*", "")))); break;
            case "stat": reply = stat(a[1], a[2]); break;
            case "unmark": reply = mark(r, a[1], a[2], false); break;
            case "count": reply = count(r); break;
            case "upload": reply = upload(r); break;
            case "oss": reply = oss(r); break;
            case "guide": reply = guide(r, a[1]); break;
            case "gift": reply = gift(r); break;
            case "link": reply = link(r, a[1]); break;
            case "pay": reply = Reply.error(402, "payment is not available: the order stays unpaid"); break;
            case "sms": reply = sms(r); break;
            case "verify": reply = verify(r); break;
            case "login": reply = login(r); break;
            case "logout": reply = logout(r); break;
            case "register": reply = register(r); break;
            case "password": reply = password(r); break;
            case "profile": reply = profile(r); break;
            case "me": reply = me(r); break;
            case "points": reply = points(r); break;
            case "invites": reply = invites(r); break;
            case "time": reply = Reply.ok(); reply.body.addProperty("timestamp", System.currentTimeMillis()); break;
            case "chat": reply = doc(r, r.path); // a room's user config: the chat user and, for chat type 3, the chat socket
                chat.config(reply.body.getAsJsonObject("data"), r.get("channelType"), "0".equals(r.get("type")) ? r.get("myUserId") : userId(r), r.token);
                break;
            default: reply = Reply.ok();
        }
        return reply;
    }

    // ---------------------------------------------------------------- reading

    private Reply list(Request r, String spec, String key, String time) {
        String[] cs = spec.split("@");
        List<JsonObject> items = new ArrayList<>();
        String keyword = r.get(KEYWORDS.toArray(new String[0]));
        String user = userId(r);
        // a user who hides their posts (setShowStatus isShow 0) has none listed to anyone else
        JsonObject owner = cs.length > 1 && cs[1].equals("mine") ? findById("users", user) : null;
        Set<String> keys = filterKeys(cs[0]);
        keys.addAll(r.filters);
        if (time != null) {
            keys.remove(time.split("[<>~]")[1]); // the parameter a time spec reads is compared as a time only
        }
        boolean hidden = owner != null && "0".equals(str(owner, "isShow")) && !user.equals(r.get("loginUserId"));
        for (JsonElement e : hidden ? new JsonArray() : coll(cs[0])) {
            JsonObject item = e.getAsJsonObject();
            if (cs.length > 1 && (cs[1].equals("mine") ? !str(item, "userId").equals(user)
                    : cs[1].startsWith("to:") ? !toUser(cs[1].substring(3), item, user)
                    : !marked(cs[1], user, item, cs[0]))) {
                continue;
            }
            // comments are threaded: a reply (firstCommentId) is listed under its first comment only
            if (cs.length == 1 && "comments".equals(cs[0])
                    && !str(item, "firstCommentId").equals(r.params.getOrDefault("firstCommentId", ""))) {
                continue;
            }
            if (matches(item, r.params, keys) && (keyword == null || contains(item, keyword))
                    && (time == null || inTime(item, r, time))) {
                items.add(item);
            }
        }
        String[] pages = {"pageNum", "page", "pageIndex", "pageNo", "currentPage"};
        String[] sizes = {"pageSize", "size", "rows", "limit"};
        // a request naming neither page nor size asks for the whole list
        int size = r.num(r.get(pages) == null && r.get(sizes) == null ? Math.max(items.size(), 1) : 10, sizes);
        int page = r.num(1, pages);
        boolean titles = key.endsWith(":title");
        key = key.replace(":title", "");
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            if (titles) {
                slice.add(str(items.get(i), items.get(i).has("title") ? "title" : "name"));
            } else {
                slice.add(present(items.get(i), r, cs[0]));
            }
        }
        Reply reply = Reply.ok();
        JsonObject at = reply.body;
        String[] path = key.split("\\.");
        for (int i = 0; i < path.length - 1; i++) {
            JsonObject inner = new JsonObject();
            at.add(path[i], inner);
            at = inner;
        }
        at.add(path[path.length - 1], slice);
        for (JsonObject o : at == reply.body ? List.of(reply.body) : List.of(reply.body, at)) {
            o.addProperty("total", items.size());
            o.addProperty("pageNum", page);
            o.addProperty("pageSize", size);
            o.addProperty("pages", (items.size() + size - 1) / size);
            o.addProperty("isNextPage", page * size < items.size());
        }
        return reply;
    }

    /** Whether the item is another user's, on (contentId) an item of coll that is the user's own. */
    private boolean toUser(String coll, JsonObject item, String user) {
        JsonObject on = findById(coll, str(item, "contentId"));
        return on != null && str(on, "userId").equals(user) && !str(item, "userId").equals(user);
    }

    /** The request with parameter P under the name F ("P=F", several joined by ","). */
    private static Request renamed(Request r, String renames) {
        Map<String, String> params = new LinkedHashMap<>(r.params);
        Set<String> filters = new HashSet<>();
        for (String rename : renames.split(",")) {
            String[] pf = rename.split("=");
            String v = params.remove(pf[0]);
            if (v != null) {
                params.put(pf[1], v);
            }
            filters.add(pf[1]);
        }
        Request renamed = new Request(r.path, params, r.base, r.baseUrlName, r.token);
        renamed.filters = filters;
        return renamed;
    }

    /** The request asking for the items whose field F is V ("F:V": the kind of item the route lists, e.g. videos). */
    private static Request kind(Request r, String fv) {
        Map<String, String> params = new LinkedHashMap<>(r.params);
        params.put(fv.replaceAll(":.*", ""), fv.replaceAll(".*:", ""));
        return new Request(r.path, params, r.base, r.baseUrlName, r.token);
    }

    /**
     * "F<P" / "F>P": whether the item's time F (yyyy-MM-dd HH:mm:ss) is before / after the millis in P;
     * "F~P": whether it is in the month of the date in P (yyyy-MM-dd), compared as text, in no time zone.
     */
    private static boolean inTime(JsonObject item, Request r, String spec) {
        String[] fp = spec.split("[<>~]");
        if (spec.contains("~")) {
            String day = r.get(fp[1]);
            return day == null || day.length() < 7 || str(item, fp[0]).startsWith(day.substring(0, 7));
        }
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(item, fp[0])).getTime();
            long at = Long.parseLong(r.get(fp[1]));
            return spec.contains("<") ? t < at : t > at;
        } catch (java.text.ParseException | NumberFormatException e) {
            return true; // no time on one side: nothing to compare
        }
    }

    private Reply detail(Request r, String coll, String key) {
        if (coll.contains(",")) { // COLL,COLL2: a radio/TV channel asked for by its id as a programme
            Reply first = detail(r, coll.substring(0, coll.indexOf(',')), key);
            return first.code == 200 ? first : detail(r, coll.substring(coll.indexOf(',') + 1), key);
        }
        boolean mine = coll.endsWith("@mine"); // COLL@mine: the caller's own newest item, none of others
        coll = coll.replace("@mine", "");
        JsonObject item = mine ? own(coll, userId(r)) : find(coll, r);
        if (item == null && mine) {
            return Reply.error(404, "nothing of yours in " + coll);
        }
        if (item == null) {
            if (idParam(r, coll) != null) {
                return Reply.error(404, "no such item in " + coll + ": " + idParam(r, coll));
            }
            JsonArray all = coll(coll);
            if ("users".equals(coll)) {
                item = findById("users", userId(r));
                if (item == null) {
                    return Reply.error(401, "not logged in");
                }
            }
            if (item == null && all.size() == 0) {
                return Reply.error(404, "nothing in " + coll);
            }
            if (item == null) {
                item = all.get(0).getAsJsonObject();
            }
        }
        JsonObject shown = present(item, r, coll);
        Reply reply = Reply.ok();
        if ("-".equals(key)) {
            merge(reply.body, shown);
        } else {
            reply.body.add(key, shown);
        }
        return reply;
    }

    /** The first (newest) item of coll that is the user's. */
    private JsonObject own(String coll, String user) {
        for (JsonElement e : coll(coll)) {
            if (str(e.getAsJsonObject(), "userId").equals(user)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The nested list FIELD of the item the request names (e.g. a channel's sub-channels), under KEY. */
    private Reply children(Request r, String coll, String field, String key) {
        JsonObject item = find(coll, r);
        if (item == null) {
            return Reply.error(404, "no such item in " + coll + ": " + idParam(r, coll));
        }
        JsonArray list = item.has(field) && item.get(field).isJsonArray() ? item.getAsJsonArray(field) : new JsonArray();
        Reply reply = Reply.ok();
        reply.body.add(key, substitute(list, r.base));
        reply.body.addProperty("total", list.size());
        return reply;
    }

    /** A stored document: data "docs" under the route's path, "{base}" standing for this server. */
    private Reply doc(Request r, String name) {
        Reply reply = Reply.ok();
        JsonElement d = data.getAsJsonObject("docs").get(name);
        if (d == null) {
            d = data.getAsJsonObject("docs").get(name.substring(name.lastIndexOf('/') + 1));
        }
        if (d != null && d.isJsonObject()) {
            merge(reply.body, substitute(d, r.base).getAsJsonObject());
            String back = r.get("ryredirect", "dbredirect"); // a platform log-in page leads on to the page asked for
            if (back != null && reply.body.has("url")) {
                reply.body.addProperty("url", str(reply.body, "url") + "?redirect=" + java.net.URLEncoder.encode(back, java.nio.charset.StandardCharsets.UTF_8));
            }
        } else if (d != null) {
            reply.array = substitute(d, r.base).getAsJsonArray();
        }
        return reply;
    }

    /**
     * The web page of the document name: its title and text with the request's parameters filled
     * in, and (coll given) the fields of the item of coll the request asks for.
     */
    private Reply page(Request r, String name, String coll) {
        JsonObject d = data.getAsJsonObject("docs").getAsJsonObject(name);
        String[] t = {d.get("title").getAsString(), d.get("text").getAsString()};
        Map<String, String> values = new LinkedHashMap<>(r.params);
        if (coll != null) {
            JsonObject item = find(coll, r);
            if (item == null) {
                return Reply.error(404, "no such item in " + coll + ": " + idParam(r, coll));
            }
            JsonObject shown = present(item, r, coll);
            for (String k : shown.keySet()) {
                values.put(k, str(shown, k));
            }
        }
        for (int i = 0; i < t.length; i++) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                t[i] = t[i].replace("{" + e.getKey() + "}", e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"));
            }
        }
        Reply reply = Reply.ok();
        reply.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t[0] + "</title></head><body><h1>"
                + t[0] + "</h1><p>" + t[1] + "</p></body></html>";
        return reply;
    }

    /** "/" with a BaseUrlName header: the document it names, else the site info. */
    private Reply root(Request r) {
        String name = r.baseUrlName == null ? "" : r.baseUrlName.replace(r.base, "").replaceAll("^https?://[^/]+/", "");
        if (!name.isEmpty() && (routes.containsKey(name) || name.startsWith("json/"))) {
            return handle(new Request(name, r.params, r.base, null, r.token));
        }
        return doc(r, "configapi/api/config/site/getSiteInfo");
    }

    /**
     * Published JSON files: json/channel/GROUP.channeljson is a channel list (the channels of that
     * group, else the channel with that code with its sub-channels), json/list/CHANNEL.json the first
     * page of that channel's news list, json/channel/CODE/list.json the news list of the channel with
     * that code, json/news/ID.json one article's page (HTML), json/live/ID.json one live, json/shop/ID.json the products
     * shown in live ID; other names are documents of the data file.
     */
    private Reply file(Request r) {
        String[] p = r.path.replaceAll("\\.(json|channeljson)$", "").split("/");
        if (p.length == 4 && p[1].equals("channel") && p[3].equals("list")) {
            // json/channel/CODE/list.json: the news list of the channel with that code
            JsonObject channel = findById("channels", p[2]);
            if (channel == null) {
                return Reply.error(404, "no such channel: " + p[2]);
            }
            Map<String, String> params = new LinkedHashMap<>(r.params);
            params.put("channelId", id(channel));
            return list(new Request(r.path, params, r.base, null, r.token), "news", "list", null);
        }
        if (p.length == 3) {
            Map<String, String> params = new LinkedHashMap<>(r.params);
            Request sub = new Request(r.path, params, r.base, null, r.token);
            switch (p[1]) {
                case "channel":
                    params.put("group", p[2]);
                    Reply channels = list(sub, "channels", "list", null);
                    if (channels.body.get("total").getAsInt() == 0) {
                        params.remove("group");
                        params.put("code", p[2]);
                        channels = children(sub, "channels", "subChannelList", "list");
                        // one channel's file: that channel itself (read by its code) beside its sub-channels
                        JsonObject channel = find("channels", sub);
                        if (channel != null) {
                            merge(channels.body, substitute(present(channel, sub, "channels"), r.base).getAsJsonObject());
                            channels.body.addProperty("version", 1);
                            return channels;
                        }
                    }
                    channels.body.addProperty("id", p[2]);
                    channels.body.addProperty("version", 1);
                    return channels;
                case "list":
                    params.put("channelId", p[2]);
                    params.putIfAbsent("pageNum", "1"); // the published file is the first page; the app asks the next ones
                    return list(sub, "news", "list", null);
                case "news": // the article's published page, which the web views load
                    params.put("id", p[2]);
                    Reply article = detail(sub, "news", "-");
                    if (article.code == 200) {
                        article.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(article.body, "title")
                                + "</title></head><body><h1>" + str(article.body, "title") + "</h1><p>" + str(article.body, "sourceName")
                                + " " + str(article.body, "publishTime") + "</p>" + str(article.body, "content") + "</body></html>";
                    }
                    return article;
                case "live":
                    params.put("id", p[2]);
                    return detail(sub, "lives", "-");
                case "shop":
                    params.put("contentId", p[2]);
                    return list(sub, "shops", "list", null);
                default:
            }
        }
        if (data.getAsJsonObject("docs").has(r.path)) {
            return doc(r, r.path);
        }
        return Reply.error(404, "no such file: /" + r.path);
    }

    // ---------------------------------------------------------------- writing

    private Reply add(Request r, String coll, String key) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            JsonElement v = typed(coll, e.getKey(), e.getValue());
            if (v != null) {
                item.add(e.getKey(), v);
            }
        }
        if (Arrays.asList("comments", "questions", "posts", "bursts", "neighborPosts", "cases", "caseComments").contains(coll)) {
            String text = r.get("content", "txt", "commentContent", "body", "title");
            if (text == null) {
                return Reply.error(400, "empty content");
            }
            item.addProperty("content", text);
            item.addProperty("txt", text);
            if (!item.has("title")) {
                item.addProperty("title", text);
            }
        }
        if ("comments".equals(coll) && !item.has("state")) {
            item.addProperty("state", 1);
        }
        JsonObject replied = "comments".equals(coll) ? findById(coll, r.get("replyId")) : null;
        if (replied != null) {
            for (String k : Arrays.asList("replyUsername", "beCommentName")) {
                item.addProperty(k, str(replied, "username"));
            }
        }
        // a post published under an existing post's id is that post edited: it keeps its id
        JsonObject edited = "posts".equals(coll) ? findById(coll, r.get("id")) : null;
        String id = edited != null ? id(edited) : String.valueOf(ids.incrementAndGet());
        item.addProperty("id", id);
        // files posted (a multipart body) are kept and served at their addresses on this server; a
        // field kept with the item (feedback's files) holds them, and a collection whose items list
        // their images keeps them there (images), or as picture entries of the items' file lists
        // (a tip's burstFileList, a report's fileList: type 2 for a video by its name, else 1, path)
        JsonArray images = new JsonArray();
        JsonObject sample = coll(coll).size() > 0 ? coll(coll).get(0).getAsJsonObject() : new JsonObject();
        boolean listsImages = sample.has("images") || sample.has("burstFileList") || sample.has("fileList");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            List<String> urls = new ArrayList<>();
            for (String f : e.getValue().startsWith("file:") ? e.getValue().split(",") : new String[0]) {
                urls.add(keep(r, id, f.substring(5)));
            }
            for (String url : listsImages ? urls : List.<String>of()) {
                images.add(url);
            }
            if (!urls.isEmpty() && item.has(e.getKey())) {
                item.addProperty(e.getKey(), String.join(",", urls));
            }
        }
        if (images.size() > 0 && sample.has("images")) {
            item.add("images", images);
        }
        for (String k : Arrays.asList("burstFileList", "fileList")) {
            JsonArray files = new JsonArray();
            for (JsonElement url : sample.has(k) ? images : new JsonArray()) {
                JsonObject file = new JsonObject();
                int type = String.valueOf(java.net.URLConnection.guessContentTypeFromName(url.getAsString())).startsWith("video/") ? 2 : 1;
                file.addProperty("type", type);
                file.addProperty("fileType", type);
                file.add("path", url);
                file.add("path_s", url);
                files.add(file);
            }
            if (sample.has(k)) {
                item.add(k, files);
            }
        }
        // a collection whose items list their files (a post's files) keeps those uploaded before
        // it that fileIds names: id, address and fileType 2 for a video by its name, else 1 (when
        // it names none, the files posted with the item stay: a feedback's screenshots)
        JsonArray uploaded = new JsonArray();
        for (String fileId : sample.has("files") ? String.valueOf(r.get("fileIds")).split(",") : new String[0]) {
            for (String path : new ArrayList<>(files.keySet())) {
                if (path.startsWith("files/" + fileId.trim() + "-")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", fileId.trim());
                    file.addProperty("path", r.base + path);
                    file.addProperty("fileType", String.valueOf(java.net.URLConnection.guessContentTypeFromName(path)).startsWith("video/") ? 2 : 1);
                    uploaded.add(file);
                }
            }
        }
        if (sample.has("files") && (uploaded.size() > 0 || !item.has("files"))) {
            item.add("files", uploaded);
        }
        if (edited != null) { // its text, topic and files change
            edited.add("txt", item.get("txt"));
            edited.add("files", item.get("files"));
            return edit(r, coll);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String k : Arrays.asList("createTime", "createtime", "publishTime")) {
            item.addProperty(k, now);
        }
        item.addProperty("praiseCount", 0);
        item.addProperty("praiseNum", 0);
        item.addProperty("commentCount", 0);
        JsonObject user = findById("users", userId(r));
        if (user != null) {
            item.addProperty("userId", id(user));
            for (String k : Arrays.asList("userName", "username", "nickName")) {
                item.addProperty(k, str(user, "username"));
            }
            for (String k : Arrays.asList("headImg", "userHead", "userImg", "userPortrait", "headImage")) {
                item.addProperty(k, str(user, "headimg"));
            }
        }
        JsonElement template = data.has("templates") ? data.getAsJsonObject("templates").get(coll) : null;
        if (template != null) {
            for (Map.Entry<String, JsonElement> e : fill(template, item, r).getAsJsonObject().entrySet()) {
                if (!item.has(e.getKey())) {
                    item.add(e.getKey(), e.getValue());
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(item);
        newestFirst.addAll(coll(coll));
        collections.put(coll, newestFirst);
        if (chat != null) {
            chat.kept(coll, present(item, r, coll));
        }
        // a comment counts on the item it is about
        if ("comments".equals(coll)) {
            for (String c : Arrays.asList("news", "posts", "lives", "media", "programs", "questions")) {
                JsonObject target = find(c, r);
                if (target != null) {
                    bump(target, "commentCount", 1);
                    for (String k : Arrays.asList("title", "originalTitle", "contentTitle")) {
                        if (!r.params.containsKey(k) && target.has("title")) {
                            item.add(k, target.get("title"));
                        }
                    }
                    if (!item.has("contentId") && target.has("contentType")) { // a live's comment names it by liveId
                        item.addProperty("contentId", id(target));
                        item.add("contentType", target.get("contentType"));
                    }
                    break;
                }
            }
        }
        Reply reply = Reply.ok();
        reply.body.addProperty("id", id);
        if ("comments".equals(coll)) {
            // the app shows the comment it gets back at once
            merge(reply.body, present(item, r, coll));
        }
        if (key != null) {
            reply.body.add(key, present(item, r, coll));
        }
        return reply;
    }

    /** The template with each "{name}" string replaced by the item's field or the request's parameter ("{name}" in a text: the field's value). */
    private JsonElement fill(JsonElement t, JsonObject item, Request r) {
        if (t.isJsonPrimitive() && t.getAsString().matches("\\{\\w+:\\w+\\.\\w+}")) { // "{coll:name.field}": a field of the item that name names
            String[] cnf = t.getAsString().replaceAll("[{}]", "").split("[:.]");
            JsonObject of = findById(cnf[0], item.has(cnf[1]) ? str(item, cnf[1]) : r.params.get(cnf[1]));
            return of != null && of.has(cnf[2]) ? of.get(cnf[2]) : new JsonPrimitive("");
        }
        if (t.isJsonPrimitive() && t.getAsString().matches("\\{\\w+(\\.\\w+)?}")) {
            String name = t.getAsString().replaceAll("[{}]", "");
            if (name.contains(".")) { // "{obj.field}": a field of a posted object (a material's attach)
                String[] of = name.split("\\.");
                try {
                    JsonElement v = com.google.gson.JsonParser.parseString(r.params.getOrDefault(of[0], "{}")).getAsJsonObject().get(of[1]);
                    return v != null ? v : new JsonPrimitive("");
                } catch (RuntimeException e) {
                    return new JsonPrimitive("");
                }
            }
            return item.has(name) ? item.get(name) : new JsonPrimitive(r.params.getOrDefault(name, ""));
        }
        if (t.isJsonPrimitive() && t.getAsString().matches(".*\\{\\w+}.*")) { // "{name}" within a text (a report's number)
            String text = t.getAsString();
            for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                text = f.getValue().isJsonPrimitive() ? text.replace("{" + f.getKey() + "}", f.getValue().getAsString()) : text;
            }
            return new JsonPrimitive(text);
        }
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : t.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), fill(m.getValue(), item, r));
            }
            return out;
        }
        return t;
    }

    /**
     * A posted value typed like the same field of the collection's items (a number stays a
     * number), or null when it cannot be (a word where the items hold numbers, lists, objects).
     * A field the items do not have keeps only a numeric value (an id or code), which reads as a
     * number or a text alike; a collection without items keeps everything as text.
     */
    private JsonElement typed(String coll, String key, String value) {
        if (coll(coll).size() == 0) {
            return new JsonPrimitive(value);
        }
        for (JsonElement e : coll(coll)) {
            JsonElement known = e.getAsJsonObject().get(key);
            if (known == null || known.isJsonNull()) {
                continue;
            }
            if (!known.isJsonPrimitive()) {
                return null;
            }
            if (known.getAsJsonPrimitive().isNumber()) {
                try {
                    return new JsonPrimitive(new java.math.BigDecimal(value.trim()));
                } catch (NumberFormatException ex) {
                    return null;
                }
            }
            if (known.getAsJsonPrimitive().isBoolean()) {
                return new JsonPrimitive(Boolean.parseBoolean(value));
            }
            return new JsonPrimitive(value);
        }
        return value.trim().matches("-?\\d+") ? new JsonPrimitive(value.trim()) : null;
    }

    /** Changes the fields of the item the request names to the values it sends. */
    private Reply edit(Request r, String coll) {
        JsonObject item = find(coll, r);
        if (item == null) {
            return Reply.error(404, "no such item in " + coll + ": " + idParam(r, coll));
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            JsonElement v = typed(coll, e.getKey(), e.getValue());
            if (v != null && !idNames(coll).contains(e.getKey()) && !NOT_FILTERS.contains(e.getKey())) {
                item.add(e.getKey(), v);
            }
        }
        Reply reply = Reply.ok();
        reply.body.addProperty("id", id(item));
        return reply;
    }

    private Reply delete(Request r, String coll) {
        JsonObject item = find(coll, r);
        if (item == null) {
            return Reply.error(404, "no such item in " + coll);
        }
        coll(coll).remove(item);
        Reply reply = Reply.ok();
        JsonObject removed = new JsonObject();
        removed.addProperty("success", true); // a post's deletion is read from object.success
        reply.body.add("object", removed);
        return reply;
    }

    /** Praise, collect, follow, booking: kept per user; counters of the item follow. */
    private Reply mark(Request r, String set, String coll, boolean on) {
        String target = idParam(r, coll);
        JsonObject item = find(coll, r);
        if (item == null && !"comments".equals(coll)) {
            for (String c : Arrays.asList("news", "media", "posts", "lives", "comments", "questions", "topics", "paipai")) {
                item = find(c, r);
                if (item != null) {
                    break;
                }
            }
        }
        if (item == null && target == null) {
            return Reply.error(400, "nothing named to " + set);
        }
        if (item == null) {
            return Reply.error(404, "no such item: " + target);
        }
        String key = userId(r) + "|" + id(item);
        boolean changed = on ? marks.computeIfAbsent(set, k -> new HashSet<>()).add(key)
                : marks.computeIfAbsent(set, k -> new HashSet<>()).remove(key);
        // a media content's detail shows it collected from either set (present): taking it back takes back both
        changed |= !on && set.equals("mediaCollect") && marks.computeIfAbsent("collect", k -> new HashSet<>()).remove(key);
        if (changed) {
            String counter = set.equals("praise") ? "praiseCount" : set.toLowerCase().endsWith("collect") ? "collectCount" : "subscribeCount";
            bump(item, counter, on ? 1 : -1);
            if (set.equals("praise")) {
                bump(item, "praiseNum", on ? 1 : -1);
            }
        }
        Reply reply = Reply.ok();
        JsonObject taken = new JsonObject();
        taken.addProperty("success", changed);
        reply.body.add("object", taken);
        reply.body.addProperty("id", id(item));
        reply.body.addProperty("praiseCount", item.has("praiseCount") ? item.get("praiseCount").getAsInt() : 0);
        reply.body.addProperty("praiseNum", item.has("praiseNum") ? item.get("praiseNum").getAsInt() : 0);
        reply.body.addProperty("isPraise", marked("praise", userId(r), item, coll) ? 1 : 0);
        reply.body.addProperty("isCollect", marked(set.toLowerCase().endsWith("collect") ? set : "collect", userId(r), item, coll) ? 1 : 0);
        reply.body.addProperty("marked", marked(set, userId(r), item, coll));
        return reply;
    }

    /** The number of items of the collection (data.total) and of each value of FIELD (data.FIELDCount). */
    private Reply stat(String coll, String field) {
        JsonObject counts = new JsonObject();
        for (JsonElement e : coll(coll)) {
            String v = str(e.getAsJsonObject(), field);
            counts.addProperty(v, counts.has(v) ? counts.get(v).getAsInt() + 1 : 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", coll(coll).size());
        data.add(field + "Count", counts);
        Reply reply = Reply.ok();
        reply.body.add("data", data);
        return reply;
    }

    /** Read, share and play counts. */
    private Reply count(Request r) {
        for (String c : Arrays.asList("news", "posts", "paipai", "lives", "programs", "media", "questions")) {
            JsonObject item = find(c, r);
            if (item != null) {
                bump(item, r.path.toLowerCase().contains("share") ? "shareCount" : "visitCount", 1);
                break;
            }
        }
        return Reply.ok();
    }

    private Reply upload(Request r) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            for (String f : e.getValue().startsWith("file:") ? e.getValue().split(",") : new String[0]) {
                names.add(f.substring(5));
            }
        }
        // each file posted gets an id and an address, comma-joined in the reply for several files
        List<String> fileIds = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (String name : names.isEmpty() ? List.of("upload") : names) {
            fileIds.add(String.valueOf(ids.incrementAndGet()));
            urls.add(keep(r, fileIds.get(fileIds.size() - 1), name));
        }
        Reply reply = Reply.ok();
        reply.body.addProperty("id", String.join(",", fileIds));
        for (String k : Arrays.asList("url", "fileUrl", "path", "imgUrl", "headimg")) {
            reply.body.addProperty(k, String.join(",", urls));
        }
        return reply;
    }

    /** The address on this server of the file NAME posted with the request for item id, where its content is kept. */
    private String keep(Request r, String id, String name) {
        if (r.posted.containsKey(name)) {
            files.put("files/" + id + "-" + name, r.posted.get(name));
        }
        return r.base + "files/" + id + "-" + name;
    }

    /**
     * Object storage for the files named in fileNames (comma separated, paths allowed): each gets
     * an object name under the configured prefix and the URL it will have once PUT there.
     */
    private Reply oss(Request r) {
        JsonObject config = substitute(data.getAsJsonObject("docs").get("oss"), r.base).getAsJsonObject();
        JsonArray names = new JsonArray();
        JsonArray urls = new JsonArray();
        for (String file : String.valueOf(r.get("fileNames")).split(",")) {
            String name = config.get("prefix").getAsString() + ids.incrementAndGet() + "-" + file.replaceAll(".*/", "");
            names.add(name);
            urls.add(config.get("endpoint").getAsString() + name);
        }
        Reply reply = Reply.ok();
        reply.body.add("endpoint", config.get("endpoint"));
        reply.body.add("objectName", names);
        reply.body.add("fileUrl", urls);
        return reply;
    }

    /** The daily slots of the channel asked, on the day dateTime names (yyyy-MM-dd). */
    private Reply guide(Request r, String coll) {
        String day = r.get("dateTime");
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonArray list = new JsonArray();
        for (JsonElement e : coll(coll)) {
            JsonObject slot = e.getAsJsonObject();
            if (!str(slot, "channelId").equals(r.get("channelId"))) {
                continue;
            }
            JsonObject shown = present(slot, r, coll);
            try {
                shown.addProperty("startTime", at.parse(day + " " + str(slot, "start")).getTime());
                shown.addProperty("endTime", at.parse(day + " " + str(slot, "end")).getTime());
            } catch (java.text.ParseException ex) {
                return Reply.error(400, "no such day: " + day);
            }
            shown.addProperty("id", id(slot) + "-" + day);
            list.add(shown);
        }
        Reply reply = Reply.ok();
        reply.body.addProperty("dateTime", day);
        reply.body.add("list", list);
        return reply;
    }

    /** A gift sent in a live, paid in the caller's coins (no money moves) and kept for the fans rank. */
    private Reply gift(Request r) {
        JsonObject user = findById("users", userId(r));
        JsonObject present = findById("presents", r.get("presentId"));
        if (user == null || present == null) {
            return user == null ? Reply.error(401, "not logged in") : Reply.error(404, "no such gift: " + r.get("presentId"));
        }
        int num = r.num(1, "presentNum");
        int cost = present.get("presentPrice").getAsInt() * num;
        if (!user.has("balance") || user.get("balance").getAsInt() < cost) {
            return Reply.error(402, "金币不足");
        }
        bump(user, "balance", -cost);
        JsonObject record = present.deepCopy();
        record.addProperty("id", String.valueOf(ids.incrementAndGet()));
        record.addProperty("contentId", r.get("contentId", "liveId"));
        record.addProperty("userName", str(user, "username"));
        record.addProperty("headImg", str(user, "headimg"));
        record.addProperty("presentNum", num);
        record.addProperty("price", cost);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(record);
        newestFirst.addAll(coll("gifts"));
        collections.put("gifts", newestFirst);
        Reply reply = Reply.ok();
        reply.body.add("present", substitute(record, r.base));
        reply.body.addProperty("balance", user.get("balance").getAsInt());
        return reply;
    }

    /**
     * A show-live's link-mic: join (a viewer's fansJoinAvRoom) links the caller, leave (lm/signOut)
     * unlinks them; each, and info, answer the live's channel (channelId), the linked users
     * (linkList) and whether the caller is one (isLink).
     */
    private Reply link(Request r, String action) {
        JsonObject live = findById("lives", r.get("contentId", "liveId", "id"));
        if (live == null) {
            return Reply.error(404, "no such live: " + r.get("contentId", "liveId", "id"));
        }
        JsonObject user = findById("users", userId(r));
        if (user == null && !action.equals("info")) {
            return Reply.error(401, "not logged in");
        }
        List<String> linked = links.computeIfAbsent(id(live), k -> new ArrayList<>());
        if (!action.equals("info")) {
            linked.remove(id(user));
        }
        if (action.equals("join")) {
            linked.add(id(user));
        }
        JsonArray list = new JsonArray();
        for (String id : linked) {
            JsonObject one = new JsonObject();
            one.addProperty("userId", id);
            one.addProperty("userName", str(findById("users", id), "username"));
            list.add(one);
        }
        Reply reply = Reply.ok();
        reply.body.addProperty("channelId", "live" + id(live));
        reply.body.addProperty("isLink", user != null && linked.contains(id(user)) ? 1 : 0);
        reply.body.add("linkList", list);
        return reply;
    }

    /** Points for an action (data "points": event code -> points) on the caller's balance. */
    private Reply points(Request r) {
        JsonObject user = findById("users", userId(r));
        if (user == null) {
            return Reply.error(401, "not logged in");
        }
        String code = r.get("code", "eventCode", "type");
        JsonElement n = code == null ? null : data.getAsJsonObject("points").get(code);
        if (n == null) {
            return Reply.error(400, "no points for event " + code);
        }
        bump(user, "availableIntegral", n.getAsInt());
        user.addProperty("integral", user.get("availableIntegral").getAsString());
        Reply reply = Reply.ok();
        reply.body.addProperty("integral", n.getAsInt());
        reply.body.addProperty("code", code);
        reply.body.addProperty("power", user.get("availableIntegral").getAsInt());
        return reply;
    }

    /** The caller's invitations: the users who entered the caller's code (its phone when it has none), and their points (data "points" invite each). */
    private Reply invites(Request r) {
        JsonObject user = findById("users", userId(r));
        if (user == null) {
            return Reply.error(401, "not logged in");
        }
        String code = str(user, "myInviteCode").isEmpty() ? str(user, "phone") : str(user, "myInviteCode");
        int count = 0;
        for (JsonElement e : coll("users")) {
            count += !code.isEmpty() && code.equals(str(e.getAsJsonObject(), "inviteCode")) ? 1 : 0;
        }
        int each = data.getAsJsonObject("points").get("invite").getAsInt();
        Reply reply = Reply.ok();
        reply.body.addProperty("integral", each);
        reply.body.addProperty("count", count);
        reply.body.addProperty("integralCount", count * each);
        return reply;
    }

    // ---------------------------------------------------------------- the account stand-ins

    private Reply sms(Request r) {
        String phone = r.get("phone", "mobile", "tel");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.error(400, "invalid phone number");
        }
        return Reply.ok();
    }

    private Reply verify(Request r) {
        return data.get("smsCode").getAsString().equals(r.get("code", "smsCode", "authCode", "verifyCode", "nonce"))
                ? Reply.ok() : Reply.error(400, "wrong verification code");
    }

    private Reply login(Request r) {
        String phone = r.get("phone", "mobile", "username", "userName", "account", "tel");
        String password = r.get("password", "pass", "pwd");
        String code = r.get("code", "smsCode", "authCode", "verifyCode", "nonce");
        JsonObject user = null;
        for (JsonElement e : coll("users")) {
            JsonObject u = e.getAsJsonObject();
            if (phone != null && (phone.equals(str(u, "phone")) || phone.equals(str(u, "username")))) {
                user = u;
            }
        }
        if (r.path.endsWith("loginThirdParty")) {
            return thirdPartyLogin(r);
        } else if (user == null) {
            return Reply.error(404, "no such user");
        } else if (password != null ? !password.equals(str(user, "password"))
                : !data.get("smsCode").getAsString().equals(code)) {
            return Reply.error(401, password != null ? "wrong password" : "wrong verification code");
        }
        return session(user);
    }

    /** The user of the platform's open id (type wx, qq or wb) signed in, or registered first. */
    private Reply thirdPartyLogin(Request r) {
        String openid = r.get("openid");
        String field = r.get("type") + "Openid";
        if (openid == null || r.get("type") == null) {
            return Reply.error(400, "openid or type missing");
        }
        for (JsonElement e : coll("users")) {
            if (openid.equals(str(e.getAsJsonObject(), field))) {
                return session(e.getAsJsonObject());
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(ids.incrementAndGet()));
        user.addProperty(field, openid);
        user.addProperty("phone", "");
        user.addProperty("username", r.get("username") != null ? r.get("username") : "user" + user.get("id").getAsString());
        user.addProperty("headimg", r.get("headimg") != null ? r.get("headimg") : "");
        user.addProperty("sex", r.num(0, "sex"));
        user.addProperty("integral", "0");
        coll("users").add(user);
        Reply reply = session(user);
        reply.body.addProperty("isRegister", 1);
        return reply;
    }

    private Reply session(JsonObject user) {
        String token = "tk" + ids.incrementAndGet();
        sessions.put(token, id(user));
        lastUserId = id(user);
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.addProperty("utoken", token);
        shown.addProperty("us", token);
        Reply reply = Reply.ok();
        reply.body.addProperty("id", id(user));
        reply.body.addProperty("us", token);
        reply.body.addProperty("username", str(user, "username"));
        reply.body.addProperty("phone", str(user, "phone"));
        reply.body.add("user", shown);
        return reply;
    }

    private Reply logout(Request r) {
        if (r.token != null) {
            sessions.remove(r.token);
        }
        lastUserId = null;
        return Reply.ok();
    }

    private Reply register(Request r) {
        String phone = r.get("phone", "mobile", "tel");
        if (phone == null) {
            return Reply.error(400, "phone number missing");
        }
        for (JsonElement e : coll("users")) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                return Reply.error(409, "phone number already registered");
            }
        }
        if (!data.get("smsCode").getAsString().equals(r.get("code", "smsCode", "authCode", "verifyCode", "nonce"))) {
            return Reply.error(401, "wrong verification code");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(ids.incrementAndGet()));
        user.addProperty("phone", phone);
        user.addProperty("username", r.get("username", "userName", "nickName") != null
                ? r.get("username", "userName", "nickName") : "user" + phone.substring(7));
        user.addProperty("password", r.get("password", "pass", "pwd") != null ? r.get("password", "pass", "pwd") : "");
        user.addProperty("headimg", "");
        user.addProperty("integral", "0");
        coll("users").add(user);
        Reply reply = session(user);
        reply.body.addProperty("isRegister", 1);
        return reply;
    }

    private Reply password(Request r) {
        // A forgotten password (retrievePassword) is reset for the phone sent, the caller signed out.
        boolean retrieve = r.path.endsWith("retrievePassword");
        JsonObject user = retrieve ? null : findById("users", userId(r));
        if (user == null) {
            String phone = r.get("phone", "mobile");
            for (JsonElement e : coll("users")) {
                if (phone != null && phone.equals(str(e.getAsJsonObject(), "phone"))) {
                    user = e.getAsJsonObject();
                }
            }
        }
        if (user == null) {
            return retrieve ? Reply.error(404, "no such user") : Reply.error(401, "not logged in");
        }
        String old = r.get("oldPassword", "oldPass", "oldPwd");
        String code = r.get("code", "smsCode", "verifyCode", "nonce");
        if (old != null ? !old.equals(str(user, "password"))
                : (code != null || retrieve) && !data.get("smsCode").getAsString().equals(code)) {
            return Reply.error(401, old != null ? "wrong password" : "wrong verification code");
        }
        String next = r.get("newPassword", "newPass", "password", "pass", "pwd");
        if (next == null) {
            return Reply.error(400, "new password missing");
        }
        user.addProperty("password", next);
        return Reply.ok();
    }

    private Reply profile(Request r) {
        JsonObject user = findById("users", userId(r));
        if (user == null) {
            return Reply.error(401, "not logged in");
        }
        if (r.path.endsWith("changePhone") || r.path.endsWith("bindPhone")) {
            if (!data.get("smsCode").getAsString().equals(r.get("code", "smsCode", "verifyCode", "nonce"))) {
                return Reply.error(401, "wrong verification code");
            }
        }
        if (r.path.endsWith("setInviteCode")) {
            // an invitation code is a user's own code (its phone when it has none, as invites counts them);
            // the caller's own code is not one it can enter
            boolean held = false;
            for (JsonElement e : coll("users")) {
                JsonObject u = e.getAsJsonObject();
                boolean is = (str(u, "myInviteCode").isEmpty() ? str(u, "phone") : str(u, "myInviteCode")).equals(r.get("inviteCode"));
                if (is && u == user) {
                    return Reply.error(400, "your own invitation code: " + r.get("inviteCode"));
                }
                held |= is;
            }
            if (!held) {
                return Reply.error(404, "no such invitation code: " + r.get("inviteCode"));
            }
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            JsonElement v = typed("users", e.getKey(), e.getValue());
            if (v != null && !idNames("users").contains(e.getKey()) && !e.getKey().equals("code")
                    && !e.getKey().equals("password") && !e.getValue().startsWith("file:")) {
                user.add(e.getKey(), v);
            }
        }
        if (r.get("userName") != null) {
            user.addProperty("username", r.get("userName")); // the profile form's name for username
        }
        if (r.get("payPassword") != null) {
            user.addProperty("hasPwd", 1); // a payment password is set from now on
        }
        Reply reply = r.path.endsWith("uploadHeadImg") ? upload(r) : Reply.ok();
        if (reply.body.has("url")) {
            user.addProperty("headimg", reply.body.get("url").getAsString());
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        merge(reply.body, shown);
        return reply;
    }

    private Reply me(Request r) {
        JsonObject user = findById("users", userId(r));
        if (user == null) {
            return Reply.error(401, "not logged in");
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        // the profile carries the caller's session, as the log-in reply does
        String token = r.token != null && sessions.containsKey(r.token) ? r.token : null;
        for (Map.Entry<String, String> s : sessions.entrySet()) {
            if (token == null && s.getValue().equals(id(user))) {
                token = s.getKey();
            }
        }
        if (token != null) {
            shown.addProperty("utoken", token);
            shown.addProperty("us", token);
        }
        Reply reply = Reply.ok();
        merge(reply.body, shown);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray coll(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The caller: userId/memberId parameter, else the user of its token, else the last log-in. */
    private String userId(Request r) {
        String id = r.get("userId", "memberId", "uid");
        if (id != null && findById("users", id) != null) {
            return id;
        }
        String token = r.token != null ? r.token : r.get("token", "us", "utoken");
        if (token != null && sessions.containsKey(token)) {
            return sessions.get(token);
        }
        return lastUserId;
    }

    /** The names under which the requests of a collection carry an item's id (data "keys"). */
    private List<String> idNames(String coll) {
        List<String> names = new ArrayList<>();
        JsonElement keys = data.getAsJsonObject("keys").get(coll);
        if (keys != null) {
            for (JsonElement k : keys.getAsJsonArray()) {
                names.add(k.getAsString());
            }
        }
        names.add("id");
        return names;
    }

    private String idParam(Request r, String coll) {
        return r.get(idNames(coll).toArray(new String[0]));
    }

    private JsonObject find(String coll, Request r) {
        for (String name : idNames(coll)) {
            String v = r.get(name);
            if (v != null) {
                JsonObject item = findById(coll, v);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    private JsonObject findById(String coll, String id) {
        if (id == null) {
            return null;
        }
        // an item's own id first: a reply names the comment it answers under firstCommentId/replyId
        for (JsonElement e : coll(coll)) {
            if (id.equals(id(e.getAsJsonObject()))) {
                return e.getAsJsonObject();
            }
        }
        return findIn(coll(coll), coll, id);
    }

    /** The item of items with that id, else (a channel's sub-channels: a district's stations) one nested below. */
    private JsonObject findIn(JsonArray items, String coll, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            for (String k : idNames(coll)) {
                if (o.has(k) && o.get(k).isJsonPrimitive() && id.equals(o.get(k).getAsString())) {
                    return o;
                }
            }
        }
        for (JsonElement e : items) {
            JsonElement subs = e.getAsJsonObject().get("subChannelList");
            JsonObject o = subs != null && subs.isJsonArray() ? findIn(subs.getAsJsonArray(), coll, id) : null;
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    /** The keys that items of the collection carry: a request parameter of that name filters. */
    private Set<String> filterKeys(String coll) {
        Set<String> keys = new HashSet<>();
        for (JsonElement e : coll(coll)) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonPrimitive()) {
                    keys.add(m.getKey());
                } else if (m.getValue().isJsonObject()) {
                    // a nested object's fields filter as OBJECT.FIELD (a live's liveBean.state)
                    for (String k : m.getValue().getAsJsonObject().keySet()) {
                        keys.add(m.getKey() + "." + k);
                    }
                }
            }
        }
        keys.removeAll(NOT_FILTERS);
        keys.removeAll(KEYWORDS);
        return keys;
    }

    /** Every filtering parameter (a key the collection's items carry) must equal the item's value. */
    private static boolean matches(JsonObject item, Map<String, String> params, Set<String> keys) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!keys.contains(e.getKey()) || e.getValue().isEmpty()) {
                continue;
            }
            String[] at = e.getKey().split("\\.", 2);
            JsonElement v = item.get(at[0]);
            v = at.length > 1 && v != null && v.isJsonObject() ? v.getAsJsonObject().get(at[1]) : v;
            if (v == null || !v.isJsonPrimitive() || !java.util.Arrays.asList(e.getValue().split("\\|")).contains(v.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(JsonObject item, String word) {
        for (String k : TEXT_KEYS) {
            if (item.has(k) && item.get(k).isJsonPrimitive() && item.get(k).getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** SET:FIELD asks whether the user marked the item's FIELD (a post's writer: follow:userId). */
    private boolean marked(String set, String user, JsonObject item, String coll) {
        String[] sf = set.split(":");
        return marks.getOrDefault(sf[0], Set.of()).contains(user + "|" + (sf.length > 1 ? str(item, sf[1]) : id(item)));
    }

    /** A copy of the item with the caller's praise/collect/follow flags under the names it uses. */
    private JsonObject present(JsonObject item, Request r, String coll) {
        JsonObject o = item.deepCopy();
        String user = userId(r);
        int praised = marked("praise", user, item, coll) ? 1 : 0;
        // collected among the news or (mediaCollect) among the media contents
        int collected = marked("collect", user, item, coll) || marked("mediaCollect", user, item, coll) ? 1 : 0;
        int followed = marked("follow", user, item, coll) ? 1 : 0;
        for (String k : Arrays.asList("isPraise", "newsIsPraise")) {
            if (o.has(k) || praised == 1) {
                o.addProperty(k, praised);
            }
        }
        if ("comments".equals(coll)) {
            // a comment carries its replies (newest first): their number and the first two
            JsonArray replies = new JsonArray();
            for (JsonElement e : coll(coll)) {
                if (!id(item).isEmpty() && id(item).equals(str(e.getAsJsonObject(), "firstCommentId"))) {
                    replies.add(e);
                }
            }
            o.addProperty("childNum", replies.size());
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) {
                first.add(present(replies.get(i).getAsJsonObject(), r, coll));
            }
            o.add("list", first);
        }
        if (o.has("liveBean") && o.get("liveBean").isJsonObject()) {
            // a live's nested bean tells whether the caller booked it
            o.getAsJsonObject("liveBean").addProperty("isAppointment", marked("booking", user, item, coll) ? 1 : 0);
        }
        if (o.has("mediaBean") && o.get("mediaBean").isJsonObject() && !str(o.getAsJsonObject("mediaBean"), "mediaId").isEmpty()) {
            // a row's media bean tells whether the caller follows its account
            o.getAsJsonObject("mediaBean").addProperty("isSubScribe",
                    marked("follow:mediaId", user, o.getAsJsonObject("mediaBean"), coll) ? 1 : 0);
        }
        if (o.has("isCollect") || collected == 1) {
            o.addProperty("isCollect", collected);
        }
        for (String k : Arrays.asList("articleBean", "mediaBean")) {
            // the row's own content bean (same id) carries the caller's collect, like and like count too
            if (o.has(k) && o.get(k).isJsonObject() && id(item).equals(id(o.getAsJsonObject(k)))) {
                o.getAsJsonObject(k).addProperty("isCollect", collected);
                o.getAsJsonObject(k).addProperty("isPraise", praised);
                if (o.has("praiseCount")) {
                    o.getAsJsonObject(k).add("praiseCount", o.get("praiseCount"));
                }
            }
        }
        for (String k : Arrays.asList("isSubscribe", "isSubScribe", "isFollow", "isAttention")) {
            if (o.has(k) || followed == 1 && k.equals("isSubscribe")) {
                o.addProperty(k, followed);
            }
        }
        return substitute(o, r.base).getAsJsonObject();
    }

    private static void bump(JsonObject item, String key, int by) {
        int now = item.has(key) && item.get(key).isJsonPrimitive() ? item.get(key).getAsInt() : 0;
        item.addProperty(key, Math.max(0, now + by));
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("status") && !e.getKey().equals("msg")) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Replaces "{base}" in every string with this server's base URL. */
    private static JsonElement substitute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}")) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), substitute(m.getValue(), base));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(substitute(x, base));
            }
            return out;
        }
        return e;
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }
}
