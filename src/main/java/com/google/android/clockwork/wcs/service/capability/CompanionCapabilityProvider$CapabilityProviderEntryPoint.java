package com.google.android.clockwork.wcs.service.capability;

/**
 * Hilt entry point of CompanionCapabilityProvider: a content provider is created before the
 * application's component injects anything, so onCreate asks the singleton component to inject it.
 */
public interface CompanionCapabilityProvider$CapabilityProviderEntryPoint {
  void inject(CompanionCapabilityProvider companionCapabilityProvider);
}
