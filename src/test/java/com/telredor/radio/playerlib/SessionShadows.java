/*
 * Robolectric shadows that join MediaSession and MediaController in memory through one static
 * registry keyed by session token. A session registers itself when it is constructed. Each setter
 * stores its value and posts a matching callback to every controller callback registered on that
 * session. Controller getters look the session up by the controller's token and read what it last
 * stored. Transport controls find their controller, then its session, and call the session's
 * dispatch methods directly. A controller whose token has no registered session, because it was
 * never created or was released, reads null everywhere, and its callback registrations and
 * commands are dropped.
 */
package com.telredor.radio.playerlib;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test setup: Robolectric's MediaSession keeps nothing and its MediaController reaches no session,
 * so these shadows join them in memory, as the system's session service does between processes:
 * a controller made on a session's token reads the queue, queue title, extras, metadata and
 * playback state the session last set (as copies), its callbacks get the session's changes and
 * events on their handlers, and its transport controls reach the session's callback through the
 * session's own dispatch methods.
 */
public final class SessionShadows {

    /**
     * Keys match by identity, not equals, so a controller finds its session only when it holds the
     * very Token object that was registered. The synchronized wrapper makes each put, get and
     * remove atomic.
     */
    private static final Map<MediaSession.Token, ShadowSession> SESSIONS =
            Collections.synchronizedMap(new IdentityHashMap<MediaSession.Token, ShadowSession>());

    private SessionShadows() {
    }

    /**
     * One notification, replayed by tell once for each registered callback.
     */
    private interface Call {
        void on(MediaController.Callback callback);
    }

    @Implements(MediaSession.class)
    public static class ShadowSession {
        @RealObject
        private MediaSession realSession;
        private List<MediaSession.QueueItem> queue;
        private CharSequence queueTitle;
        private Bundle extras;
        private MediaMetadata metadata;
        private PlaybackState state;
        /**
         * Each entry is {callback, handler}. The copy-on-write list lets tell and
         * unregisterCallback iterate over a snapshot while entries are added or removed.
         */
        private final List<Object[]> callbacks = new CopyOnWriteArrayList<>();

        @Implementation
        protected void __constructor__(Context context, String tag) {
            // Registers under the session's own token, so controllers built on that token can
            // reach this shadow.
            SESSIONS.put(realSession.getSessionToken(), this);
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> newQueue) {
            // The stored copy is unaffected by later changes to the caller's list.
            queue = newQueue == null ? null : new ArrayList<>(newQueue);
            // Callbacks get a second copy, so a callback that edits its list cannot change what
            // getQueue returns.
            final List<MediaSession.QueueItem> copy = queue == null ? null : new ArrayList<>(queue);
            tell(callback -> callback.onQueueChanged(copy));
        }

        @Implementation
        protected void setQueueTitle(CharSequence title) {
            queueTitle = title;
            tell(callback -> callback.onQueueTitleChanged(title));
        }

        @Implementation
        protected void setExtras(Bundle newExtras) {
            extras = newExtras == null ? null : new Bundle(newExtras);
            // As with the queue: one Bundle is stored and a separate one goes to callbacks.
            final Bundle copy = extras == null ? null : new Bundle(extras);
            tell(callback -> callback.onExtrasChanged(copy));
        }

        @Implementation
        protected void setMetadata(MediaMetadata newMetadata) {
            // Stored and passed on by reference; getMetadata returns this same object.
            metadata = newMetadata;
            tell(callback -> callback.onMetadataChanged(newMetadata));
        }

        @Implementation
        protected void setPlaybackState(PlaybackState newState) {
            state = newState;
            tell(callback -> callback.onPlaybackStateChanged(newState));
        }

        @Implementation
        protected void sendSessionEvent(String event, Bundle eventExtras) {
            // Events are not stored, so only callbacks registered at this moment ever see them.
            final Bundle copy = eventExtras == null ? null : new Bundle(eventExtras);
            tell(callback -> callback.onSessionEvent(event, copy));
        }

        @Implementation
        protected void release() {
            // Unregisters first so lookups by this token return null, then drops callbacks so no
            // later posts happen.
            SESSIONS.remove(realSession.getSessionToken());
            callbacks.clear();
            // The @Direct reflector call runs MediaSession's real release instead of re-entering
            // this shadow.
            reflector(SessionReflector.class, realSession).release();
        }

