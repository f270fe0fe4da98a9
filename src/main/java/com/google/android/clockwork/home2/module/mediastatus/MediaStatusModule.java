/*
 * Follows the first controller in the system's active media session list and emits a
 * MediaChangeEvent on the module bus when that controller changes or its metadata changes. It also
 * answers an open-controls broadcast by launching the stream item whose main page carries a
 * matching session token. initialize seeds state from the current sessions, wires the session
 * listener and receiver, starts the stream client and registers on the bus; destroy undoes these
 * steps. mMediaController is the shared state: the session listener replaces it, destroy clears
 * it, and produceEvent and dumpState read it.
 */
package com.google.android.clockwork.home2.module.mediastatus;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;
import com.google.common.base.Objects;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * BasicModule to track ongoing media playback sessions.
 */
public final class MediaStatusModule implements BasicModule, ModuleBus$Registrant {
    /**
     * Action of the broadcast that asks to open the controls of one media session; the receiver is
     * registered for this action alone.
     */
    private static final String ACTION_MEDIA_OPEN_CONTROLS =
            "com.google.android.clockwork.home2.module.mediastatus.ACTION_MEDIA_OPEN_CONTROLS";
    /**
     * Intent extra key that holds the MediaSession.Token of the session whose stream item should
     * be opened.
     */
    private static final String EXTRA_MEDIA_SESSION_TOKEN = "media_session_token";

    public final Context mContext;

    /**
     * Set in initialize; every emit below goes through it.
     */
    public ModuleBus mModuleBus;

    /** Sticky reference to active media controller used to produce state. */
    public MediaController mMediaController;
    /** Listener to track metadata changes of the active media controller. */
    public MediaController.Callback mMediaControllerCallback = new MediaController.Callback() {
        // The controller stays the same here, but the event is emitted again so subscribers can
        // pick up the new track metadata.
        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            mModuleBus.emit(produceEvent());
        }
    };

    /** Callback to keep track of active media controller. */
    public final MediaSessionManager.OnActiveSessionsChangedListener mSessionChangedListener =
            new MediaSessionManager.OnActiveSessionsChangedListener() {
        // Only the first entry counts as the active controller, and an empty list means no active
        // session, so the event then carries null.
        @Override
        public void onActiveSessionsChanged(List<MediaController> newControllers) {
            MediaController newController;
            if (!newControllers.isEmpty()) {
                newController = newControllers.get(0);
            } else {
                newController = null;
            }

            // Do not emit a state if the active controller didn't change.
            if (Objects.equal(newController, mMediaController)) {
                // Objects.equal treats two nulls as equal, so repeated empty session lists emit
                // nothing.
                return;
            }

            // The metadata callback moves from the old controller to the new one before the swap,
            // so it stays registered on just the tracked controller.
            if (mMediaController != null) {
                mMediaController.unregisterCallback(mMediaControllerCallback);
            }
            if (newController != null) {
                newController.registerCallback(mMediaControllerCallback);
            }

            // Assigned before emitting, because produceEvent builds the event from this field.
            mMediaController = newController;
            mModuleBus.emit(produceEvent());
        }
    };

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (ACTION_MEDIA_OPEN_CONTROLS.equals(intent.getAction())) {
                // Find the stream item with the given media session token to launch into.
                final MediaSession.Token token = intent.getParcelableExtra(EXTRA_MEDIA_SESSION_TOKEN);
                // An intent without a token is ignored.
                if (token != null) {
                    // The search can run after onReceive has returned, once the stream client is
                    // ready, which is why the token and context are captured as finals.
                    mStreamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
                        @Override
                        public void execute(StreamClient streamClient) {
                            StreamItem foundItem = null;
                            // The first item whose compat token wraps a token equal to the
                            // broadcast one wins; items without a session token are skipped, and
                            // no match starts no activity.
                            for (StreamItem item : streamClient.getItems()) {
                                MediaSessionCompat.Token compatToken =
                                        item.getMainPage().getMediaSessionToken();
                                if (compatToken != null &&
                                        token.equals(compatToken.getToken())) {
                                    foundItem = item;
                                    break;
                                }
                            }
                            if (foundItem != null) {
                                context.startActivity(AppoidBuilder.newTopLevelAppoidStartIntent(
                                                foundItem, context));
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Created in initialize and destroyed in destroy.
     */
    public StreamClientWrapper mStreamClientWrapper;

    public MediaStatusModule(Context context) {
        mContext = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;

        // This notification collector component is the identity passed to MediaSessionManager when
        // reading and listening to active sessions.
        ComponentName cn = new ComponentName(mContext, NotificationCollectorService.class.getName());
        MediaSessionManager msm = (MediaSessionManager) mContext.getSystemService(
                Context.MEDIA_SESSION_SERVICE);
        // The controller already active is fetched here; later changes arrive through the change
        // callback.
        msm.addOnActiveSessionsChangedListener(mSessionChangedListener, cn);
        // Calls the listener directly so the seed takes the same compare, register and emit path:
        // with mMediaController still null, an empty list emits nothing, while a non-empty list
        // registers the callback on its first controller and emits.
        mSessionChangedListener.onActiveSessionsChanged(msm.getActiveSessions(cn));

        mContext.registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_OPEN_CONTROLS));

        mStreamClientWrapper = new StreamClientWrapper(mContext);
        mStreamClientWrapper.init();
        // Registers this module, whose @Produce method supplies the current event, on the bus.
        mModuleBus.register(this);
    }

    @Produce
    public MediaChangeEvent produceEvent() {
        // Wraps the controller held at call time, null when no session is active.
        return new MediaChangeEvent(mMediaController);
    }

    @Override
    public void destroy() {
        MediaSessionManager msm = (MediaSessionManager) mContext.getSystemService(
                Context.MEDIA_SESSION_SERVICE);
        // Removes the session listener first, then detaches the callback and clears the field, so
        // dumpState reports no controller afterwards.
        msm.removeOnActiveSessionsChangedListener(mSessionChangedListener);
        if (mMediaController != null) {
            mMediaController.unregisterCallback(mMediaControllerCallback);
            mMediaController = null;
        }
        mContext.unregisterReceiver(mReceiver);

        mStreamClientWrapper.destroy();
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean debug) {
        pw.increaseIndent();
        // Prints the metadata description, an error line if the controller has no metadata, or a
        // no-controller line.
        if (mMediaController != null) {
            MediaMetadata metadata = mMediaController.getMetadata();
            if (metadata != null) {
                pw.println(metadata.getDescription());
            } else {
                pw.println("Error getting media metadata");
            }
        } else {
            pw.println("No media controller");
        }
        pw.decreaseIndent();
    }
}
