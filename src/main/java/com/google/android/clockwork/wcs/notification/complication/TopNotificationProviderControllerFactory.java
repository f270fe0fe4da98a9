package com.google.android.clockwork.wcs.notification.complication;

import javax.inject.Provider;

public final class TopNotificationProviderControllerFactory {
  public final Provider clockProvider;
  public final Provider contextProvider;
  public final Provider imageServerProvider;

  public TopNotificationProviderControllerFactory(
      Provider clockProvider,
      Provider contextProvider,
      Provider imageServerProvider) {
    // getClass() is called only to throw NullPointerException on a null provider before it is
    // stored.
    clockProvider.getClass();
    this.clockProvider = clockProvider;
    contextProvider.getClass();
    this.contextProvider = contextProvider;
    imageServerProvider.getClass();
    this.imageServerProvider = imageServerProvider;
  }
}
