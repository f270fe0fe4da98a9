package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.home.gesture.GestureRegistry;

/**
 * Homescreen module that owns at least one UI mode.
 */
public interface UiModule extends HomeModule  {
  /**
   * Initializes the module. The module should call {@link
   * ModuleBus#register(ModuleBus$Registrant)} to register subscribers and providers.
   *
   * @param bus the common event bus for event interaction.
   * @param rootView a view manager to be used to add module-owned views on-screen.
   */
  void initialize(
      ModuleBus bus, RootView rootView);

  /**
   * Register handlers with module registries.
   *
   * @param keyHandlers a registry of key handlers that a module should register to for handling
   * key events. Priority indicates order of precedence when handling.
   * @param scrollHandlers a registry of scroll handlers that a module should register to for
   * handling scroll events. Priority indicates order of precedence when handling.
   */
  void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers);

  /** Register gesture recognizers with module registries. */
  void registerGestureRecognizers(GestureRegistry gestureRegistry);
}
