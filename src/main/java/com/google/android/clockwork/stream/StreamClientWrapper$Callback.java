/*
 * Callback that receives the wrapped StreamClient once the wrapper is ready.
 */
package com.google.android.clockwork.stream;

public interface StreamClientWrapper$Callback {
  void execute(StreamClient streamClient);
}
