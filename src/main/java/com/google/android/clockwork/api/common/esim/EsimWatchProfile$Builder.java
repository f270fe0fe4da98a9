/*
 * Builder for EsimWatchProfile. It begins from the shared DEFAULT_INSTANCE, so no profile fields
 * are set at first.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EsimWatchProfile$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public EsimWatchProfile$Builder() {
    super(EsimWatchProfile.DEFAULT_INSTANCE);
  }
}
