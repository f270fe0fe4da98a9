/*
 * Builder for EsimWatchInfo. It is seeded from the class's shared DEFAULT_INSTANCE instead of a
 * separately built message.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EsimWatchInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public EsimWatchInfo$Builder() {
    super(EsimWatchInfo.DEFAULT_INSTANCE);
  }
}
