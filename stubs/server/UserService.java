// Stand-in backend for tests and local runs: the endpoints of the app's UserApiService (accounts,
// SMS codes, industries, subscriptions, messages, devices).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import static server.StandInServer.Access.ANY;
import static server.StandInServer.Access.OPEN;
import static server.StandInServer.Access.USER;
import static server.Store.*;

final class UserService {
    /** User fields editAccountInfo may change. */
    private static final List<String> EDITABLE = Arrays.asList("mname", "sname", "concat", "email", "address", "area", "province", "city", "district", "picsrc");

    static void register(StandInServer s, Store st) {
        s.on("service/SendMessage/sendCaptcha", OPEN, r -> {
            // No text message is sent from this stub. Store.sendCaptcha only stores the six-digit
            // code and prints it to standard output, whereas a real SMS endpoint delivers the code
            // to the phone.
            st.sendCaptcha(mobile(r));
            return "验证码已发送";
        });
        s.on("service/SendMessage/sendCaptchaValid", OPEN, r -> {
            String mobile = mobile(r);
            // a quick-login code may go to a new number (that login registers it); a reset needs an account
            failIf("find_pwd".equals(r.s("action")) && st.account("mobile", mobile) == null, NOT_REGISTERED, "账号/手机号尚未注册");
            st.sendCaptcha(mobile);
            return "验证码已发送";
        });
        s.on("web/Security/checkCaptcha", OPEN, r -> {
            st.checkCaptcha(mobile(r), r.need("captcha"), false);
            return "验证成功";
        });
        s.on("web/Security/merchantMobileCaptchaLoginForKA", OPEN, r -> {
            String mobile = mobile(r);
            st.checkCaptcha(mobile, r.need("captcha"), true);
            JsonObject acc = st.account("mobile", mobile);
            return st.login(acc != null ? acc : st.newAccount(mobile));
        });
        s.on("web/Security/merchantMobileCaptchaReg", OPEN, r -> {
            String mobile = mobile(r);
            failIf(st.account("mobile", mobile) != null, EXISTS, "该手机号已注册，请直接登录");
            st.checkCaptcha(mobile, r.need("captcha"), true);
            return st.login(st.newAccount(mobile));
        });
        s.on("web/Security/merchantSignIn", OPEN, r -> {
            JsonObject acc = st.account("uname", r.need("username"));
            acc = acc != null ? acc : st.account("mobile", r.s("username"));
            failIf(acc == null, NO_ACCOUNT, "账号/手机号尚未注册");
            failIf(str(acc, "password").isEmpty(), NO_PASSWORD, "该账号未设置密码，请使用验证码登录");
            failIf(!str(acc, "password").equals(r.s("userpass")), WRONG_PASSWORD, "用户名或密码错误");
            return st.login(acc);
        });
        s.on("web/Security/getToken", OPEN, r -> st.login(st.newAccount("")));
        s.on("web/Security/getUserInfo", USER, r -> st.userView(r.acc));
        s.on("common/User/checkMerchantMobile", OPEN, r -> obj("bexist", st.account("mobile", mobile(r)) != null));
        s.on("common/User/editAccountByCaptcha", OPEN, r -> {
            String mobile = mobile(r);
            JsonObject acc = st.account("mobile", mobile);
            failIf(acc == null, NOT_REGISTERED, "账号/手机号尚未注册");
            String password = r.need("current");
            st.checkCaptcha(mobile, r.need("captcha"), true);
            setPassword(acc, password);
            return "密码修改成功";
        });
        s.on("client/User/merchantAddPasswd", USER, r -> {
            failIf(!str(r.acc, "password").isEmpty(), EXISTS, "已设置过密码");
            setPassword(r.acc, r.need("password"));
            return "密码设置成功";
        });
        s.on("client/Merchant/editAccount", USER, r -> {
            failIf(!str(r.acc, "password").equals(r.s("obsolete")), WRONG_PASSWORD, "原密码错误");
            setPassword(r.acc, r.need("current"));
            return "密码修改成功";
        });
        s.on("client/User/merchantModifyUname", USER, r -> {
            JsonObject user = user(r.acc);
            String name = r.need("uname");
            failIf(!"1".equals(str(user, "is_modify_uname")), BAD_PARAM, "用户名不可再修改");
            JsonObject other = st.account("uname", name);
            failIf(other != null && other != r.acc, EXISTS, "用户名已存在");
            user.addProperty("uname", name);
            user.addProperty("is_modify_uname", "0");
            return "修改成功";
        });
        s.on("client/User/checkCaptchaAndUser", USER, r -> {
            String mobile = mobile(r);
            failIf(!mobile.equals(str(user(r.acc), "mobile")), BAD_PARAM, "手机号与当前账号不符");
            st.checkCaptcha(mobile, r.need("captcha"), true);
            return "验证成功";
        });
        s.on("client/User/changeMobileNew", USER, r -> changeMobile(st, r));
        s.on("client/User/changeMobile", USER, r -> changeMobile(st, r));
        s.on("client/Merchant/editAccountInfo", USER, r -> {
            for (String key : EDITABLE) {
                if (r.form.containsKey(key)) {
                    user(r.acc).addProperty(key, r.s(key));
                }
            }
            return "修改成功";
        });
        // the picture comes Base64-encoded; it is kept and served at the url answered
        s.on("Upload/uploadImg", USER, r -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(r.need("image"));
            } catch (IllegalArgumentException e) {
                throw new Fail(BAD_PARAM, "图片格式错误");
            }
            String id = st.newId();
            st.images.put(id, image);
            return obj("url", st.baseUrl + "img/" + id + ".jpg");
        });
        s.on("client/Merchant/overview", USER, r -> {
            ownMid(r);
            return r.acc.has("shop") ? r.acc.get("shop") : obj("subAccountNumber", 0);
        });
        s.on("web/Security/getUserInfoExtend", USER, r -> {
            JsonObject sc = score(r.acc);
            return obj("uname", str(user(r.acc), "uname"), "score", str(sc, "score"), "score_hour", sc.get("hour"),
                    "score_minute", sc.get("minute"), "energy", sc.get("energy"));
        });
        s.on("client/Account/getAccountScore", USER, r -> {
            JsonObject sc = score(r.acc);
            return obj("score", str(sc, "score"), "hour", sc.get("hour"), "minute", sc.get("minute"));
        });

        // industries
        s.on("AchieveContent/getIndustry2", ANY, r -> clean(r.s("industry").isEmpty()
                ? st.data.get("industries") : st.industry(r.s("industry")).get("children")));
        s.on("AchieveContent/getCMIndustryTree", ANY, r -> cmTree(st.data.getAsJsonArray("industries")));
        s.on("client/Industry/bindIndustry", USER, r -> {
            ownMid(r);
            String id = r.need("industry");
            failIf(id.equals(str(user(r.acc), "industry")), ALREADY_BOUND, "已绑定该行业");
            return bind(st, r.acc, id);
        });
        s.on("client/User/setCMUserIndustry", USER, r -> bind(st, r.acc, r.need("industry_id")));
        s.on("client/Industry/getIndustryDetail", ANY, r -> {
            JsonObject node = st.industry(r.need("industry_id"));
            return obj("id", str(node, "id"), "industry_name", str(node, "industry_name"),
                    "bsubscribe", subscribed(r.acc, "industry", str(node, "id")), "list", st.scenes(node));
        });
        s.on("api/Base/getScenarioInfoByIndustry", ANY, r -> st.scenes(st.industry(r.need("industry_id"))));
        s.on("client/Program/listProgramScenario", ANY, r -> page(st.programItems(ids(st.channel(r.need("scene_id")), "programs")), r));
        s.on("client/Industry/getAllOperation", USER, r -> clean(st.data.get("operations")));
        s.on("client/Industry/getMerchantFancy", USER, r -> fancy(st, r));
        s.on("client/Industry/getMerchantFancyList", USER, r -> fancy(st, r));
        s.on("client/Industry/setMerchantFancy", USER, r -> {
            ownMid(r);
            JsonArray tags = new JsonArray();
            for (String id : r.s("tag").split(",")) {
                if (!id.trim().isEmpty()) {
                    tags.add(str(st.industry(id.trim()), "id"));
                }
            }
            r.acc.add("fancy", tags);
            return "设置成功";
        });
        s.on("common/Common/getNavigationList", ANY, r -> {
            JsonObject nav = st.data.getAsJsonObject("navigation");
            JsonElement tabs = clean(nav.has(r.s("navigation_source")) ? nav.get(r.s("navigation_source")) : nav.get("default"));
            // a tab's page in data.json is a path on this server
            for (JsonElement tab : tabs.getAsJsonArray()) {
                tab.getAsJsonObject().addProperty("url", st.baseUrl + str(tab, "url"));
            }
            return tabs;
        });
        s.on("client/User/getMusicLibraryDisplayConfig", ANY, r -> clean(st.libraryConfig(r.acc)));

        // subscriptions ("follows")
        s.on("client/User/UserSubscribe", USER, r -> {
            String type = r.need("type"), id = r.need("id");
            followed(st, type, id);
            addOnce(arr(r.acc, "subscriptions"), type + ":" + id, "已关注");
            return "关注成功";
        });
        s.on("client/User/userUnsubscribe", USER, r -> {
            remove(arr(r.acc, "subscriptions"), r.need("type") + ":" + r.need("id"), "未关注");
            return "已取消关注";
        });
        s.on("client/User/getUserSubscribeUnupdate", USER, r -> {
            JsonArray out = new JsonArray();
            for (String key : strs(arr(r.acc, "subscriptions"))) {
                String type = key.substring(0, key.indexOf(':')), id = key.substring(key.indexOf(':') + 1);
                if (r.s("type").isEmpty() || r.s("type").equals(type)) {
                    out.add(obj("type", type, "id", id, "name", followed(st, type, id)));
                }
            }
            return out;
        });
        s.on("client/User/getSubscribeUpdate", USER, r ->
                map(r.acc.getAsJsonObject("upnum").entrySet(), e -> obj("type", e.getKey(), "upnum", e.getValue())));
        s.on("client/User/updateSubscribeUpnum", USER, r -> {
            r.acc.getAsJsonObject("upnum").addProperty(r.need("type"), 0);
            return "ok";
        });

        // messages
        s.on("client/User/getIsNewMessage", USER, r -> {
            int unread = 0;
            for (JsonElement m : st.data.getAsJsonArray("messages")) {
                unread += arr(r.acc, "read_messages").contains(((JsonObject) m).get("id")) ? 0 : 1;
            }
            return obj("hasNewMsg", unread > 0, "number", unread);
        });
        s.on("client/User/getMessageList", USER, r -> page(map(st.data.getAsJsonArray("messages"), m -> message(r.acc, m.getAsJsonObject())), r));

        // devices and the sign-in box
        s.on("client/Hardware/getTicket", USER, r -> obj("ticket", st.randomHex(), "expire_time", now() + 600));
        s.on("client/Hardware/getKnobContent", USER, r -> {
            failIf(!r.acc.has("device") || !str(r.acc.get("device"), "device_id").equals(r.need("deviceId")), NOT_FOUND, "设备不存在");
            JsonObject industry = st.industries.get(str(user(r.acc), "industry"));
            return industry == null ? new JsonArray() : st.scenes(industry);
        });
        s.on("client/User/getMerchantIsBindDevice", USER, r -> obj("bind", r.acc.has("device")));
        s.on("client/User/getDeviceInfoByMid", USER, r -> {
            failIf(!r.acc.has("device"), NOT_FOUND, "未绑定设备");
            return r.acc.get("device");
        });
        s.on("client/Merchant/checkCommentBoxByApp", USER, r ->
                obj("ispopup", str(r.acc, "comment_day").equals(LocalDate.now().toString()) ? "0" : "1"));
        s.on("client/Merchant/timingCommentBox", USER, r -> {
            arr(r.acc, "comment_box").add(obj("operation", r.need("operation"), "source", r.s("source"), "time", now()));
            r.acc.addProperty("comment_day", LocalDate.now().toString());
            return "签到成功";
        });
        s.on("common/User/saveKAUserLeaveInformation", ANY, r -> {
            st.leads.add(form(r));
            return "提交成功";
        });
        s.on("common/Common/incrProgramShare", ANY, r -> {
            JsonObject p = st.program(r.need("program_id"));
            p.addProperty("share_num", (p.has("share_num") ? p.get("share_num").getAsInt() : 0) + 1);
            st.shares.add(form(r));
            return "ok";
        });
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        failIf(!mobile.matches("1\\d{10}"), BAD_PARAM, "请输入正确的手机号");
        return mobile;
    }

    private static void setPassword(JsonObject acc, String password) {
        acc.addProperty("password", password);
        user(acc).addProperty("is_set_passwd", "0");
    }

    private static String changeMobile(Store st, Req r) {
        String mobile = mobile(r);
        JsonObject other = st.account("mobile", mobile);
        failIf(other != null && other != r.acc, EXISTS, "该手机号已被其他账号使用");
        st.checkCaptcha(mobile, r.need("captcha"), true);
        user(r.acc).addProperty("mobile", mobile);
        return "手机号修改成功";
    }

    private static String bind(Store st, JsonObject acc, String id) {
        JsonObject node = st.industry(id);
        JsonObject user = user(acc);
        user.addProperty("industry", id);
        user.addProperty("is_select_cm_industry", 1);
        if (str(user, "default_industry").isEmpty()) {
            user.addProperty("default_industry", id);
            user.addProperty("default_industry_english", str(node, "english_name"));
            user.addProperty("industry_orign_name", str(node, "industry_name"));
        }
        return "绑定成功";
    }

    private static JsonArray cmTree(JsonArray nodes) {
        return map(nodes, n -> obj("id", str(n, "id"), "name", str(n, "industry_name"), "children", cmTree(n.getAsJsonObject().getAsJsonArray("children"))));
    }

    private static JsonArray fancy(Store st, Req r) {
        ownMid(r);
        return map(strs(arr(r.acc, "fancy")), id -> obj("id", id, "industry_name", str(st.industry(id), "industry_name")));
    }

    static boolean subscribed(JsonObject acc, String type, String id) {
        return acc != null && arr(acc, "subscriptions").contains(new JsonPrimitive(type + ":" + id));
    }

    /** The name of what a follow points at (types as the app's FollowType); fails for an unknown one. */
    private static String followed(Store st, String type, String id) {
        switch (type) {
            case "industry":
                return str(st.industry(id), "industry_name");
            case "dj":
                return str(st.dj(id), "uname");
            case "brands":
            case "scene":
            case "genre":
                return str(st.channel(id), "channel_name");
            default:
                throw new Fail(BAD_PARAM, "未知的关注类型 " + type);
        }
    }

    private static JsonObject score(JsonObject acc) {
        return acc.has("score") ? acc.getAsJsonObject("score") : obj("score", "0", "hour", 0, "minute", 0, "energy", 0);
    }

    static JsonObject message(JsonObject acc, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("is_read", arr(acc, "read_messages").contains(m.get("id")) ? 1 : 0);
        return out;
    }
}
