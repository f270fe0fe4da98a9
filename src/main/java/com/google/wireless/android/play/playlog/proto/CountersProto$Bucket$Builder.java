/*
 * Builder for Bucket messages; Bucket's dynamicMethod returns a new one for its builder request.
 */
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountersProto$Bucket$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public CountersProto$Bucket$Builder() {
    // Starts from the shared default instance, so key and count begin at zero.
    super(CountersProto$Bucket.DEFAULT_INSTANCE);
  }
}
