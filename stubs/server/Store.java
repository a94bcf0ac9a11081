// Stand-in backend for tests and local runs: the server's in-memory state, seeded from data.json,
// and the views that turn it into the JSON the app's beans read.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.StandInServer.Fail;
import server.StandInServer.Req;

final class Store {
    static final int BAD_PARAM = 1001, NO_PASSWORD = 1003, WRONG_PASSWORD = 1004, NO_ACCOUNT = 1005,
            NOT_REGISTERED = 1006, WRONG_CAPTCHA = 1007, EXISTS = 1008, NOT_FOUND = 2001,
            ALREADY_BOUND = 6000, TOKEN_EXPIRED = 22551;
    static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    private static final Gson GSON = new Gson();
    /** The server's own links in data.json, never sent to the app. */
    private static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("programs", "songs", "scenes", "brands", "hot", "owner"));

    final String baseUrl;
    final JsonObject data;
    final List<JsonObject> accounts = new ArrayList<>();
    final Map<String, JsonObject> songs = new LinkedHashMap<>();
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    /** Brands, genres and scene channels share one id space: brandPlay is asked for all three. */
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    /** The follow type of each channel (brands, genre or scene). */
    final Map<String, String> kinds = new HashMap<>();
    final Map<String, JsonObject> industries = new LinkedHashMap<>();
    final Map<String, JsonObject> djs = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    private final Set<String> usedCaptchas = new HashSet<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    final List<JsonObject> playLogs = new ArrayList<>(), actionLogs = new ArrayList<>(), feedback = new ArrayList<>(),
            runtimes = new ArrayList<>(), leads = new ArrayList<>(), shares = new ArrayList<>(),
            newLogs = new ArrayList<>();
    final Set<String> logBatches = new HashSet<>();
    /** Uploaded pictures by id, served as img/<id>.jpg. */
    final Map<String, byte[]> images = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 20000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        InputStream in = Store.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("server/data.json is not on the classpath");
        }
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            accounts.add(e.getAsJsonObject());
            e.getAsJsonObject().addProperty("folder_update_time", String.valueOf(now()));
        }
        index(songs, data.getAsJsonArray("songs"), "tsid", null);
        index(programs, data.getAsJsonArray("programs"), "program_id", null);
        index(djs, data.getAsJsonArray("djs"), "uid", null);
        index(channels, data.getAsJsonArray("brands"), "channel_id", "brands");
        index(channels, data.getAsJsonArray("genres"), "channel_id", "genre");
        for (JsonElement radio : data.getAsJsonArray("radios")) {
            index(channels, radio.getAsJsonObject().getAsJsonArray("channels"), "channel_id", "scene");
        }
        indexIndustries(data.getAsJsonArray("industries"));
    }

    private void index(Map<String, JsonObject> map, JsonArray list, String id, String kind) {
        for (JsonElement e : list) {
            map.put(str(e, id), e.getAsJsonObject());
            kinds.put(str(e, id), kind);
        }
    }

    private void indexIndustries(JsonArray list) {
        for (JsonElement e : list) {
            industries.put(str(e, "id"), e.getAsJsonObject());
            indexIndustries(e.getAsJsonObject().getAsJsonArray("children"));
        }
    }

    // ---- sessions, accounts and SMS codes ----

    /** The account of a token; an unknown or expired one fails with 22551, as does none when required. */
    JsonObject session(String token, boolean required) {
        if (token == null || token.isEmpty()) {
            failIf(required, TOKEN_EXPIRED, "请先登录");
            return null;
        }
        JsonObject acc = sessions.get(token);
        failIf(acc == null || acc.get("token_expires").getAsLong() < System.currentTimeMillis(), TOKEN_EXPIRED, "登录已过期，请重新登录");
        return acc;
    }

    /** Issues a new token for the account (its previous one stops working) and answers its user. */
    JsonObject login(JsonObject acc) {
        JsonObject user = user(acc);
        sessions.remove(str(user, "token"));
        String token = randomHex();
        sessions.put(token, acc);
        acc.addProperty("token_expires", System.currentTimeMillis() + TOKEN_TTL_MS);
        user.addProperty("token", token);
        user.addProperty("last_log_time", now());
        user.addProperty("last_log_ip", "127.0.0.1");
        return userView(acc);
    }

    /** A fresh account from the data's new_user template; registered ones join the account list. */
    JsonObject newAccount(String mobile) {
        JsonObject acc = new JsonObject();
        JsonObject user = data.getAsJsonObject("new_user").deepCopy();
        String mid = String.valueOf(nextId++);
        user.addProperty("mid", mid);
        user.addProperty("uname", mobile.isEmpty() ? "visitor" + mid : mobile);
        user.addProperty("mobile", mobile);
        acc.add("user", user);
        acc.addProperty("password", "");
        acc.addProperty("folder_update_time", String.valueOf(now()));
        acc.add("upnum", new JsonObject());
        if (!mobile.isEmpty()) {
            accounts.add(acc);
        }
        return acc;
    }

    /** The registered account whose user has value under key, or null. */
    JsonObject account(String key, String value) {
        for (JsonObject acc : accounts) {
            if (str(user(acc), key).equals(value)) {
                return acc;
            }
        }
        return null;
    }

    void sendCaptcha(String mobile) {
        // six digits: the app's code input (PassWordLayout) has six boxes
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        usedCaptchas.remove(mobile);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
    }

    /** Checks the last code sent to mobile; consume makes it unusable afterwards. */
    void checkCaptcha(String mobile, String captcha, boolean consume) {
        failIf(!captcha.equals(captchas.get(mobile)) || usedCaptchas.contains(mobile), WRONG_CAPTCHA, "验证码错误或已失效");
        if (consume) {
            usedCaptchas.add(mobile);
        }
    }

    /** The mid sent along must be the caller's own, when sent at all. */
    static void ownMid(Req r) {
        failIf(!r.s("mid").isEmpty() && !r.s("mid").equals(str(user(r.acc), "mid")), BAD_PARAM, "商户不匹配");
    }

    // ---- views in the app's field names ----

    /** LoginUserBean: the stored user plus bexpired, the industry's names and its scenes. */
    JsonObject userView(JsonObject acc) {
        JsonObject u = user(acc).deepCopy();
        u.addProperty("bexpired", u.get("vip_expires").getAsLong() * 1000 < System.currentTimeMillis() ? "1" : "0");
        JsonObject industry = industries.get(str(u, "industry"));
        u.addProperty("industry_name", industry == null ? "" : str(industry, "industry_name"));
        u.addProperty("industry_english_name", industry == null ? "" : str(industry, "english_name"));
        u.add("scenarioInfo", industry == null ? new JsonArray() : scenes(industry));
        return u;
    }

    /** The account's music library config (which store tabs it gets), or the default one of the data. */
    JsonObject libraryConfig(JsonObject acc) {
        return (acc != null && acc.has("library_config") ? acc : data).getAsJsonObject("library_config");
    }

    /** The scene channels of an industry and its children as ChannelInfoBean (also read as ChannelBean). */
    JsonArray scenes(JsonObject industry) {
        return map(union(industry, "scenes"), id -> obj("id", id, "name", str(channels.get(id), "channel_name"),
                "english_name", str(channels.get(id), "english_name")));
    }

    static void failIf(boolean when, int code, String msg) {
        if (when) {
            throw new Fail(code, msg);
        }
    }

    static <T> T found(T x, String what) {
        failIf(x == null, NOT_FOUND, what + "不存在");
        return x;
    }

    JsonObject program(String id) {
        return found(programs.get(id), "节目");
    }

    JsonObject industry(String id) {
        return found(industries.get(id), "行业");
    }

    JsonObject channel(String id) {
        return found(channels.get(id), "频道");
    }

    JsonObject dj(String uid) {
        return found(djs.get(uid), "DJ");
    }

    /** The tsid of the song a call names by tsid, or by song_id when tsid is empty. */
    String tsid(Req r) {
        return str(song(r.s("tsid"), r.s("song_id")), "tsid");
    }

    JsonObject song(String tsid, String songId) {
        for (JsonObject s : songs.values()) {
            if (tsid.isEmpty() ? str(s, "song_id").equals(songId) : str(s, "tsid").equals(tsid)) {
                return s;
            }
        }
        throw new Fail(NOT_FOUND, "歌曲不存在");
    }

    /** CollectProgramBean of a catalog program or a self-built list. */
    JsonObject programItem(JsonObject p, boolean selfBuilt) {
        int duration = 0;
        for (JsonElement t : p.getAsJsonArray("songs")) {
            JsonObject s = songs.get(t.getAsString());
            duration += s == null ? 0 : s.get("duration").getAsInt();
        }
        return obj("program_id", str(p, "program_id"), "program_name", str(p, "program_name"), "picsrc", str(p, "picsrc"),
                "genre", str(p, "genre"), "song_num", p.getAsJsonArray("songs").size(), "duration", duration,
                "pub_time", p.has("pub_time") ? p.get("pub_time").getAsLong() : now(),
                "isnew", p.has("pub_time") && now() - p.get("pub_time").getAsLong() < 30L * 24 * 3600,
                "is_self_build", selfBuilt ? 1 : 0);
    }

    JsonArray programItems(Iterable<String> ids) {
        return programItems(ids, null);
    }

    /** CollectProgramBean of each id, an id of one of acc's self-built lists (folders hold these too) as that list's. */
    JsonArray programItems(Iterable<String> ids, JsonObject acc) {
        return map(ids, id -> programItem(programOrList(acc, id), !programs.containsKey(id)));
    }

    /** ProgramDetailBean with its songs as SongBean. */
    JsonObject detail(JsonObject p, JsonObject acc, boolean selfBuilt) {
        JsonObject d = programItem(p, selfBuilt);
        JsonObject dj = djs.containsKey(str(p, "dj_id")) ? djs.get(str(p, "dj_id")) : new JsonObject();
        JsonObject owner = selfBuilt ? user(acc) : obj("mid", str(dj, "uid"), "uname", str(dj, "uname"));
        d.add("list", new JsonArray());
        for (JsonElement t : p.getAsJsonArray("songs")) {
            d.getAsJsonArray("list").add(found(songs.get(t.getAsString()), "歌曲").deepCopy());
        }
        d.addProperty("program_desc", str(p, "program_desc"));
        d.addProperty("dj_id", str(dj, "uid"));
        d.addProperty("dj_name", str(dj, "uname"));
        d.addProperty("dj_picsrs", str(dj, "picsrc"));
        d.addProperty("uid", str(owner, "mid"));
        d.addProperty("uname", str(owner, "uname"));
        d.addProperty("create_time", d.get("pub_time").getAsLong());
        d.addProperty("share_num", p.has("share_num") ? p.get("share_num").getAsInt() : 0);
        d.addProperty("status", 1);
        boolean collected = false;
        for (JsonElement f : acc == null ? new JsonArray() : arr(acc, "folders")) {
            collected |= f.getAsJsonObject().getAsJsonArray("program_id").contains(new JsonPrimitive(str(p, "program_id")));
        }
        d.addProperty("iscollect", collected ? 1 : 0);
        return d;
    }

    /** A self-built song list of the account, or its liked songs for id 0. */
    JsonObject selfBuilt(JsonObject acc, String id) {
        if (id.equals("0")) {
            return obj("program_id", "0", "program_name", "我喜欢的音乐", "picsrc", "", "songs", arr(acc, "likes"));
        }
        return found(item(arr(acc, "self_built"), "program_id", id), "歌单");
    }

    /** The self-built list of acc with that id, else the program: folders hold both under program_id. */
    JsonObject programOrList(JsonObject acc, String id) {
        JsonObject list = acc == null ? null : item(arr(acc, "self_built"), "program_id", id);
        return list == null ? program(id) : list;
    }

    /** ProgramDetailBean of programOrList's answer, marked self-built when it is acc's list. */
    JsonObject programOrListDetail(JsonObject acc, String id) {
        return detail(programOrList(acc, id), acc, !programs.containsKey(id));
    }

    JsonObject folder(JsonObject acc, String dirId) {
        return found(item(arr(acc, "folders"), "favorites_folder_id", dirId), "收藏夹");
    }

    /** The object in list whose key holds value, or null. */
    static JsonObject item(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e, key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Music: a song with the server's own URL for it. */
    JsonObject music(JsonObject s) {
        return obj("TSID", str(s, "tsid"), "name", str(s, "song_name"), "title", str(s, "song_name"),
                "artistName", str(s, "artists_name"), "duration", s.get("duration").getAsInt(),
                "path", baseUrl + "audio/" + str(s, "tsid") + ".wav");
    }

    /** The ad of that id in any ad position, or null. */
    JsonObject ad(String id) {
        for (Map.Entry<String, JsonElement> position : data.getAsJsonObject("ads").getAsJsonObject("positions").entrySet()) {
            for (JsonElement column : position.getValue().getAsJsonObject().getAsJsonArray("columnList")) {
                JsonObject ad = item(column.getAsJsonArray(), "id", id);
                if (ad != null) {
                    return ad;
                }
            }
        }
        return null;
    }

    /** The ids under key of an industry and all its children. */
    Set<String> union(JsonObject node, String key) {
        Set<String> out = new LinkedHashSet<>(strs(node.getAsJsonArray(key)));
        for (JsonElement child : node.getAsJsonArray("children")) {
            out.addAll(union(child.getAsJsonObject(), key));
        }
        return out;
    }

    /** Page _pn (1-based, default 1) of size _sz (default 20). */
    static JsonArray page(JsonArray all, Req r) {
        int size = Math.max(1, r.i("_sz", 20));
        int from = (Math.max(1, r.i("_pn", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A deep copy without the server's own keys. */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!INTERNAL.contains(en.getKey())) {
                    out.add(en.getKey(), clean(en.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(clean(x));
            }
            return out;
        }
        return e.deepCopy();
    }

    // ---- small JSON helpers ----

    static JsonObject user(JsonObject acc) {
        return acc.getAsJsonObject("user");
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The strings in the array under key of o. */
    static List<String> ids(JsonElement o, String key) {
        return strs(o.getAsJsonObject().getAsJsonArray(key));
    }

    static <T> JsonArray map(Iterable<T> items, Function<T, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (T t : items) {
            out.add(f.apply(t));
        }
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a == null ? new JsonArray() : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject form(Req r) {
        return GSON.toJsonTree(r.form).getAsJsonObject();
    }

    static JsonArray array(Iterable<String> values) {
        return GSON.toJsonTree(values).getAsJsonArray();
    }

    /** Adds value to list; fails with msg when it is there already. */
    static void addOnce(JsonArray list, String value, String msg) {
        failIf(list.contains(new JsonPrimitive(value)), EXISTS, msg);
        list.add(value);
    }

    /** Removes value from list; fails with msg when it is not there. */
    static void remove(JsonArray list, String value, String msg) {
        failIf(!list.remove(new JsonPrimitive(value)), NOT_FOUND, msg);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String randomHex() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newId() {
        return String.valueOf(nextId++);
    }
}
