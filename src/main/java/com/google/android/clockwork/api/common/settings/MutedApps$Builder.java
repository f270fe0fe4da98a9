/*
 * Builder for the MutedApps message, seeded from its shared default instance.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MutedApps$Builder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public MutedApps$Builder() {
    super(MutedApps.DEFAULT_INSTANCE);
  }
}
