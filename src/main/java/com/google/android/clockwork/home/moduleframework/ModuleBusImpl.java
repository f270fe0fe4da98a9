package com.google.android.clockwork.home.moduleframework;

import android.os.PowerManager;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.eventbus.EventBus;
import com.google.android.clockwork.home.moduleframework.eventbus.EventBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.EventDispatchCallback;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

import java.util.Set;

import com.google.common.base.Preconditions;

/**
 * Module-bus implementation that leverages the common {@link EventBus}.
 *
 * <p>This class requires that an Android {@link PowerManager.WakeLock} be supplied to it, which is
 * handed to the underlying {@link EventBus}.
 */
public final class ModuleBusImpl implements Dumpable, ModuleBus {

  /** UI mode of the system. */
  private UiMode uiMode = UiMode.MODE_WATCH_FACE;

  /** {@code HomeTransition} used to exit out of the current mode. */
  private HomeTransition homeTransition;

  /** Whether the bus has been destroyed; reported in dumps. */
  public boolean destroyed = false;

  /**
   * Underlying event bus. unregister() reads and edits its sealed flag, registrants, subscriberMap
   * and producerMap directly, so they must stay consistent with EventBus's own register().
   */
  public final EventBus bus;

  /**
   * The most recent UI mode change event that hasn't been dispatched yet. While set, entering a
   * different UI mode is refused unless the caller passes this same event.
   */
  public UiModeChangeEvent pendingEvent = null;

  /** Clears the pending event once it has been dispatched. */
  private void handleUiModeChangeEvent(UiModeChangeEvent event) {
    // Compared by identity, not by mode. If a newer change has replaced pendingEvent, dispatching
    // an older event leaves the newer one pending.
    if (event == pendingEvent) {
      pendingEvent = null;
    }
  }

  /**
   * Passed only with UI mode change emits from setUiModeInternal. Any other event type is ignored.
   */
  private final EventDispatchCallback onEventDispatch =
      new EventDispatchCallback() {
        @Override
        public void onEventDispatch(Object event) {
          if (event instanceof UiModeChangeEvent) {
            handleUiModeChangeEvent((UiModeChangeEvent) event);
          }
        }
      };

  /**
   * @param wakeLock wake lock handed to the underlying event bus
   * @see EventBus#EventBus(PowerManager.WakeLock)
   */
  public ModuleBusImpl(PowerManager.WakeLock wakeLock) {
    bus = new EventBus(wakeLock);
    // Registers this object so its @Produce method supplies the current UI mode to the bus.
    bus.register(this);
  }

  @Override
  public void register(ModuleBus$Registrant registrant) {
    bus.register(registrant);
  }

  @Override
  public void unregister(ModuleBus$Registrant registrant) {
    // Unregistering is main-thread only, and a null registrant is rejected.
    ThreadUtils.enforceOnMainThread();
    Preconditions.checkNotNull(registrant);
    // A sealed bus keeps its registrants.
    if (bus.sealed) {
      return;
    }

    // Unregistering an object twice, or one never registered, throws here.
    EventBus$Registrant busRegistrant = (EventBus$Registrant) bus.registrants.remove(registrant);
    if (busRegistrant == null) {
      throw new IllegalArgumentException("Object isn't registered.");
    }
    busRegistrant.isStillRegistered = false;

    for (Class eventType : (Set<Class>) busRegistrant.subscribingMethods.keySet()) {
      // Every subscribed type must still list this registrant. A mismatch means the bus maps
      // disagree, and it throws.
      if (!bus.subscriberMap.remove(eventType, busRegistrant)) {
        throw new RuntimeException(
            "Missing registrant "
                + busRegistrant.registeredObject.getClass().getName()
                + " \""
                + busRegistrant.registeredObject.toString()
                + "\" in subscription list for "
                + eventType.getName());
      }
    }

    for (Class eventType : (Set<Class>) busRegistrant.producingMethods.keySet()) {
      // Producers are keyed by event type alone, so there is one producer per type.
      if (bus.producerMap.remove(eventType) == null) {
        throw new RuntimeException(
            "Missing registrant "
                + busRegistrant.registeredObject.getClass().getName()
                + " \""
                + busRegistrant.registeredObject.toString()
                + "\" in producer listing for "
                + eventType.getName());
      }
    }
  }

