package com.google.android.clockwork.home.moduleframework;

/**
 * Basic homescreen module that doesn't own any views or UI modes. e.g. Can be used as a helper
 * class for home services.
 */
public interface BasicModule extends HomeModule {
  /**
   * Initializes the module. The module should call {@link
   * ModuleBus#register(ModuleBus$Registrant)} to register subscribers and providers.
   *
   * @param bus the common event bus for event interaction.
   */
  void initialize(ModuleBus bus);
}
