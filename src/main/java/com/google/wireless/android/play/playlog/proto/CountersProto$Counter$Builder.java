/*
 * Builder for Counter messages; Counter's dynamicMethod returns a new one for its builder request.
 */
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountersProto$Counter$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public CountersProto$Counter$Builder() {
    // Starts from the shared default instance, with no counter id set and no buckets.
    super(CountersProto$Counter.DEFAULT_INSTANCE);
  }
}
