package com.melrarex.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melrarex.business.module.splash.SplashActivity;
import com.ralnozo.core.StandInBackend;
import com.telredor.radio.playerlib.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Android's part of a start under Robolectric, done as the system does it: the launcher intent starts
 * SplashActivity and the user allows the permissions it asks for; an activity that the current one
 * starts is created, started and resumed, and one that finishes is paused, stopped and destroyed; the
 * services the app binds (the player's MusicService, FileDownloader's service) run in this process.
 */
final class AppHost {

    static final String[] START_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private ActivityController<? extends Activity> current;
    private int toastsSeen;
    /** The permissions SplashActivity asked for, or null when they were allowed before. */
    String[] asked;

    /** The user allowed the start permissions on an earlier start. */
    AppHost permissionsAllowedBefore() {
        shadowOf(app).grantPermissions(START_PERMISSIONS);
        return this;
    }

    /** The device is on Wi-Fi (Robolectric's default network is mobile data). */
    AppHost onWifi() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        return this;
    }

    /** The device has no active network. */
    AppHost offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return this;
    }

    /** A tap on the launcher icon; when SplashActivity asks for permissions, the user allows them. */
    Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(current.get()).getLastRequestedPermission();
        if (request != null) {
            shadowOf(current.get()).getNextStartedActivity(); // the system's permission dialog
            asked = request.requestedPermissions;
            shadowOf(app).grantPermissions(asked);
            current.get().onRequestPermissionsResult(request.requestCode, asked, new int[asked.length]);
        }
        return current.get();
    }

    Activity current() {
        return current.get();
    }

    /** Runs the main looper until the current activity starts another, which then takes its place. */
    Activity next() throws ClassNotFoundException {
        Activity from = current.get();
        Intent[] started = new Intent[1];
        StandInBackend.runUntil(from.getClass().getSimpleName() + " starts an activity",
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        bindServices();
        ActivityController<? extends Activity> to = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
        boolean finishing = from.isFinishing();
        if (finishing) {
            current.pause();
        }
        to.setup();
        if (finishing) {
            current.stop().destroy();
        }
        current = to;
        shadowOf(Looper.getMainLooper()).idle();
        return to.get();
    }

    /** Lets the app's requests answer: the main looper runs for a while, its clock going with it. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The fragments that show in the current activity, each before its children. */
    Map<View, Fragment> shownFragments() {
        Map<View, Fragment> roots = new LinkedHashMap<>();
        if (current.get() instanceof FragmentActivity) {
            shown(((FragmentActivity) current.get()).getSupportFragmentManager(), roots);
        }
        return roots;
    }

    /** The current activity, the fragments that show in it and their texts that show, a line each; then the latest toast if a new one showed. */
    String screen() {
        Map<View, Fragment> roots = shownFragments();
        StringBuilder out = new StringBuilder(current.get().getClass().getName());
        texts(current.get().getWindow().getDecorView(), roots, out);
        for (Map.Entry<View, Fragment> root : roots.entrySet()) {
            out.append("\n  ").append(root.getValue().getClass().getName());
            texts(root.getKey(), roots, out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        return out.toString();
    }

    private static void shown(FragmentManager manager, Map<View, Fragment> roots) {
        for (Fragment fragment : manager.getFragments()) {
            // A pager's pages other than the current one are not visible to the user.
            if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getUserVisibleHint()
                    && fragment.getView() != null && fragment.getView().isShown()) {
                roots.put(fragment.getView(), fragment);
                shown(fragment.getChildFragmentManager(), roots);
            }
        }
    }

    private static void texts(View view, Map<View, Fragment> roots, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!roots.containsKey(child)) {
                    texts(child, roots, out);
                }
            }
        }
    }

    /**
     * The services the app binds answer with their binders, as when the system runs them: each
     * binding intent (the media browser's, FileDownloader's) gets the binder of the service it names.
     */
    private void bindServices() {
        if (!services.isEmpty()) {
            return;
        }
        bind(MusicService.class, new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setClass(app, MusicService.class));
        bind(FileDownloadService.SeparateProcessService.class, new Intent(app, FileDownloadService.SeparateProcessService.class));
        // In one process both ends of FileDownloader's service share MessageSnapshotFlow, which the
        // service has just taken over: its messages go straight to the app side again.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    private void bind(Class<? extends android.app.Service> type, Intent intent) {
        ServiceController<? extends android.app.Service> service = Robolectric.buildService(type, intent).create();
        services.add(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
    }

    /**
     * The test is over. A process that is killed runs no more callbacks, so the activities stay as they
     * are (MainActivity's onDestroy, the last activity's, ends the process with System.exit); the
     * services are stopped so that their players and downloads do not run on into the next test.
     * Answers to the app's requests that are still on their way come in first, for half a second:
     * a killed process never gets them, while the next test's main looper would run them against
     * its own application (a stored user set again, say).
     */
    void close() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }
}
