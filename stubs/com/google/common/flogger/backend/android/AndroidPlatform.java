// Stand-in for flogger's Android platform (not served by any registry).
package com.google.common.flogger.backend.android;

import android.util.Log;
import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.Metadata;
import com.google.common.flogger.backend.MetadataProcessor;
import com.google.common.flogger.backend.SimpleMessageFormatter;
import com.google.common.flogger.backend.system.DefaultPlatform;
import java.util.logging.Level;

/** The platform of Android processes: log statements go to android.util.Log. */
public class AndroidPlatform extends DefaultPlatform {
  @Override
  protected LoggerBackend getBackendImpl(String className) {
    return new AbstractAndroidBackend(className) {
      private final String tag = tagFor(className);

      @Override
      public boolean isLoggable(Level level) {
        return Log.isLoggable(tag, priority(level));
      }

      @Override
      public void log(LogData data) {
        String message = SimpleMessageFormatter.getDefaultFormatter().format(
            data, MetadataProcessor.forScopeAndLogSite(Metadata.empty(), data.getMetadata()));
        Log.println(priority(data.getLevel()), tag, message);
      }
    };
  }

  private static String tagFor(String className) {
    String simple = className.substring(className.lastIndexOf('.') + 1);
    return simple.length() > 23 ? simple.substring(0, 23) : simple;
  }

  private static int priority(Level level) {
    int value = level.intValue();
    if (value >= Level.SEVERE.intValue()) {
      return Log.ERROR;
    }
    if (value >= Level.WARNING.intValue()) {
      return Log.WARN;
    }
    if (value >= Level.INFO.intValue()) {
      return Log.INFO;
    }
    if (value >= Level.FINE.intValue()) {
      return Log.DEBUG;
    }
    return Log.VERBOSE;
  }

  @Override
  protected String getConfigInfoImpl() {
    return "Platform: " + getClass().getName() + "\n";
  }
}
