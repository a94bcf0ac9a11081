package com.ralnozo.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.IOException;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.Observable;
import server.StandInServer;

/** The stand-in backend for tests: one server per test JVM, and the app's host setting aimed at it. */
public final class StandInBackend {

    private static StandInServer server;

    private StandInBackend() {
    }

    /**
     * Starts the server once, and points the app at it the way the back door does. The device's time
     * zone is set so that its clock reads about 03:00, before every seeded plan's and voice insert's
     * daily window and hours from midnight: what a test sees does not hang on the time it runs at.
     */
    public static synchronized StandInServer start() throws IOException {
        long day = TimeUnit.DAYS.toMillis(1);
        long offset = Math.floorMod(TimeUnit.HOURS.toMillis(3) - System.currentTimeMillis() % day, day);
        offset -= offset % TimeUnit.MINUTES.toMillis(1) + (offset > day / 2 ? day : 0);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / 1000))));
        if (server == null) {
            server = StandInServer.start(0);
        }
        DongDongSpUtils.getInstance().putString("NetWrokHost", server.baseUrl());
        ApiFactory.getInstance().updateOldApiService();
        return server;
    }

    /** Logs in with user name and password, and keeps the account as the app does after a login. */
    public static LoginUserBean signIn(String userName, String password) {
        LoginUserBean user = await(UserAccess.merchantSignIn(userName, password));
        UserInfoUtil.setUser(user);
        return user;
    }

    /**
     * Runs the main looper, its clock going forward (FileDownloader hands its callbacks over with
     * delayed messages), until done says so; fails after 30 s.
     */
    public static void runUntil(String what, BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("not in 30 s: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /**
     * At a test's end, as when its process is killed, the downloads stop and their messages go
     * nowhere; FileDownloader's message station, a static that outlives the test's application,
     * hands over the callbacks it holds and those still on their way to it, as a batch still held
     * when the main looper is cleared would stop it for every later test.
     */
    public static void stopDownloads() {
        MessageSnapshotFlow.getImpl().setReceiver(null);
        FileDownloader.getImpl().pauseAll();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the observable gives its first value, and returns it; its error is thrown. */
    public static <T> T await(Observable<T> observable) {
        final Object[] result = new Object[2];
        observable.first().subscribe(value -> result[0] = value, error -> result[1] = error);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (result[0] == null && result[1] == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (result[1] instanceof RuntimeException) {
            throw (RuntimeException) result[1];
        }
        if (result[1] != null) {
            throw new AssertionError(result[1]);
        }
        if (result[0] == null) {
            throw new AssertionError("no answer in 20 s");
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
