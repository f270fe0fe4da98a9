package com.google.android.clockwork.common.accountsync;

import java.io.Closeable;
import java.io.IOException;

/**
 * Simple closer util.
 */
public final class Closer {

  /**
   * Closes the closeable if it is non-null.
   *
   * @param  closeable the closeable, or null.
   * @throws IOException if the closeable.close() throws
   */
  public static void closeOrNull(Closeable closeable) throws IOException {
    // A null closeable does nothing; an IOException from close reaches the caller.
    if (closeable == null) {
      return;
    }
    closeable.close();
  }

}
