// Stand-in for the GoogleLogger of the flogger extensions (not served by any registry).
package com.google.common.flogger;

import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.Platform;
import com.google.common.flogger.parser.DefaultPrintfMessageParser;
import com.google.common.flogger.parser.MessageParser;
import java.util.logging.Level;

/** A fluent logger whose backend the platform picks from the logging class's name. */
public final class GoogleLogger extends AbstractLogger<GoogleLogger.Api> {
  /** The logging API of this logger. */
  public interface Api extends LoggingApi<Api> {}

  private static final class NoOp extends LoggingApi.NoOp<Api> implements Api {}

  private static final NoOp NO_OP = new NoOp();

  private GoogleLogger(LoggerBackend backend) {
    super(backend);
  }

  /** A logger named after the class that calls this method. */
  public static GoogleLogger forEnclosingClass() {
    String className = new Throwable().getStackTrace()[1].getClassName();
    return new GoogleLogger(Platform.getBackend(className));
  }

  /** A logger for a class named in slash form, e.g. "com/example/Foo". */
  public static GoogleLogger forInjectedClassName(String className) {
    return new GoogleLogger(Platform.getBackend(className.replace('/', '.')));
  }

  @Override
  public Api at(Level level) {
    boolean isLoggable = isLoggable(level);
    boolean isForced = Platform.shouldForceLogging(getName(), level, isLoggable);
    return (isLoggable || isForced) ? new Context(level, isForced) : NO_OP;
  }

  private final class Context extends LogContext<GoogleLogger, Api> implements Api {
    Context(Level level, boolean isForced) {
      super(level, isForced);
    }

    @Override
    protected GoogleLogger getLogger() {
      return GoogleLogger.this;
    }

    @Override
    protected Api api() {
      return this;
    }

    @Override
    protected Api noOp() {
      return NO_OP;
    }

    @Override
    protected MessageParser getMessageParser() {
      return DefaultPrintfMessageParser.getInstance();
    }
  }
}
