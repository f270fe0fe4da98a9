/*
 * Builder for Bisto$AwAnnouncementQueueEventLog messages, seeded with that message's shared
 * DEFAULT_INSTANCE as its prototype.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementQueueEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  Bisto$AwAnnouncementQueueEventLog$Builder() {
    super(Bisto$AwAnnouncementQueueEventLog.DEFAULT_INSTANCE);
  }
}
