// Stand-in backend for tests and local runs: the app-info endpoints (the app's AppApiService),
// MusicApiService (song URLs, play logs, new-style logs, run-time status) and UploadMsgApiService
// (action logs).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import server.StandInServer.Fail;

import static server.StandInServer.Access.ANY;
import static server.StandInServer.Access.OPEN;
import static server.StandInServer.Access.USER;
import static server.Store.*;

final class AppService {
    static void register(StandInServer s, Store st) {
        s.on("_time", OPEN, r -> System.currentTimeMillis());
        s.on("AchieveContent/getOnOff", ANY, r -> clean(st.data.get("on_off")));
        s.on("AchieveContent/getAdPositionScene", ANY, r -> obj("openAd", str(st.data.get("ads"), "openAd")));
        s.on("AchieveContent/getAdPositionInfo", ANY, r -> {
            JsonObject positions = st.data.getAsJsonObject("ads").getAsJsonObject("positions");
            failIf(!positions.has(r.need("scene")), NOT_FOUND, "广告位不存在");
            // an ad's picture and page in data.json are paths on this server (ad/<id>.png, ad/<id>.html)
            JsonObject position = positions.getAsJsonObject(r.s("scene")).deepCopy();
            for (JsonElement column : position.getAsJsonArray("columnList")) {
                for (JsonElement ad : column.getAsJsonArray()) {
                    JsonObject resource = ad.getAsJsonObject().getAsJsonObject("resource");
                    for (String key : new String[]{"resourcePath", "resourceJumpUrl"}) {
                        if (!str(resource, key).isEmpty()) {
                            resource.addProperty(key, st.baseUrl + str(resource, key));
                        }
                    }
                }
            }
            return position;
        });
        s.on("client/User/getMessageInfo", USER, r -> {
            // the message id comes in the field "content", as AppAccess.getMessageInfo(content) sends it
            JsonObject m = found(item(st.data.getAsJsonArray("messages"), "id", r.need("content")), "消息");
            JsonObject out = UserService.message(r.acc, m);
            arr(r.acc, "read_messages").remove(m.get("id"));
            arr(r.acc, "read_messages").add(m.get("id"));
            return out;
        });
        s.on("client/User/checkContentSync", USER, r -> {
            String folder = str(r.acc, "folder_update_time");
            String plan = latest(ProgramService.plans(st, r.acc, "plans", ""));
            String spot = latest(ProgramService.plans(st, r.acc, "interruptions", ""));
            JsonObject sync = obj("sync_folder", !folder.equals(r.s("folder_update_time")),
                    "sync_play_plan", !plan.equals(r.s("play_plan_update_time")),
                    "sync_spot_play_plan", !spot.equals(r.s("spot_play_plan_update_time")) || !spot.equals(r.s("spot_update_time")));
            return obj("folder_update_time", folder, "play_plan_update_time", plan, "spot_update_time", spot,
                    "spot_play_plan_update_time", spot, "sync_list", sync);
        });
        s.on("client/User/commitFeedback", USER, r -> {
            JsonObject o = form(r);
            o.addProperty("content", r.need("content"));
            o.addProperty("mid", str(user(r.acc), "mid"));
            st.feedback.add(o);
            return "感谢您的反馈";
        });
        s.on("common/Common/activityShare", ANY, r -> {
            st.shares.add(form(r));
            return "ok";
        });

        // song URLs point at this server's audio/<tsid>.wav
        s.on("SelectUrl/getUrl", ANY, r -> st.music(st.song(r.need("tsid"), "")));
        s.on("SelectUrl/getUrlProgram", ANY, r -> map(ids(st.program(r.need("program_id")), "songs"), tsid -> st.music(st.songs.get(tsid))));
        s.on("client/User/batchUploadPlayLog", USER, r -> {
            JsonArray logs = parse(r.need("js_logs"), true).getAsJsonArray();
            if (st.logBatches.add(r.need("log_md5"))) {
                for (JsonElement e : logs) {
                    JsonObject log = e.getAsJsonObject().deepCopy();
                    log.addProperty("mid", str(user(r.acc), "mid"));
                    log.addProperty("upload_time", r.s("create_time"));
                    st.playLogs.add(log);
                }
            }
            return "上传成功";
        });
        s.on("client/User/deviceNewLog", USER, r -> {
            for (JsonElement e : parse(r.need("js_logs"), true).getAsJsonArray()) {
                JsonObject log = e.getAsJsonObject().deepCopy();
                log.addProperty("mid", str(user(r.acc), "mid"));
                st.newLogs.add(log);
            }
            return "上传成功";
        });
        s.on("common/Common/uploadPCComputerInfo", ANY, r -> {
            JsonObject info = parse(r.need("pc_info"), false).getAsJsonObject();
            info.addProperty("time", now());
            st.runtimes.add(info);
            return "ok";
        });
        for (String path : new String[]{"common/Common/uploadActionLog", "common/Common/uploadActionLogByRemoter",
                "common/Common/modifyActionLogByRemoter", "common/Common/uploAdvertisingLog"}) {
            s.on(path, ANY, r -> {
                JsonObject o = form(r);
                o.addProperty("path", path);
                o.addProperty("time", now());
                st.actionLogs.add(o);
                return "ok";
            });
        }
    }

    /** The newest update_time of some plans ("" for none): the version checkContentSync compares. */
    private static String latest(JsonArray plans) {
        String max = "";
        for (JsonElement p : plans) {
            max = str(p, "update_time").compareTo(max) > 0 ? str(p, "update_time") : max;
        }
        return max;
    }

    private static JsonElement parse(String json, boolean array) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (array ? e.isJsonArray() : e.isJsonObject()) {
                return e;
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Fail(BAD_PARAM, "数据格式错误");
    }
}
