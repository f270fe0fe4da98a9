// Stand-in for flogger's Android backend factory interface (not served by any registry).
package com.google.common.flogger.backend.android;

import com.google.common.flogger.backend.LoggerBackend;

/** Creates the backend for a named logger. */
public interface AndroidBackendFactory {
  LoggerBackend create(String loggerName);
}
