/*
 * Checked IOException that keeps the integer status code of a failed GMS Core call alongside its
 * message.
 */
package com.google.android.clockwork.common.gcore.wearable;

import java.io.IOException;

/** An exception thrown by GmsCore DataApi. */
public final class GmsCoreDataApiException extends IOException {
  private final int statusCode;

  public GmsCoreDataApiException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }
}
