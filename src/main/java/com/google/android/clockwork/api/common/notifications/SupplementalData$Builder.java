/*
 * Builder for the SupplementalData message, seeded from that message's shared default instance.
 */
package com.google.android.clockwork.api.common.notifications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SupplementalData$Builder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public SupplementalData$Builder() {
    super(SupplementalData.DEFAULT_INSTANCE);
  }
}
