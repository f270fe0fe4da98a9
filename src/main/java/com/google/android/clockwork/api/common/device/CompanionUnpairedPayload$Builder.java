/*
 * Builder for CompanionUnpairedPayload. It starts from the class's shared DEFAULT_INSTANCE, so the
 * eraseEsim and skipWipe flags begin at their defaults.
 */
package com.google.android.clockwork.api.common.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CompanionUnpairedPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public CompanionUnpairedPayload$Builder() {
    super(CompanionUnpairedPayload.DEFAULT_INSTANCE);
  }
}