  @Produce
  public UiModeChangeEvent produceUiModeState() {
    // A new instance on each call, so the identity check in handleUiModeChangeEvent tells apart
    // changes to the same mode.
    return new UiModeChangeEvent(uiMode);
  }

  @Override
  public void emit(Object event) {
    bus.post(event, null);
  }

  @Override
  public void emit(Object event, EventDispatchCallback callback) {
    bus.post(event, callback);
  }

  /** Forwards to {@link #tryEnterUiMode(UiMode, HomeTransition, UiModeChangeEvent)}. */
  @Override
  public boolean tryEnterUiMode(final UiMode toMode, HomeTransition dummyTransition) {
    // A null event never matches a pending change, so this form fails while a change is being
    // dispatched.
    return tryEnterUiMode(toMode, dummyTransition, null);
  }

  @Override
  public boolean tryEnterUiMode(
      final UiMode toMode,
      HomeTransition dummyTransition,
      UiModeChangeEvent streamEntryProgressEvent) {
    // The watch face is reached only through exitUiMode, and MODE_NONE is never entered.
    Preconditions.checkArgument(
        toMode != UiMode.MODE_WATCH_FACE && toMode != UiMode.MODE_NONE,
        "Invalid UI mode: %s.",
        toMode);
    Preconditions.checkNotNull(dummyTransition);

    // If the UI mode is already active, ensure that the home transition callback is most up-to-date.
    if (toMode == uiMode) {
      homeTransition = dummyTransition;
      return true;
    }

    // A different UI mode change is still being dispatched.
    if (pendingEvent != null && streamEntryProgressEvent != pendingEvent) {
      Log.w(
          "ModuleBus",
          String.format(
              "Failed to enter UI mode %s because currently transitioning to mode %s.",
              toMode, uiMode));
      return false;
    }

    // Already in another mode, which isn't the watchface.
    if (uiMode != UiMode.MODE_WATCH_FACE) {
      Log.w(
          "ModuleBus",
          String.format("Failed to enter UI mode %s because already in mode %s.", toMode, uiMode));
      return false;
    }

    homeTransition = dummyTransition;
    setUiModeInternal(toMode);

    return true;
  }

  @Override
  public void exitUiMode(UiMode toExitUiMode) {
    Preconditions.checkArgument(
        toExitUiMode != UiMode.MODE_WATCH_FACE && toExitUiMode != UiMode.MODE_NONE,
        "Invalid UI mode: %s.",
        toExitUiMode);
    // Exiting a mode that isn't active does nothing.
    if (uiMode == toExitUiMode) {
      // Cleared so goHome() does nothing while on the watch face.
      homeTransition = null;
      setUiModeInternal(UiMode.MODE_WATCH_FACE);
    }
  }

  @Override
  public void goHome() {
    if (homeTransition != null) {
      homeTransition.goHome();
    }
  }

  public void emitSync(Object event) {
    bus.post(event, null);
    // Posts, then flushes pending events before returning.
    bus.flush();
  }

  /** Flushes pending events before returning the current UI mode. */
  public UiMode readUiModeSync() {
    bus.flush();
    return uiMode;
  }

  /** Updates the current UI mode state and posts an event if the UI mode changed. */
  private void setUiModeInternal(UiMode targetMode) {
    if (targetMode != uiMode) {
      uiMode = targetMode;

      // uiMode must be assigned first, because produceUiModeState reads it. A later change
      // overwrites any still-pending event.
      pendingEvent = produceUiModeState();
      emit(pendingEvent, onEventDispatch);
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean umbrellaDumpsys) {
    writer.increaseIndent();
    writer.println("uiMode = " + uiMode);
    writer.println("mDestroyed = " + destroyed);
    writer.decreaseIndent();
  }
}
