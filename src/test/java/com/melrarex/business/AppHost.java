package com.melrarex.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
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

import me.yokeyword.fragmentation.SupportActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Android's part of a start under Robolectric, done as the system does it: the launcher intent starts
 * SplashActivity and the user allows the permissions it asks for; an activity that the current one
 * starts is created, started and resumed, and one that finishes is paused, stopped and destroyed; the
 * services the app binds (the player's MusicService, FileDownloader's service) run in this process;
 * the device's camera app answers a request for a photo.
 */
final class AppHost {

    static final String[] START_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private ActivityController<? extends Activity> current;
    /** The activities under the current one in its task, the lowest first. */
    private final List<ActivityController<? extends Activity>> below = new ArrayList<>();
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
        // the device's camera app, which takes photos for ACTION_IMAGE_CAPTURE
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        asked = allowPermissions();
        return current.get();
    }

    /**
     * The user allows what the current activity (or one of its fragments) last asked for in the
     * system's permission dialog; gives the permissions asked, or null when none were.
     */
    String[] allowPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current.get()).getLastRequestedPermission();
        if (request == null) {
            return null;
        }
        shadowOf(current.get()).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(request.requestedPermissions);
        current.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return request.requestedPermissions;
    }

    /**
     * The camera app takes the photo the current activity asked for with ACTION_IMAGE_CAPTURE and
     * no output file: as the system's camera does, the result carries it as a small Bitmap in "data".
     */
    void takePhoto() {
        ShadowActivity.IntentForResult capture = shadowOf(current.get()).getNextStartedActivityForResult();
        if (capture == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            throw new AssertionError("no photo asked for");
        }
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        shadowOf(current.get()).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    Activity current() {
        return current.get();
    }

    /** The fragment on top of the current activity's stack. */
    Fragment top() {
        return (Fragment) ((SupportActivity) current.get()).getTopFragment();
    }

    /**
     * Runs the main looper until an activity is started (by the current one, or by a receiver), which
     * then takes the current one's place: that one stops, or ends when it is finishing. An activity
     * not launched in standard mode that is on top, or a single-task one lower in the task, is not
     * created again: those above it end, and it comes up and receives the intent in onNewIntent.
     */
    Activity next() throws ClassNotFoundException, PackageManager.NameNotFoundException {
        Activity from = current.get();
        Intent[] started = new Intent[1];
        StandInBackend.runUntil(from.getClass().getSimpleName() + " starts an activity",
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        bindServices();
        String type = started[0].getComponent().getClassName();
        int launchMode = app.getPackageManager().getActivityInfo(started[0].getComponent(), 0).launchMode;
        if (type.equals(from.getClass().getName()) && launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            current.newIntent(started[0]);
            shadowOf(Looper.getMainLooper()).idle();
            return from;
        }
        for (int i = below.size() - 1; i >= 0 && launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            if (below.get(i).get().getClass().getName().equals(type)) {
                current.pause().stop().destroy();
                while (below.size() > i + 1) {
                    below.remove(below.size() - 1).destroy();
                }
                current = below.remove(i);
                current.restart().newIntent(started[0]).resume();
                shadowOf(Looper.getMainLooper()).idle();
                return current.get();
            }
        }
        ActivityController<? extends Activity> to = Robolectric.buildActivity(
                Class.forName(type).asSubclass(Activity.class), started[0]);
        current.pause();
        to.setup();
        if (from.isFinishing()) {
            current.stop().destroy();
        } else {
            below.add(current.stop());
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

    /** The fragment of that type that shows, once it does. */
    <T extends Fragment> T shown(Class<T> type) {
        Object[] found = new Object[1];
        StandInBackend.runUntil(type.getSimpleName() + " shows", () -> {
            for (Fragment fragment : shownFragments().values()) {
                if (type.isInstance(fragment)) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A tap on a view that shows. */
    void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError(view + " does not show");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the name and password into the log-in page on top and taps its log-in button. */
    void logIn(String name, String password) {
        View page = top().getView();
        ((TextView) page.findViewById(R.id.edt_login_uname)).setText(name);
        ((TextView) page.findViewById(R.id.edt_login_pwd)).setText(password);
        tap(page.findViewById(R.id.btn_login_pwd_code));
    }

    /** The back key. */
    void back() {
        current.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the button with that text on a dialog that shows (the latest first), once one does. */
    void answer(String button) {
        View[] found = new View[1];
        StandInBackend.runUntil("a dialog with " + button, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing()) {
                    found[0] = withText(dialogs.get(i).getWindow().getDecorView(), button);
                }
            }
            return found[0] != null;
        });
        tap(found[0]);
    }

    private static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view under view, itself included, that shows and matches. */
    static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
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
     * its own application (a stored user set again, say). The downloads stop too.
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
        StandInBackend.stopDownloads();
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }
}
