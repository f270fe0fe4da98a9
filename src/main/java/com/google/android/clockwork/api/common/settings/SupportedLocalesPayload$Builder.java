/*
 * Builder for the SupportedLocalesPayload message, seeded from its shared default instance.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SupportedLocalesPayload$Builder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public SupportedLocalesPayload$Builder() {
    super(SupportedLocalesPayload.DEFAULT_INSTANCE);
  }
}
