/*
 * Builder for GetAndroidIdResponse. It is seeded from the shared DEFAULT_INSTANCE, so androidId
 * and status start out as the default values.
 */
package com.google.android.clockwork.api.common.deviceinfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GetAndroidIdResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public GetAndroidIdResponse$Builder() {
    super(GetAndroidIdResponse.DEFAULT_INSTANCE);
  }
}
