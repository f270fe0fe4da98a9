// Stand-in for the play logging protos' LogEvent builder (a vendor proto, not served).
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientAnalytics$LogEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ClientAnalytics$LogEvent$Builder() {
    super(ClientAnalytics$LogEvent.DEFAULT_INSTANCE);
  }
}
