/*
 * Turns touch events on the home root view into gesture dispatch and reports user interaction on
 * the module bus. The intercept and touch callbacks both feed handleTouchEvent, which drives the
 * gesture controller's per-gesture state directly. That state covers the recognizer list, capture
 * mode, capturing recognizer, velocity tracker and last down time. Each ACTION_DOWN picks up the
 * recognizers registered for the current UI mode and resets them. Later events go to all active
 * recognizers until one captures or takes over, and UP or CANCEL returns the velocity tracker to
 * its pool. reset() and the screen-off subscription re-arm the one-shot InteractivityEvent and
 * FirstTouchEvent emissions.
 */
package com.google.android.clockwork.home.rootview;

import com.google.common.base.Preconditions;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.FirstTouchEvent;
import com.google.android.clockwork.home.events.InteractivityEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureController;
import com.google.android.clockwork.home.gesture.GestureController$RecognizerWrapper;
import com.google.android.clockwork.home.gesture.GestureController$Registry;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.gesture.SharedVelocityTracker;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.ModuleBusImpl;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.view.OnInterceptTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles touches on the root view (by listening to events that propagate up the view hierarchy)
 * and converts them into Gesture events.
 */
public final class RootTouchController implements View.OnTouchListener, Dumpable,
      GestureRegistry, ModuleBus$Registrant, OnInterceptTouchListener {

    /**
     * Root view whose parent is told, on each ACTION_DOWN, not to intercept the rest of the
     * gesture.
     */
    private final View view;
    private final ModuleBusImpl moduleBus;
    private final TouchDebugRenderer debugRenderer;
    /**
     * Holds the recognizer registry and the per-gesture dispatch state that handleTouchEvent reads
     * and writes.
     */
    private final GestureController gestureController;

    /** True if an interaction has been reported to the ModuleBus since the last reset(). */
    private boolean interacted;

    /**
     * Whether the screen was dimmed at the start of the current touch sequence. If so, a
     * FirstTouchEvent is emitted on its initial touch.
     */
    private boolean screenDimmed;

    /**
     * Reads the feature flags for the context and builds a gesture controller bound to the same
     * view.
     */
    public RootTouchController(final Context context,
                               final ModuleBusImpl bus, final HomeRootView view) {
        this(context,
                FeatureFlags.INSTANCE.get(context),
                bus, view, new GestureController(view));
    }

    private RootTouchController(final Context context, final FeatureFlags featureFlags,
                        final ModuleBusImpl bus, final HomeRootView view,
                        GestureController gestureController) {
        moduleBus = bus;
        this.view = view;
        context.getResources();
        featureFlags.isTouchGestureDebuggingEnabled();
        debugRenderer = null;
        this.gestureController = gestureController;
        // Registering as both intercept listener and touch listener lets events reach
        // handleTouchEvent through either path. Registering on the bus lets the @Subscribe methods
        // receive events.
        view.onInterceptTouchListener = this;
        view.setOnTouchListener(this);
        moduleBus.register(this);
    }

    @Override
    public final void registerRecognizer(
            UiMode uiMode, GestureRecognizer recognizer, int priority) {
        // Delegates to the controller, whose registry is read per UI mode at each ACTION_DOWN.
        gestureController.registerRecognizer(uiMode, recognizer, priority);
    }

    @Subscribe
    public final void onUiModeChange(UiModeChangeEvent event) {
    }

    /**
     * Resets per-interactive-session state so that the next screen tap will report an interaction.
     */
    public final void reset(boolean dimmed) {
        interacted = false;
        screenDimmed = dimmed;
    }

    /**
     * On screen off, reset the interaction state and treat the screen as dimmed.
     */
    @Subscribe
    public final void onScreenOff(ScreenOffEvent event) {
        // After screen off, the next event of any kind emits InteractivityEvent, and the next
        // ACTION_DOWN also emits FirstTouchEvent.
        reset(true);
    }

    @Override
    public final boolean onInterceptTouch(View view, MotionEvent event) {
        // The result decides interception: true only when a recognizer captures on this event or a
        // duplicate down is dropped.
        return handleTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        handleTouchEvent(event);
        // Always returns true so the view keeps receiving the rest of the gesture, whatever
        // handleTouchEvent decided.
        return true;
    }

    /**
     * Handles the touch events.
     * Returns true if the event was consumed.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        // Emits InteractivityEvent at most once between resets, on whatever event arrives first,
        // not only on a down.
        if (!interacted) {
            moduleBus.emit(InteractivityEvent.INSTANCE);
            interacted = true;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Ignore parent's onInterceptTouch event. We need all events to get gestures.
            // Just do this on the initial ACTION_DOWN event to avoid unnecessarily
            // calling onTouch.
            view.getParent().requestDisallowInterceptTouchEvent(true);

            // Pick up the recognizers registered for the current UI mode.
            UiMode uiMode = moduleBus.readUiModeSync();
            // A UI mode with no entry gets an empty list stored in the registry, so the gesture
            // runs with no recognizers instead of failing on null.
            GestureController$Registry registry = gestureController.gestureRegistry;
            List snapshot = (List) registry.library.get(uiMode);
            if (snapshot == null) {
                snapshot = new ArrayList<>();
                registry.library.put(uiMode, snapshot);
            }
            gestureController.pendingRecognizers = snapshot;

            // Cleared right after emitting, so FirstTouchEvent fires once per reset(true), on the
            // first down only.
            if (screenDimmed) {
                // Emit event for case where screen is dimmed.
                moduleBus.emit(FirstTouchEvent.INSTANCE);
                screenDimmed = false;
            }
        }

        int actionMasked = event.getActionMasked();
        // A down whose event time matches the last started gesture is dropped without resetting
        // state. An example is the same down delivered through both entry points. Returning true
        // marks it consumed.
        if (actionMasked == MotionEvent.ACTION_DOWN
                && event.getEventTime() == gestureController.eventTimeMs) {
            Log.d("GestureController", "Ignoring duplicate ACTION_DOWN event.");
            return true;
        }

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Start a new gesture: fresh velocity tracker, no capture, all recognizers active.
            gestureController.eventTimeMs = event.getEventTime();
            gestureController.captureMode = 0;
            SharedVelocityTracker tracker =
                    (SharedVelocityTracker) SharedVelocityTracker.pool.acquire();
            if (tracker == null) {
                tracker = new SharedVelocityTracker();
            }
            tracker.dirty = false;
            tracker.velocityTracker = VelocityTracker.obtain();
            gestureController.velocityTracker = tracker;
            gestureController.capturingRecognizer = null;
            // Swaps in the recognizers picked up above, so a mode change takes effect only at a
            // gesture boundary.
            if (gestureController.pendingRecognizers != null) {
                gestureController.recognizers = gestureController.pendingRecognizers;
                gestureController.pendingRecognizers = null;
            }
            List activeRecognizers = gestureController.recognizers;
            int count = activeRecognizers.size();
            // Every recognizer starts the gesture with status 1, which becomes 2 on its first
            // observed event. Status 0 means it was dropped and status 3 means it captured.
            for (int i = 0; i < count; i++) {
                ((GestureController$RecognizerWrapper) activeRecognizers.get(i)).status = 1;
            }
        }

        SharedVelocityTracker velocityTracker = gestureController.velocityTracker;
        // Every event, including after capture, is fed to the shared tracker before dispatch, so
        // recognizers read velocity that includes the current event.
        velocityTracker.dirty = true;
        velocityTracker.velocityTracker.addMovement(event);

        boolean consumed = false;
        switch (gestureController.captureMode) {
            // Example: on a down, recognizer A returns 0 and B returns 2. A keeps observing until
            // B captures, B gets status 3, captureMode becomes 1, A is deactivated and the method
            // returns true.
            case 0: {
                // No recognizer has captured yet; let each active one observe the event.
                int size = gestureController.recognizers.size();
                dispatch:
                for (int i = 0; i < size; i++) {
                    GestureController$RecognizerWrapper wrapper =
                            (GestureController$RecognizerWrapper) gestureController.recognizers.get(i);
                    if (wrapper.status == 0) {
                        continue;
                    }
                    if (wrapper.status == 1) {
                        wrapper.status = 2;
                    }
                    int result = wrapper.recognizer.onObservedTouchEvent(gestureController.view,
                            event, gestureController.velocityTracker);
                    switch (result) {
                        case 0:
                            break;
                        // The recognizer gave up. It is marked inactive and is sent a synthetic
                        // cancel at the current position so it can clear its own state.
                        case 1:
                            wrapper.status = 0;
                            wrapper.recognizer.onObservedTouchEvent(gestureController.view,
                                    gestureController.makeCancelEvent(event.getX(), event.getY()),
                                    gestureController.velocityTracker);
                            break;
                        // The recognizer captures. Later events of this gesture go only to it, the
                        // others are deactivated, and this event counts as consumed.
                        case 2:
                            gestureController.captureMode = 1;
                            gestureController.capturingRecognizer = wrapper.recognizer;
                            wrapper.status = 3;
                            gestureController.deactivateNoncapturingRecognizers(
                                    event.getX(), event.getY());
                            consumed = true;
                            break dispatch;
                        // Mode 2 stops all dispatch for the rest of the gesture without naming a
                        // capturing recognizer and without consuming the event.
                        case 3:
                            gestureController.captureMode = 2;
                            gestureController.deactivateNoncapturingRecognizers(
                                    event.getX(), event.getY());
                            break dispatch;
                        // Results outside 0 to 3 are treated as a programming error and abort
                        // dispatch.
                        default:
                            throw new RuntimeException("Illegal capture result: " + result);
                    }
                }
                break;
            }
            // After capture, each event goes only to the capturing recognizer and is reported as
            // not consumed.
            case 1:
                ((GestureRecognizer) Preconditions.checkNotNull(gestureController.capturingRecognizer))
                        .onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
                                event, gestureController.velocityTracker);
                consumed = false;
                break;
            case 2:
                consumed = false;
                break;
            default:
                throw new RuntimeException(
                        "Unhandled dispatch mode: " + gestureController.captureMode);
        }

        // Releases the tracker at the end of the gesture. A second release of the same tracker
        // throws instead of recycling it twice.
        if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_UP) {
            // The gesture is over; return the velocity tracker to the pool.
            SharedVelocityTracker finished = gestureController.velocityTracker;
            if (finished.velocityTracker == null) {
                throw new RuntimeException("Duplicate recycle() call.");
            }
            finished.velocityTracker.recycle();
            finished.velocityTracker = null;
            SharedVelocityTracker.pool.release(finished);
        }

        return consumed;
    }

    // Dumps the gesture controller's state.
    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean dumpAll) {
        gestureController.dumpState(pw, dumpAll);
    }
}
