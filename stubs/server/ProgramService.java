// Stand-in backend for tests and local runs: the endpoints of the app's ProgramApiService and
// CollectApiService (play plans, programs, play records, folders, self-built lists and likes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.Req;

import static server.StandInServer.Access.ANY;
import static server.StandInServer.Access.USER;
import static server.Store.*;

final class ProgramService {
    static void register(StandInServer s, Store st) {
        // play plans and interruption (voice spot) plans of the caller
        s.on("client/User/getPlayPlan_App", USER, r -> plans(st, r.acc, "plans", ""));
        s.on("client/User/getPlayInterruption", USER, r -> plans(st, r.acc, "interruptions", ""));
        s.on("client/User/getPlayPlanDetail", USER, r -> {
            JsonArray found = plans(st, r.acc, "plans", r.need("plan_id"));
            found.addAll(plans(st, r.acc, "interruptions", r.need("plan_id")));
            failIf(found.size() == 0, NOT_FOUND, "计划不存在");
            return found;
        });

        // programs
        s.on("client/GetAudioContent/getProgramDetail", ANY, r -> st.programOrListDetail(r.acc, r.need("program_id")));
        s.on("client/Industry/IndustryPlay", ANY, r -> array(st.union(st.industry(r.need("industry_id")), "programs")));
        s.on("client/Program/listProgramRecommend", ANY, r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject p : st.programs.values()) {
                if (p.has("recommend") && p.get("recommend").getAsInt() == 1) {
                    ids.add(str(p, "program_id"));
                }
            }
            return page(st.programItems(ids), r);
        });
        s.on("client/Program/listProgram", USER, r -> {
            JsonObject industry = st.industries.get(str(user(r.acc), "industry"));
            return page(industry == null ? new JsonArray() : st.programItems(st.union(industry, "programs")), r);
        });
        s.on("client/Program/MerchantPlay", USER, r -> map(planPrograms(st, r.acc), id -> obj("program_id", id)));
        s.on("client/Merchant/getCoverInfo", USER, r -> {
            JsonObject u = st.userView(r.acc);
            return obj("mid", str(u, "mid"), "mname", str(u, "mname"), "uname", str(u, "uname"), "picsrc", str(u, "picsrc"),
                    "industry_name", str(u, "industry_name"), "program_num", planPrograms(st, r.acc).size());
        });
        s.on("client/Merchant/getMerchantPlayLog", USER, r -> {
            ownMid(r);
            LocalDate today = LocalDate.now();
            LocalDate day = LocalDate.of(r.i("year", today.getYear()), r.i("month", today.getMonthValue()), r.i("day", today.getDayOfMonth()));
            String mid = str(user(r.acc), "mid");
            JsonArray out = new JsonArray();
            // play_source lists the wanted one-digit source codes together: "23" is sources 2 and 3
            List<String> sources = Arrays.asList(r.s("play_source").split(""));
            for (int i = st.playLogs.size() - 1; i >= 0; i--) {
                JsonObject log = st.playLogs.get(i);
                long time = log.has("create_time") ? log.get("create_time").getAsLong() : 0;
                if (!str(log, "mid").equals(mid) || !Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)
                        || !r.s("play_source").isEmpty() && !sources.contains(str(log, "source"))) {
                    continue;
                }
                JsonObject song = st.songs.get(str(log, "tsid"));
                JsonObject program = st.programs.get(str(log, "program_id"));
                out.add(obj("songName", song == null ? "" : str(song, "song_name"), "artistsName", song == null ? "" : str(song, "artists_name"),
                        "picsrc", program == null ? "" : str(program, "picsrc"), "programId", str(log, "program_id"),
                        "programName", program == null ? "" : str(program, "program_name"), "createTime", time));
            }
            return page(out, r);
        });

        // the caller's download list
        s.on("client/Program/listProgramDownload", USER, r -> {
            JsonArray out = new JsonArray();
            for (String id : strs(arr(r.acc, "downloads"))) {
                if (r.s("program_id").isEmpty() || r.s("program_id").equals(id)) {
                    out.add(obj("program_id", id, "program_name", str(st.program(id), "program_name")));
                }
            }
            return out;
        });
        s.on("client/Program/addProgramsToList", USER, r -> {
            for (String id : r.need("program_id").split(",")) {
                arr(r.acc, "downloads").remove(new JsonPrimitive(str(st.program(id.trim()), "program_id")));
                arr(r.acc, "downloads").add(id.trim());
            }
            return "ok";
        });
        s.on("client/Program/deleteProgramsToList", USER, r -> {
            for (String id : r.need("program_id").split(",")) {
                arr(r.acc, "downloads").remove(new JsonPrimitive(id.trim()));
            }
            return "ok";
        });

        // collection folders
        s.on("client/User/getCollectionMerchant", USER, r -> {
            boolean detail = r.s("program_detail").equals("1") || r.s("program_detail").equalsIgnoreCase("true");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.acc, "folders")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.add("piclist", map(ids(f, "program_id"), id -> new JsonPrimitive(str(st.programOrList(r.acc, id), "picsrc"))));
                if (detail) {
                    f.add("program_detail", st.programItems(ids(f, "program_id"), r.acc));
                }
                out.add(f);
            }
            return out;
        });
        s.on("client/GetAudioContent/getCollectionContent", USER, r ->
                obj("list", st.programItems(ids(st.folder(r.acc, r.need("dir_id")), "program_id"), r.acc)));
        s.on("client/User/addCollection", USER, r -> {
            String name = uniqueName(arr(r.acc, "folders"), "favorites_folder_name", r.need("folder_name"), null);
            arr(r.acc, "folders").add(obj("favorites_folder_id", st.newId(), "favorites_folder_name", name, "is_push", 0, "program_id", new JsonArray()));
            return touched(r.acc, "创建成功");
        });
        s.on("client/User/editCollection", USER, r -> {
            JsonObject f = st.folder(r.acc, r.need("dir_id"));
            f.addProperty("favorites_folder_name", uniqueName(arr(r.acc, "folders"), "favorites_folder_name", r.need("dir_name"), f));
            return touched(r.acc, "修改成功");
        });
        s.on("client/User/deleteCollection", USER, r -> {
            arr(r.acc, "folders").remove(st.folder(r.acc, r.need("dir_id")));
            return touched(r.acc, "删除成功");
        });
        // dir_id: one folder (a tap on it in the collect sheet) or the comma list of the folders the
        // sheet's 完成 sends, those the program is already in among them: each holds it afterwards;
        // program_id is a program's or one of the caller's self-built lists'
        s.on("client/User/subscribeProgram", USER, r -> {
            for (String dir : r.need("dir_id").split(",")) {
                JsonArray ids = st.folder(r.acc, dir.trim()).getAsJsonArray("program_id");
                for (String id : r.need("program_id").split(",")) {
                    JsonPrimitive program = new JsonPrimitive(str(st.programOrList(r.acc, id.trim()), "program_id"));
                    if (!ids.contains(program)) {
                        ids.add(program);
                    }
                }
            }
            return touched(r.acc, "收藏成功");
        });
        s.on("client/User/unsubscribeProgram", USER, r -> {
            JsonArray ids = st.folder(r.acc, r.need("dir_id")).getAsJsonArray("program_id");
            for (String id : r.need("program_id").split(",")) {
                remove(ids, id.trim(), "该节目不在收藏夹中");
            }
            return touched(r.acc, "已取消收藏");
        });

        // self-built song lists (program_id 0 is the liked songs)
        s.on("client/program/getSelfBuildProgramList", USER, r -> {
            JsonArray likes = new JsonArray();
            likes.add(listItem(st.selfBuilt(r.acc, "0"), 1));
            return obj("like_list", likes, "self_build_list", map(arr(r.acc, "self_built"), e -> listItem(e.getAsJsonObject(), 0)));
        });
        s.on("client/User/getUserCollectionSongTotal", USER, r -> {
            int total = arr(r.acc, "likes").size();
            for (JsonElement e : arr(r.acc, "self_built")) {
                total += e.getAsJsonObject().getAsJsonArray("songs").size();
            }
            return obj("song_total", total, "song_total_str", total + "首");
        });
        s.on("client/program/selfBuildProgram", USER, r -> {
            String name = uniqueName(arr(r.acc, "self_built"), "program_name", r.need("program_name"), null);
            JsonArray songs = new JsonArray();
            // song_id 0 is no song: the list is created empty
            if (!r.s("tsid").isEmpty() || !r.s("song_id").isEmpty() && !r.s("song_id").equals("0")) {
                songs.add(st.tsid(r));
            }
            arr(r.acc, "self_built").add(obj("program_id", st.newId(), "program_name", name, "picsrc", "",
                    "origin_program_id", r.s("origin_program_id"), "songs", songs));
            return "创建成功";
        });
        s.on("client/program/editSelfBuildProgram", USER, r -> {
            JsonObject list = ownList(st, r);
            list.addProperty("program_name", uniqueName(arr(r.acc, "self_built"), "program_name", r.need("program_name"), list));
            return "修改成功";
        });
        s.on("client/program/delSelfBuildProgram", USER, r -> {
            JsonObject list = ownList(st, r);
            arr(r.acc, "self_built").remove(list);
            // the folders that held it hold it no more
            for (JsonElement f : arr(r.acc, "folders")) {
                f.getAsJsonObject().getAsJsonArray("program_id").remove(list.get("program_id"));
            }
            return "删除成功";
        });
        s.on("client/program/addSongToSelfBuildProgram", USER, r -> {
            addOnce(st.selfBuilt(r.acc, r.need("program_id")).getAsJsonArray("songs"), st.tsid(r), "歌曲已在歌单中");
            return "已添加到歌单";
        });
        s.on("client/program/delSongForSelfBuildProgram", USER, r -> {
            remove(st.selfBuilt(r.acc, r.need("program_id")).getAsJsonArray("songs"), st.tsid(r), "歌曲不在歌单中");
            return "删除成功";
        });
        s.on("client/program/addLikeSong", USER, r -> {
            addOnce(arr(r.acc, "likes"), st.tsid(r), "已在我喜欢的音乐中");
            return "已添加到我喜欢的音乐";
        });
        s.on("client/program/getMyLikeSongList", USER, r -> map(strs(arr(r.acc, "likes")),
                tsid -> new JsonPrimitive(r.i("is_need_tsid", 0) == 1 ? tsid : str(st.songs.get(tsid), "song_id"))));
    }

    /** The caller's plans of one list (plans or interruptions), all or the one with planId, as PlanBean. */
    static JsonArray plans(Store st, JsonObject acc, String list, String planId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray(list)) {
            if (!str(e, "owner").equals(str(user(acc), "mid")) || !planId.isEmpty() && !planId.equals(str(e, "id"))) {
                continue;
            }
            JsonObject plan = (JsonObject) clean(e);
            JsonArray spots = new JsonArray();
            if (plan.get("interruption").getAsBoolean()) {
                for (String id : str(plan, "program").split(",")) {
                    spots.addAll(st.detail(st.program(id), null, false).getAsJsonArray("list"));
                }
            }
            plan.add("spots_list", spots);
            out.add(plan);
        }
        return out;
    }

    private static Set<String> planPrograms(Store st, JsonObject acc) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement plan : plans(st, acc, "plans", "")) {
            for (String id : str(plan, "program").split(",")) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** ShowAddProgramBean of a self-built list or the liked songs. */
    private static JsonObject listItem(JsonObject list, int like) {
        return obj("program_id", Integer.parseInt(str(list, "program_id")), "program_name", str(list, "program_name"),
                "picsrc", str(list, "picsrc"), "song_num", list.getAsJsonArray("songs").size(), "is_like", like);
    }

    private static JsonObject ownList(Store st, Req r) {
        String id = r.need("program_id");
        failIf(id.equals("0"), BAD_PARAM, "我喜欢的音乐不能修改或删除");
        return st.selfBuilt(r.acc, id);
    }

    private static String uniqueName(JsonArray items, String key, String name, JsonObject self) {
        for (JsonElement e : items) {
            failIf(e != self && str(e, key).equals(name), EXISTS, "名称已存在");
        }
        return name;
    }

    /** Marks the folders changed for checkContentSync. */
    private static String touched(JsonObject acc, String msg) {
        acc.addProperty("folder_update_time", String.valueOf(now()));
        return msg;
    }
}
