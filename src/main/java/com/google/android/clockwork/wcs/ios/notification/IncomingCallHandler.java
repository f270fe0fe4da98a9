package com.google.android.clockwork.wcs.ios.notification;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;

/** Holds the {@link DataApiWriter} used for incoming call data items. */
public final class IncomingCallHandler {

  public final DataApiWriter dataApiWriter;

  /**
   * Stores the writer as given; this class neither reads nor writes data items itself.
   */
  public IncomingCallHandler(DataApiWriter dataApiWriter) {
    this.dataApiWriter = dataApiWriter;
  }
}
