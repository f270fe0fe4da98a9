/*
 * Creates TopNotificationProviderController instances. It stores providers for the clock, the
 * context and the image server. Each create call takes one value from each provider and combines
 * them with the stream client, summarizers and executors passed in by the caller.
 */
package com.google.android.clockwork.wcs.notification.complication;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.sysui.common.notification.imageserver.ImageServer;

import javax.inject.Provider;

public final class TopNotificationProviderControllerFactory {
  public final Provider clockProvider;
  public final Provider contextProvider;
  public final Provider imageServerProvider;

  public TopNotificationProviderControllerFactory(
      Provider clockProvider,
      Provider contextProvider,
      Provider imageServerProvider) {
    // Calling getClass() on a null provider throws NullPointerException here, so a missing binding
    // fails at construction rather than later in create.
    clockProvider.getClass();
    this.clockProvider = clockProvider;
    contextProvider.getClass();
    this.contextProvider = contextProvider;
    imageServerProvider.getClass();
    this.imageServerProvider = imageServerProvider;
  }

  /** The controller over the given stream client, on the clock, context and image server. */
  public TopNotificationProviderController create(
      StreamClient client, Summarizers summarizers, IExecutors executors) {
    // The providers are queried on every call, so whether controllers share a clock, context or
    // image server depends on how those providers are bound.
    return new TopNotificationProviderController(
        (MonotoneClock) clockProvider.get(),
        (Context) contextProvider.get(),
        (ImageServer) imageServerProvider.get(),
        client,
        summarizers,
        executors);
  }
}
