// Stand-in backend for tests and local runs: the app's real backend can't be had, so this small
// HTTP server answers the app's endpoints from in-memory state seeded from data.json beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Listens on 127.0.0.1 only. Every API call is a POST with a form body; the answer is the app's
 * envelope, {"ok":1,"data":...} or {"ok":code,"errcode":"code","msg":text}. Paths match without
 * regard to case or leading slashes. GET or POST audio/&lt;tsid&gt;.wav serves a short sine tone,
 * ad/&lt;id&gt;.png an ad's picture (one colour), ad/&lt;id&gt;.html its page,
 * h5/&lt;page&gt; one of the app's web pages (its title and path) and img/&lt;id&gt;.jpg an
 * uploaded picture.
 */
public final class StandInServer {

    /** Who may call a path: OPEN never looks at the token, ANY checks it when one is sent, USER needs one. */
    enum Access { OPEN, ANY, USER }

    interface Handler {
        Object handle(Req r);
    }

    /** A failure answer: ok and errcode are the code, msg the text. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its form fields and the account its token belongs to (null without one). */
    static final class Req {
        final Map<String, String> form;
        final JsonObject acc;

        Req(Map<String, String> form, JsonObject acc) {
            this.form = form;
            this.acc = acc;
        }

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = s(key);
            Store.failIf(v.isEmpty(), Store.BAD_PARAM, "缺少参数 " + key);
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Access> access = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private volatile boolean verbose;
    /** Audio answers wait for this: a slow link, while a test holds it. */
    private volatile CountDownLatch audioLink = new CountDownLatch(0);
    /** API answers wait for this, while a test holds them. */
    private volatile CountDownLatch apiLink = new CountDownLatch(0);

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        UserService.register(this, store);
        ProgramService.register(this, store);
        ExploreService.register(this, store);
        AppService.register(this, store);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    /** The last SMS code "sent" to that mobile, or null. */
    public String lastCaptcha(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** The run-time statuses the app has uploaded (uploadPCComputerInfo), oldest first. */
    public List<JsonObject> runTimes() {
        synchronized (store) {
            return new ArrayList<>(store.runtimes);
        }
    }

    /** The action logs the app has sent, ad logs (path common/Common/uploAdvertisingLog) among them, oldest first. */
    public List<JsonObject> actionLogs() {
        synchronized (store) {
            return new ArrayList<>(store.actionLogs);
        }
    }

    /**
     * What the merchant with that mid sets up on the web: a daily plan of the programs from this
     * minute on for the minutes given, or with spotType ("time": every spotInterval minutes,
     * "count": every spotInterval songs) a voice-spot plan; it replaces the plan of that id.
     */
    public void planFromNow(String mid, String id, String name, String programs, int minutes, String spotType, int spotInterval) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject range = Store.obj("start_date", now.toLocalDate().toString(), "end_date", "", "week", "",
                "start_time", now.format(HH_MM), "end_time", now.plusMinutes(minutes).format(HH_MM));
        JsonObject plan = Store.obj("id", id, "owner", mid, "name", name, "program", programs, "type", "1", "is_push", 1,
                "update_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "interruption", !spotType.isEmpty(), "spot_type", spotType, "spot_interval", spotInterval, "timerange", range);
        synchronized (store) {
            for (String list : new String[]{"plans", "interruptions"}) {
                store.data.getAsJsonArray(list).remove(Store.item(store.data.getAsJsonArray(list), "id", id));
            }
            store.data.getAsJsonArray(spotType.isEmpty() ? "plans" : "interruptions").add(plan);
        }
    }

    /** While held, audio files are answered only after the release (at most a minute), as over a slow link. */
    public void holdAudio(boolean hold) {
        audioLink = held(hold, audioLink);
    }

    /** While held, API calls are answered only after the release (at most a minute), as over a slow link. */
    public void holdAnswers(boolean hold) {
        apiLink = held(hold, apiLink);
    }

    /** A new closed link when held; else the link, released. */
    private static CountDownLatch held(boolean hold, CountDownLatch link) {
        if (hold) {
            return new CountDownLatch(1);
        }
        link.countDown();
        return link;
    }

    /** Waits for the link's release, at most a minute. */
    private static void pass(CountDownLatch link) {
        try {
            link.await(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The merchant with that mid deletes all its plans and voice-spot plans. */
    public void dropPlans(String mid) {
        synchronized (store) {
            for (String list : new String[]{"plans", "interruptions"}) {
                store.data.getAsJsonArray(list).asList().removeIf(plan -> Store.str(plan, "owner").equals(mid));
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Stand-in backend at " + server.baseUrl());
    }

    void on(String path, Access access, Handler handler) {
        routes.put(key(path), handler);
        this.access.put(key(path), access);
    }

    private static String key(String path) {
        return path.replaceAll("^/+", "").toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // the path as sent: URI reads the "//h5/..." of a host that ends in "/" as an authority
            String sent = ex.getRequestURI().toString().replaceAll("[?#].*$", "").replaceAll("^/+", "");
            String path = key(sent);
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            if (path.startsWith("audio/") && path.endsWith(".wav")) {
                String tsid = ex.getRequestURI().getPath().replaceAll("^.*/audio/", "").replaceAll("\\.wav$", "");
                boolean known;
                synchronized (store) {
                    known = store.songs.containsKey(tsid);
                }
                log(ex, form, known ? "wav" : "404");
                pass(audioLink);
                send(ex, known ? 200 : 404, known ? wav(tsid) : new byte[0], "audio/wav");
                return;
            }
            if (path.startsWith("ad/") && (path.endsWith(".png") || path.endsWith(".html"))) {
                String file = ex.getRequestURI().getPath().replaceAll("^.*/ad/", "");
                JsonObject ad;
                synchronized (store) {
                    ad = store.ad(file.replaceAll("\\.(png|html)$", ""));
                }
                log(ex, form, ad == null ? "404" : file);
                if (ad == null) {
                    send(ex, 404, new byte[0], "text/plain");
                } else if (file.endsWith(".png")) {
                    send(ex, 200, png(file), "image/png");
                } else {
                    String name = Store.str(ad.get("resource"), "resourceName");
                    send(ex, 200, ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                            + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                }
                return;
            }
            if (path.startsWith("h5/")) {
                // the app's web pages (Constants' H5 addresses, the explore tabs): data.json's pages, path to title
                String title;
                synchronized (store) {
                    title = Store.str(store.data.get("pages"), sent);
                }
                log(ex, form, title.isEmpty() ? "404" : sent);
                send(ex, title.isEmpty() ? 404 : 200, title.isEmpty() ? new byte[0] : ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + sent + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (path.startsWith("img/")) {
                // an image link may carry a size suffix after the name (".../img/20001.jpg!d96x96")
                String id = path.substring(4).replaceAll("\\.jpg.*$", "");
                byte[] image;
                synchronized (store) {
                    image = store.images.get(id);
                }
                log(ex, form, image != null ? "jpg" : "404");
                send(ex, image != null ? 200 : 404, image != null ? image : new byte[0], "image/jpeg");
                return;
            }
            pass(apiLink);
            Handler route = routes.get(path);
            JsonObject body;
            if (route == null) {
                body = failure(404, "接口不存在: " + path);
            } else {
                synchronized (store) {
                    try {
                        JsonObject acc = access.get(path) == Access.OPEN ? null
                                : store.session(form.get("token"), access.get(path) == Access.USER);
                        body = new JsonObject();
                        body.addProperty("ok", 1);
                        body.add("data", gson.toJsonTree(route.handle(new Req(form, acc))));
                    } catch (Fail f) {
                        body = failure(f.code, f.getMessage());
                    }
                }
            }
            String json = gson.toJson(body);
            log(ex, form, json);
            send(ex, route == null ? 404 : 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(failure(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", code);
        o.addProperty("errcode", String.valueOf(code));
        o.addProperty("msg", msg);
        return o;
    }

    private void log(HttpExchange ex, Map<String, String> form, String answer) {
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + form + " -> " + answer);
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                form.put(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64×64 picture in one colour, which follows the file name. */
    static byte[] png(String file) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x808080 | (file.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of 16-bit mono PCM at 8 kHz; the pitch follows the tsid. */
    static byte[] wav(String tsid) {
        int rate = 8000;
        int samples = rate * 2;
        double freq = 220 + Math.abs(tsid.hashCode() % 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }
}
