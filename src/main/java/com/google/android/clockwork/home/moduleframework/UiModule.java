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
  void initialize$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMAAM0(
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
