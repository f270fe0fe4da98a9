package com.google.frameworks.client.logging.android.flogger.backend;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.android.AbstractAndroidBackend;

import java.util.Collection;
import java.util.logging.Level;

/**
 * A simple, light-weight LogBackend composed of a set of other LogBackends.
 *
 * <p>"Forced" log statements are sent to all backends. Otherwise a log message is sent to a
 * {@linkplain CompositeLoggerBackend#loggerBackends backend} only if {@linkplain
 * CompositeLoggerBackend#isLoggable(Level) backend#isLoggable(level)} returns {@code true}.
 */
public final class CompositeLoggerBackend extends AbstractAndroidBackend {

  /**
   * Children are visited in this collection's iteration order for both checks and logging.
   */
  private final Collection<LoggerBackend> loggerBackends;

  public CompositeLoggerBackend(String name, Collection<LoggerBackend> loggerBackends) {
    super(name);
    this.loggerBackends = loggerBackends;
  }

  @Override
  public boolean isLoggable(Level level) {
    // True as soon as any child accepts the level. An empty collection yields false, so only
    // forced statements reach log().
    for (LoggerBackend backend : loggerBackends) {
      if (backend.isLoggable(level)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void log(LogData data) {
    for (LoggerBackend backend : loggerBackends) {
      // Forced data goes to every child, even one that would reject its level. Otherwise each
      // child's own check decides, so a child only sees levels it accepts.
      if (data.wasForced() || backend.isLoggable(data.getLevel())) {
        backend.log(data);
      }
    }
  }
}
