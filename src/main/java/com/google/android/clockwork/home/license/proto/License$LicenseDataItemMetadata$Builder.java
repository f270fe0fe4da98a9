/*
 * Builder for the license metadata message; its package-private constructor passes the shared
 * default instance to the protobuf lite builder base as its starting message.
 */
package com.google.android.clockwork.home.license.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link License$LicenseDataItemMetadata}.
 */
public final class License$LicenseDataItemMetadata$Builder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder
{
  License$LicenseDataItemMetadata$Builder()
  {
    super(License$LicenseDataItemMetadata.DEFAULT_INSTANCE);
  }
}
