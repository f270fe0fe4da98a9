/*
 * Builder for ParserFailure messages; its package-private constructor hands the shared, frozen
 * DEFAULT_INSTANCE to the protobuf-lite base builder as its prototype.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure$Builder() {
    super(Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure.DEFAULT_INSTANCE);
  }
}
