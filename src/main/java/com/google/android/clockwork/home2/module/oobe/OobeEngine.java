/*
 * Runs the OOBE state machine. Each event is an integer type submitted to the engine's executor.
 * The task builds the starting state from the recipe if none exists, picks the next
 * OobeServiceState for that type, stores it in mState, and posts a status update to every listener
 * on the main thread. The engine also listens to the stream and turns each removed top-level item
 * into a dismiss event. States come from the two factory methods, which all share this engine's
 * context, stream client and timeout callback.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class OobeEngine implements StreamListener {
    public final Context mContext;
    public final ExecutorService mExecutor;
    public final Handler mListenerHandler;
    /**
     * Read on the main thread when statuses are sent. Entries are added by
     * OobeEngineAddListenerTask.
     */
    public final List mListeners = new ArrayList();
    public final OobeRecipe mRecipe;
    public final StreamClientWrapper mStreamClientWrapper;
    /**
     * Null until the first event runs, which fills it from mRecipe.populateStates. getOobeStatus
     * reports NORMAL while it is null.
     */
    public OobeServiceState mState;
    public final TimeoutCallback mTimeoutCallback = new TimeoutCallbackImpl(this);
    /**
     * Used to ignore button events. Events 10 and 11 set and clear this flag, and mExitAmbientTime
     * records elapsedRealtime at the most recent real exit from ambient.
     */
    public boolean mInAmbient = false;
    public long mExitAmbientTime = 0;

    public OobeEngine(Context context, StreamClientWrapper streamClientWrapper, OobeRecipe recipe) {
        this.mContext = context;
        this.mStreamClientWrapper = streamClientWrapper;
        this.mExecutor = ((IExecutors) Executors.INSTANCE.get(this.mContext)).newSingleThreadUserExecutor("OobeEngine");
        this.mRecipe = recipe;
        this.mListenerHandler = new Handler(this.mContext.getMainLooper());

        // The engine registers as a stream listener only once the wrapper has a ready client, so
        // onStreamChange cannot deliver dismiss events before that.
        this.mStreamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
            @Override
            public final void execute(StreamClient streamClient) {
                streamClient.addListener(OobeEngine.this);
            }
        });
    }

    final void enqueueEvent(final int eventType, final StreamItemId streamItemId) {
        this.mExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                OobeEngine oobeEngine = OobeEngine.this;
                // The first event of any type builds the initial state before it is handled, so
                // even a reset finds a populated state.
                if (oobeEngine.mState == null) {
                    oobeEngine.mState = oobeEngine.mRecipe.populateStates(oobeEngine);
                }
                OobeServiceState newState;
                switch (eventType) {
                    case -1:
                        newState = oobeEngine.mRecipe.resetState(oobeEngine, oobeEngine.mState);
                        break;
                    case 0:
                        newState = oobeEngine.mState.doBoot();
                        break;
                    // Uncenter, tap, button and dismiss events are matched by the current state
                    // against its own event list for that trigger, and the stream item id is
                    // passed along.
                    case 2:
                        newState = oobeEngine.mState.doEvent(oobeEngine.mState.mContext, oobeEngine.mState.mOnUncenterEvents, streamItemId);
                        break;
                    case 3:
                        newState = oobeEngine.mState.doEvent(oobeEngine.mState.mContext, oobeEngine.mState.mOnTapEvents, streamItemId);
                        break;
                    case 4:
                        // Button presses are ignored in ambient and shortly after leaving it.
                        newState = !oobeEngine.mInAmbient && SystemClock.elapsedRealtime() - oobeEngine.mExitAmbientTime > 100 ? oobeEngine.mState.doEvent(oobeEngine.mState.mContext, oobeEngine.mState.mOnButtons, streamItemId) : oobeEngine.mState;
                        break;
                    // Watch face entry and exit, the action state, timeout and the launch state
                    // are direct transitions. If the current state has no target for the trigger,
                    // the state stays as it is.
                    case 5: {
                        OobeServiceState current = oobeEngine.mState;
                        newState = current.mEnterWatchFaceState != null ? current.mEnterWatchFaceState.transitionFrom(current.mContext, current) : current;
                        break;
                    }
                    case 6: {
                        OobeServiceState current = oobeEngine.mState;
                        newState = current.mExitWatchFaceState != null ? current.mExitWatchFaceState.transitionFrom(current.mContext, current) : current;
                        break;
                    }
                    case 7:
                        newState = oobeEngine.mState.doEvent(oobeEngine.mState.mContext, oobeEngine.mState.mOnDismissEvents, streamItemId);
                        break;
                    case 8: {
                        OobeServiceState current = oobeEngine.mState;
                        newState = current.mAppoidActionState != null ? current.mAppoidActionState.transitionFrom(current.mContext, current) : current;
                        break;
                    }
                    case 9: {
                        OobeServiceState current = oobeEngine.mState;
                        newState = current.mTimeoutState != null ? current.mTimeoutState.transitionFrom(current.mContext, current) : current;
                        break;
                    }
                    case 10:
                        newState = oobeEngine.mState;
                        if (!oobeEngine.mInAmbient) {
                            oobeEngine.mInAmbient = true;
                        }
                        break;
                    case 11:
                        newState = oobeEngine.mState;
                        // Only a real change of ambient mode updates the fields, so a repeated
                        // exit event does not restart the 100 ms button guard.
                        if (oobeEngine.mInAmbient) {
                            oobeEngine.mInAmbient = false;
                            oobeEngine.mExitAmbientTime = SystemClock.elapsedRealtime();
                        }
                        break;
                    case 12:
                        newState = oobeEngine.mRecipe.skipToTerminalState(oobeEngine.mState);
                        break;
                    case 13: {
                        OobeServiceState current = oobeEngine.mState;
                        newState = current.mLaunchOpaState != null ? current.mLaunchOpaState.transitionFrom(current.mContext, current) : current;
                        break;
                    }
                    // Unknown types leave the state unchanged but still notify the listeners
                    // below.
                    default:
                        newState = oobeEngine.mState;
                        break;
                }
                oobeEngine.mState = newState;
                // Listeners are notified after every event, even when the state did not change.
                // getOobeStatus is read when the posted runnable runs, not when it was posted.
                oobeEngine.mListenerHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        for (OobeListener oobeListener : (List<OobeListener>) OobeEngine.this.mListeners) {
                            oobeListener.onStatus(OobeEngine.this.getOobeStatus());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a NORMAL state that shares this engine's context, stream client and timeout callback.
     * i2 fills the argument that the modal variant always sets to 2.
     */
    final OobeServiceState createNewState(int i,
            int i2) {
        return new OobeServiceState(i, this.mContext, this.mStreamClientWrapper,
                this.mTimeoutCallback, i2, OobeStatus.NORMAL);
    }

    final OobeServiceState createNewModalState(int i) {
        return new OobeServiceState(i, this.mContext, this.mStreamClientWrapper,
                this.mTimeoutCallback, 2, OobeStatus.MODAL);
    }

    final OobeStatus getOobeStatus() {
        return this.mState == null ? OobeStatus.NORMAL : this.mState.mOobeStatus;
    }

    @Override
    public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
        // Each removed top-level item becomes its own dismiss event (type 7), which is handled
        // later on the executor.
        for (StreamItemIdAndRevision removed : (Set<StreamItemIdAndRevision>) streamChangeEvent.removedTopLevelItems) {
            enqueueEvent(7, removed.toStreamItemId());
        }
    }
}
