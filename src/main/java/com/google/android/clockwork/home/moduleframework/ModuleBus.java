package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.eventbus.EventDispatchCallback;

/**
 * Interface through which modules can interact via events and transitioning in and out of UI
 * modes.
 */
public interface ModuleBus {
  /** Register a Registrant, the Produce and Subscribe annotations. */
  void register(ModuleBus$Registrant registrant);

  /** Unregister a Registrant, the Produce and Subscribe annotations. */
  void unregister(ModuleBus$Registrant registrant);

  /** Same as {@link #tryEnterUiMode(UiMode, HomeTransition, UiModeChangeEvent)} with no event. */
  boolean tryEnterUiMode(UiMode toMode, HomeTransition dummyTransition);

  /**
   * Tries to enter {@code toMode}. Fails if a UI mode other than the watch face is active, or if a
   * UI mode change is still being dispatched and {@code streamEntryProgressEvent} isn't that
   * pending change.
   *
   * @param toMode                   Target UI mode
   * @param dummyTransition          Transition used to go home from {@code toMode}
   * @param streamEntryProgressEvent The pending UI mode change the caller is acting on, or null
   * @return true if {@code toMode} is active afterwards.
   */
  boolean tryEnterUiMode(
      UiMode toMode,
      HomeTransition dummyTransition,
      UiModeChangeEvent streamEntryProgressEvent);

  /**
   * Exits the given uiMode if it is currently active.
   */
  void exitUiMode(UiMode uiMode);

  /**
   * Indicates an attempt to invoke the goHome() callback received in tryEnterUiMode().
   */
  void goHome();

  /**
   * Emit an event to the common bus.
   */
  void emit(Object event);

  /**
   * Emit an event to the common bus.
   */
  void emit(Object event, EventDispatchCallback callback);
}
