/*
 * Declares a flogger logger whose fluent API type is AndroidAccountLoggingApi, and a metadata key
 * under which an Android account string can be attached to log data.
 */
package com.google.frameworks.client.logging.android.flogger;

import com.google.common.flogger.AbstractLogger;
import com.google.common.flogger.LoggingApi;
import com.google.common.flogger.MetadataKey;

import java.util.logging.Level;

/** Logger for Android accounts. */
public final class AndroidAccountLogger extends AbstractLogger<AndroidAccountLoggingApi> {
  public static final MetadataKey<String> ACCOUNT_METADATA_KEY =
      MetadataKey.single("account_android", String.class);
  private static final AndroidAccountLoggingApi NO_OP = new AndroidAccountLoggingApi(0);

  @Override
  public AndroidAccountLoggingApi at(Level level) {
    // For every level this throws NoSuchMethodError instead of returning an API.
    throw new NoSuchMethodError();
  }

  protected AndroidAccountLogger() {
    super(null);
  }
}
