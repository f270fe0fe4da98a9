package com.google.android.clockwork.home.moduleframework;

import android.support.v4.util.Pools;
import android.util.Log;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.eventbus.EventDispatchCallback;

/** An event that emits percentage progress towards activating a given {@link UiMode}. */
public final class UiModeEntryProgressEvent {
  private static final int DEFAULT_EVENT_POOL_SIZE = 2;
  /**
   * Holds at most two events. Extra events created when the pool is empty are dropped on release
   * if it is full.
   */
  public static final Pools.SimplePool eventPool = new Pools.SimplePool(DEFAULT_EVENT_POOL_SIZE);
  static {
    for (int i = 0; i < DEFAULT_EVENT_POOL_SIZE; ++i) {
      eventPool.release(new UiModeEntryProgressEvent());
    }
  }

  private static final EventDispatchCallback eventRecyclerCallback =
      new EventDispatchCallback() {
        @Override
        public void onEventDispatch(
            Object eventToRecycle) {
          UiModeEntryProgressEvent uiModeEntryProgressEvent =
              (UiModeEntryProgressEvent) eventToRecycle;
          // Cleared before release, so getProgress() on a dispatched event throws. Listeners must
          // not keep the event after dispatch, since it gets reused.
          uiModeEntryProgressEvent.obtained = false;
          eventPool.release(uiModeEntryProgressEvent);
        }
      };

  /**
   * Emits a {@code UiModeEntryProgressEvent} for the given mode and progress.
   *
   * <p>Events are taken from a small pool and returned to it once dispatched; if the pool is empty
   * a new event is created.
   *
   * @param uiMode the UiMode that this is progressing towards
   * @param progressDelta progress towards {@code uiMode}
   * @param bus the {@link ModuleBus} to emit on
   */
  public static void emitEvent(UiMode uiMode, float progressDelta, ModuleBus bus) {
    UiModeEntryProgressEvent event = (UiModeEntryProgressEvent) eventPool.acquire();
    if (event == null) {
      Log.w("UiProgressEvent", "Event pool is empty, creating one...");
      event = new UiModeEntryProgressEvent();
    }

    // The instance may be a reused pooled event, so every field is reset.
    event.obtained = true;
    event.mode = uiMode;
    event.progress = progressDelta;
    // The recycler callback returns the event to the pool after dispatch.
    bus.emit(event, eventRecyclerCallback);
  }

  /** Whether this event is in use, i.e. not yet recycled to the pool. */
  public boolean obtained = true;

  /** Mode that this progress event is progressing towards. */
  public UiMode mode = UiMode.MODE_WATCH_FACE;

  /** Progress towards the indicated {@code UiMode}. */
  private float progress;

  /**
   * Private, so instances come only from the static pool fill or from emitEvent.
   */
  private UiModeEntryProgressEvent() {}

  /**
   * Returns the progress towards activating a {@code UiMode}.
   *
   * <p> Throws an exception if the {@code UiModeEntryProgressEvent} is recycled.
   */
  public float getProgress() {
    if (!obtained) {
      throw new IllegalStateException("getProgress() called on recycled StreamEntryProgressEvent.");
    }

    return progress;
  }
}
