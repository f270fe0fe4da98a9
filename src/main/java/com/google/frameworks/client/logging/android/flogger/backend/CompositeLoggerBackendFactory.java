/*
 * For each logger name, builds one backend from each wrapped factory, in the order the factories
 * were given, and combines them into a single CompositeLoggerBackend.
 */
package com.google.frameworks.client.logging.android.flogger.backend;

import com.google.common.collect.ImmutableList;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.android.AndroidBackendFactory;

/**
 * Composite factory that can create composite backend for all backends that are initialized by the
 * factory.
 */
public final class CompositeLoggerBackendFactory implements AndroidBackendFactory {
  private final ImmutableList<AndroidBackendFactory> backendFactories;

  public CompositeLoggerBackendFactory(AndroidBackendFactory... backendFactories) {
    // The factories are copied into an immutable list, so later changes to the passed array do not
    // affect them; copyOf throws NullPointerException on a null element.
    this.backendFactories = ImmutableList.copyOf(backendFactories);
  }

  @Override
  public LoggerBackend create(String className) {
    ImmutableList.Builder<LoggerBackend> backends = ImmutableList.builder();
    for (AndroidBackendFactory backendFactory : backendFactories) {
      backends.add(backendFactory.create(className));
    }
    return new CompositeLoggerBackend(className, backends.build());
  }
}
