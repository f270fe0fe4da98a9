/*
 * Immutable holder for the CompactStream whose previewer AdapterListener uses to preview an
 * alerting stream item.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.home.compactstream.CompactStream;

public final class AdapterListener$AlertingCallback {
  public final CompactStream stream;

  public AdapterListener$AlertingCallback(CompactStream compactStream) {
    stream = compactStream;
  }
}