        /**
         * Posting means callbacks run when each handler's looper processes its queue, not inside
         * the setter. With two registered entries, each change makes two posts.
         */
        private void tell(Call call) {
            for (Object[] entry : callbacks) {
                final MediaController.Callback callback = (MediaController.Callback) entry[0];
                ((Handler) entry[1]).post(() -> call.on(callback));
            }
        }

        /**
         * Runs between tests, so sessions left over from one test cannot be found in the next.
         */
        @Resetter
        public static void reset() {
            SESSIONS.clear();
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void release();
    }

    /**
     * Returns null when the controller's token has no registered session.
     */
    private static ShadowSession sessionOf(MediaController controller) {
        return SESSIONS.get(controller.getSessionToken());
    }

    @Implements(MediaController.class)
    public static class ShadowController {
        @RealObject
        private MediaController realController;

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            ShadowSession session = sessionOf(realController);
            // Each call returns a fresh list, so callers can edit it freely.
            return session == null || session.queue == null ? null : new ArrayList<>(session.queue);
        }

        @Implementation
        protected CharSequence getQueueTitle() {
            ShadowSession session = sessionOf(realController);
            return session == null ? null : session.queueTitle;
        }

        @Implementation
        protected Bundle getExtras() {
            ShadowSession session = sessionOf(realController);
            return session == null || session.extras == null ? null : new Bundle(session.extras);
        }

        @Implementation
        protected MediaMetadata getMetadata() {
            ShadowSession session = sessionOf(realController);
            return session == null ? null : session.metadata;
        }

        @Implementation
        protected PlaybackState getPlaybackState() {
            ShadowSession session = sessionOf(realController);
            return session == null ? null : session.state;
        }

        @Implementation
        protected void registerCallback(MediaController.Callback callback, Handler handler) {
            ShadowSession session = sessionOf(realController);
            if (session != null) {
                // A null handler is replaced by a Handler on the calling thread's looper.
                // Registering the same callback twice adds two entries, and each change is then
                // delivered twice.
                session.callbacks.add(new Object[]{callback, handler == null ? new Handler() : handler});
            }
        }

        @Implementation
        protected void unregisterCallback(MediaController.Callback callback) {
            ShadowSession session = sessionOf(realController);
            if (session != null) {
                // Removes every entry holding this exact callback object, duplicates included.
                // Removing during the loop is allowed because iteration runs over a snapshot.
                for (Object[] entry : session.callbacks) {
                    if (entry[0] == callback) {
                        session.callbacks.remove(entry);
                    }
                }
            }
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class ShadowTransportControls {
        @RealObject
        private MediaController.TransportControls realControls;

        private void dispatch(String method, ClassParameter<?>... params) {
            // TransportControls is an inner class of MediaController, and this$0 holds its
            // enclosing controller.
            MediaController controller = ReflectionHelpers.getField(realControls, "this$0");
            ShadowSession session = sessionOf(controller);
            if (session == null) {
                // With no session, the command is silently dropped.
                return;
            }
            // The dispatch methods take the caller's identity first. For example, seekTo(5000)
            // becomes dispatchSeekTo(RemoteUserInfo(this package, pid, uid), 5000L).
            ClassParameter<?>[] all = new ClassParameter<?>[params.length + 1];
            all[0] = ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                    new MediaSessionManager.RemoteUserInfo(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid()));
            System.arraycopy(params, 0, all, 1, params.length);
            // The method is looked up by name and by the exact parameter classes, so each method
            // string must name a MediaSession method with that signature.
            ReflectionHelpers.callInstanceMethod(session.realSession, method, all);
        }

        @Implementation
        protected void play() {
            dispatch("dispatchPlay");
        }

        @Implementation
        protected void pause() {
            dispatch("dispatchPause");
        }

        @Implementation
        protected void stop() {
            dispatch("dispatchStop");
        }

        @Implementation
        protected void skipToNext() {
            dispatch("dispatchNext");
        }

        @Implementation
        protected void skipToPrevious() {
            dispatch("dispatchPrevious");
        }

        @Implementation
        protected void skipToQueueItem(long id) {
            // long.class, not Long.class, so the lookup matches a primitive long parameter.
            dispatch("dispatchSkipToItem", ClassParameter.from(long.class, id));
        }

        @Implementation
        protected void seekTo(long pos) {
            dispatch("dispatchSeekTo", ClassParameter.from(long.class, pos));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            // A null args Bundle is passed through unchanged.
            dispatch("dispatchCustomAction", ClassParameter.from(String.class, action),
                    ClassParameter.from(Bundle.class, args));
        }
    }
}
