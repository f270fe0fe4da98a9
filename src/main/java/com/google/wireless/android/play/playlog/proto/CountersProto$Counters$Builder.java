/*
 * Builder for Counters messages; Counters' dynamicMethod returns a new one for its builder
 * request.
 */
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountersProto$Counters$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public CountersProto$Counters$Builder() {
    // Starts from the shared default instance, with no counters and empty dimension bytes.
    super(CountersProto$Counters.DEFAULT_INSTANCE);
  }
}
