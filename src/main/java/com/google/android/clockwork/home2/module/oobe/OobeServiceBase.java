/*
 * Base service that owns an OobeEngine built from a subclass recipe and feeds events to it. Events
 * arrive either through onStartCommand, from intent actions or an integer extra, or through the
 * OobeBinder that clients reach via OobeServiceConnection. The connection buffers events and
 * listeners while unbound and replays them once connected, events first. onCreate must run before
 * any event, because the engine is created there and both event paths use mEngine.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Pair;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamClientWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * {@code OobeServiceBase} is an abstract base class for services that run the {@link OobeEngine}
 * for the user's Out of Box Experience.
 */
public abstract class OobeServiceBase extends Service {
    public static final String KEY_EVENT_TYPE = "event_type";

    public final IBinder mOobeBinder = new OobeBinder(this);
    public Context mContext;
    public StreamClientWrapper mStreamClientWrapper;
    public OobeEngine mEngine;
    public OobeEngineCreator mOobeEngineCreator;

    protected abstract OobeRecipe createOobeRecipe();

    public OobeServiceBase() {
        // The wrapper is built here but only initialized in onCreate, before the engine that uses
        // it is created.
        mStreamClientWrapper = new StreamClientWrapper(this);
    }

    public static boolean bindForClient(Context context,
                                        ServiceConnection connection,
                                        Class<? extends OobeServiceBase> clazz) {
        // BIND_AUTO_CREATE makes the system create the service if it is not running; the returned
        // flag tells whether the bind request was accepted.
        return context.bindService(new Intent(context, clazz), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mStreamClientWrapper.init();
        // A creator assigned before onCreate is kept; otherwise the default one, which just
        // constructs an OobeEngine, is used.
        if (mOobeEngineCreator == null) {
            mOobeEngineCreator = new DefaultOobeEngineCreator();
        }
        mEngine = createEngine();
    }

    private OobeEngine createEngine() {
        // createOobeRecipe is called again each time, so a replacement engine gets a fresh recipe
        // chosen from the state at that moment.
        return mOobeEngineCreator.createEngine(this, mStreamClientWrapper,
                                               createOobeRecipe());
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mOobeBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and the service still returns START_NOT_STICKY.
        if (intent != null) {
            String action = intent.getAction();
            int eventType;
            // The skip and test-mode actions both map to event 12 and the voice-assist action maps
            // to 13; any other intent uses the event_type extra, which defaults to 0.
            if (Objects.equals(action, "com.google.android.clockwork.action.TUTORIAL_SKIP")
                    || Objects.equals(action, "com.google.android.clockwork.action.TEST_MODE")) {
                eventType = 12;
            } else if (Objects.equals(action,
                    "com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST")) {
                eventType = 13;
            } else {
                eventType = intent.getIntExtra(KEY_EVENT_TYPE, 0);
            }
            if (eventType == -2) {
                // Replace the engine, moving the listeners over and notifying them of the new status.
                OobeEngine old = mEngine;
                mEngine = createEngine();
                mEngine.mListeners.addAll(old.mListeners);
                // Clearing the old list means the discarded engine can no longer notify the
                // listeners that were moved.
                old.mListeners.clear();
                for (OobeListener listener : (List<OobeListener>) mEngine.mListeners) {
                    // Unlike addListener, these notifications run directly on the thread running
                    // onStartCommand instead of being posted to the engine's handler.
                    listener.onStatus(mEngine.getOobeStatus());
                }
            } else {
                // The extra is parcelled with its revision; a missing one gives a null id.
                StreamItemIdAndRevision entry = intent.getParcelableExtra("stream_entry_id");
                StreamItemId entryId = entry == null ? null : entry.toStreamItemId();
                mEngine.enqueueEvent(eventType, entryId);
            }
        }
        // If the process is killed, the system does not restart the service just to deliver these
        // commands again.
        return START_NOT_STICKY;
    }

    static final class DefaultOobeEngineCreator implements OobeEngineCreator {
        @Override
        public final OobeEngine createEngine(OobeServiceBase oobeService,
                                             StreamClientWrapper streamClientWrapper,
                                             OobeRecipe oobeRecipe) {
            return new OobeEngine(oobeService, streamClientWrapper, oobeRecipe);
        }
    }

    /**
     * {@code OobeBinder} is an {@link IBinder} that forwards events and listeners to the
     * {@link OobeEngine}.
     */
    public static final class OobeBinder extends Binder {
        private final OobeServiceBase outerService;

        public OobeBinder(OobeServiceBase service) {
            outerService = service;
        }

        public final void onEvent(int eventType, StreamItemId entryId) {
            outerService.mEngine.enqueueEvent(eventType, entryId);
        }

        public final void addListener(OobeListener listener) {
            OobeEngine engine = outerService.mEngine;
            // Adding the listener and sending its first status report are posted to the engine's
            // listener handler rather than run in the caller.
            engine.mListenerHandler.post(new AddListenerRunnable(engine, listener));
        }
    }

    interface OobeEngineCreator {
        OobeEngine createEngine(OobeServiceBase oobeService,
                                StreamClientWrapper streamClientWrapper,
                                OobeRecipe oobeRecipe);
    }

    /** {@code OobeServiceConnection} is a utility class for querying about a user's OOBE state. */
    public static final class OobeServiceConnection implements ServiceConnection {

        public OobeBinder mOobeBinder;

        public final ArrayList mPendingEvents = new ArrayList();
        public final List mPendingListeners = new ArrayList();

        public final void onEvent(int eventType, StreamItemId entryId) {
            if (mOobeBinder != null) {
                mOobeBinder.onEvent(eventType, entryId);
            } else {
                // Events are kept in arrival order as (type, entry) pairs until the binder
                // arrives.
                mPendingEvents.add(new Pair<>(eventType, entryId));
            }
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The cast assumes the local OobeBinder returned by onBind, so this connection only
            // works with the service in the same process.
            mOobeBinder = (OobeBinder) binder;

            // Handle any events that are waiting.
            ArrayList mPendingEvents = (ArrayList) this.mPendingEvents;
            int size = mPendingEvents.size();
            // Replayed in arrival order and before the pending listeners are added, so those
            // listeners are registered only after the queued events were enqueued.
            for (int i = 0; i < size; i++) {
                Pair p = (Pair) mPendingEvents.get(i);
                mOobeBinder.onEvent((Integer) p.first, (StreamItemId) p.second);
            }
            mPendingEvents.clear();

            // Register any listeners that are waiting.
            for (OobeListener listener : (List<OobeListener>) mPendingListeners) {
                mOobeBinder.addListener(listener);
            }
            mPendingListeners.clear();
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // After this, onEvent queues events again until the service reconnects.
            mOobeBinder = null;
        }

        public final boolean getIsBound() {
            return mOobeBinder != null;
        }
    }
}
