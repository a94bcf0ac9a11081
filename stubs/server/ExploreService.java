// Stand-in backend for tests and local runs: the endpoints of the app's ExploreApiService (genres,
// DJs, brands, scenes, the music library and song-list details).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static server.StandInServer.Access.ANY;
import static server.StandInServer.Access.USER;
import static server.Store.*;

final class ExploreService {
    static void register(StandInServer s, Store st) {
        s.on("AchieveAudioContent/listGenre", ANY, r -> genres(st, false, Integer.MAX_VALUE));
        s.on("AchieveAudioContent/listHotGenre", ANY, r -> genres(st, true, Integer.MAX_VALUE));
        s.on("client/Industry/listGenre", ANY, r -> page(genres(st, false, r.i("count", Integer.MAX_VALUE)), r));
        s.on("client/Industry/djPlay", ANY, r -> st.dj(r.need("uid")).get("programs"));
        s.on("client/Industry/brandPlay", ANY, r -> st.channel(r.need("channel_id")).get("programs"));
        s.on("AchieveAudioContent/listDj", ANY, r -> page(map(st.djs.values(), dj -> obj("uid", str(dj, "uid"),
                "uname", str(dj, "uname"), "picsrc", str(dj, "picsrc"), "b_subscribe", UserService.subscribed(r.acc, "dj", str(dj, "uid")))), r));
        s.on("AchieveAudioContent/listDjBrand", ANY, r -> page(map(ids(st.dj(r.need("uid")), "brands"), id -> clean(st.channel(id))), r));
        s.on("AchieveAudioContent/getDjDetail", ANY, r -> {
            JsonObject dj = st.dj(r.need("uid"));
            return obj("uid", str(dj, "uid"), "uname", str(dj, "uname"), "description", str(dj, "description"), "picsrc", str(dj, "picsrc"),
                    "b_subscribe", UserService.subscribed(r.acc, "dj", str(dj, "uid")), "list", page(st.programItems(ids(dj, "programs")), r));
        });
        s.on("AchieveAudioContent/listBrand", ANY, r -> page(r.s("industry_id").isEmpty() ? (JsonArray) clean(st.data.get("brands"))
                : map(st.union(st.industry(r.s("industry_id")), "brands"), id -> clean(st.channel(id))), r));
        s.on("AchieveAudioContent/getChannelDetail", ANY, r -> {
            JsonObject ch = st.channel(r.need("channel_id"));
            String id = str(ch, "channel_id");
            return obj("channel_id", id, "channel_name", str(ch, "channel_name"), "channel_desc", str(ch, "channel_desc"),
                    "picsrc", str(ch, "picsrc"), "bsubscribe", UserService.subscribed(r.acc, st.kinds.get(id), id),
                    "list", page(st.programItems(ids(ch, "programs")), r));
        });
        s.on("AchieveAudioContent/listHotData", ANY, r -> obj(
                "industry_list", map(st.data.getAsJsonArray("industries"), n -> obj("id", str(n, "id"), "industry_name", str(n, "industry_name"), "picsrc", str(n, "picsrc"))),
                "genre_list", genres(st, true, 3),
                "dj_list", map(st.djs.values(), dj -> obj("uid", str(dj, "uid"), "uname", str(dj, "uname"), "picsrc", str(dj, "picsrc")))));
        s.on("testAddAdv", ANY, r -> "ok");
        s.on("client/user/getMerchantCollectionProgramList", USER, r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement f : arr(r.acc, "folders")) {
                ids.addAll(ids(f, "program_id"));
            }
            return page(st.programItems(ids, r.acc), r);
        });
        s.on("client/user/getMusicPackageTagProgram", ANY, r -> {
            JsonObject channel = found(item(st.libraryConfig(r.acc).getAsJsonArray("private_channel_list"), "channel_id", r.need("channel_id")), "频道");
            return page(st.programItems(ids(found(item(channel.getAsJsonArray("brand_program_tag_list"), "tag_id", r.need("tag_id")), "标签"), "programs")), r);
        });
        s.on("client/program/getSelfBuildProgramDetail", USER, r ->
                st.detail(st.selfBuilt(r.acc, r.i("is_like", 0) == 1 ? "0" : r.need("program_id")), r.acc, true));
        s.on("AchieveAudioContent/getOpenProgramDetail", ANY, r -> st.programOrListDetail(r.acc, r.need("program_id")));
        s.on("AchieveAudioContent/getAllEnvironmentRadio", ANY, r -> map(st.data.getAsJsonArray("radios"), radio ->
                obj("radio_id", str(radio, "radio_id"), "radio_name", str(radio, "radio_name"), "english_name", str(radio, "english_name"))));
        s.on("AchieveAudioContent/getAllEnvironmentChannel", ANY, r ->
                clean(found(item(st.data.getAsJsonArray("radios"), "radio_id", r.need("radio_id")), "电台").get("channels")));
    }

    /** GenreChannelBean of every (or every hot) genre, each with up to count of its programs. */
    private static JsonArray genres(Store st, boolean hotOnly, int count) {
        JsonArray out = new JsonArray();
        for (JsonElement g : st.data.getAsJsonArray("genres")) {
            if (!hotOnly || g.getAsJsonObject().get("hot").getAsBoolean()) {
                JsonObject genre = (JsonObject) clean(g);
                JsonArray programs = st.programItems(ids(g, "programs"));
                genre.add("list", map(programs.asList().subList(0, Math.min(count, programs.size())), p -> p));
                out.add(genre);
            }
        }
        return out;
    }
}
