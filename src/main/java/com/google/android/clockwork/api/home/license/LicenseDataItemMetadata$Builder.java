package com.google.android.clockwork.api.home.license;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link LicenseDataItemMetadata}, starting from its default instance. */
public final class LicenseDataItemMetadata$Builder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public LicenseDataItemMetadata$Builder() {
    super(LicenseDataItemMetadata.DEFAULT_INSTANCE);
  }
}
