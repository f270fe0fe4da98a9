/*
 * Mutable builder for OpenDeepLinkRequest. It is seeded from the message's shared
 * DEFAULT_INSTANCE, so every new builder starts from that default state.
 */
package com.google.android.clockwork.api.common.deeplink;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OpenDeepLinkRequest$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public OpenDeepLinkRequest$Builder() {
    super(OpenDeepLinkRequest.DEFAULT_INSTANCE);
  }
}
