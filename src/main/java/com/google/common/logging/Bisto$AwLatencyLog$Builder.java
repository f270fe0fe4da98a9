/*
 * Every builder starts from the shared Bisto$AwLatencyLog.DEFAULT_INSTANCE. The package-private
 * constructor limits creation to classes in this package.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link Bisto$AwLatencyLog}. */
public final class Bisto$AwLatencyLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
  Bisto$AwLatencyLog$Builder()
  {
    super(Bisto$AwLatencyLog.DEFAULT_INSTANCE);
  }
}
