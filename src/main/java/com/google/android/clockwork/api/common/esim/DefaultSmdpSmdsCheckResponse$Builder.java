/*
 * Builder for DefaultSmdpSmdsCheckResponse. It is seeded from the shared default instance, and the
 * message's info declares no fields to populate.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DefaultSmdpSmdsCheckResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public DefaultSmdpSmdsCheckResponse$Builder() {
    super(DefaultSmdpSmdsCheckResponse.DEFAULT_INSTANCE);
  }
}
