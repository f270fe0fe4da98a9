/*
 * Builder for DefaultDownloadableProfiles. It starts from the shared default instance, and that
 * message's info lists no fields for it to set.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DefaultDownloadableProfiles$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public DefaultDownloadableProfiles$Builder() {
    super(DefaultDownloadableProfiles.DEFAULT_INSTANCE);
  }
}
