// Stand-in for the internal social analytics library's AnalyticsLogger (not served by any registry).
package com.google.android.libraries.social.analytics;

import android.content.Context;
import com.google.android.libraries.social.analytics.aosp.AnalyticsInjector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.inject.Provider;

/** Hands analytics events to the event handlers its provider supplies. */
public class AnalyticsLogger {
  private final Provider<?> eventHandlersProvider;
  private final List<Object> loggedEvents = new ArrayList<>();

  public AnalyticsLogger(Provider<?> eventHandlersProvider) {
    this.eventHandlersProvider = eventHandlersProvider;
  }

  /** The handlers events go to: the provider's collection, or its single handler. */
  public Collection<?> getEventHandlers() {
    Object handlers = eventHandlersProvider.get();
    if (handlers instanceof Collection) {
      return (Collection<?>) handlers;
    }
    List<Object> single = new ArrayList<>();
    if (handlers != null) {
      single.add(handlers);
    }
    return single;
  }

  /**
   * The process's logger, from the provider installed with AnalyticsInjector.init; before init, a
   * logger with no event handlers.
   */
  public static AnalyticsLogger get(Context context) {
    Provider<?> provider = AnalyticsInjector.getLoggerProvider();
    Object logger = provider == null ? null : provider.get();
    return logger instanceof AnalyticsLogger ? (AnalyticsLogger) logger : new AnalyticsLogger(() -> null);
  }

  public synchronized void log(Object event) {
    loggedEvents.add(event);
  }

  public synchronized List<Object> getLoggedEvents() {
    return new ArrayList<>(loggedEvents);
  }
}
