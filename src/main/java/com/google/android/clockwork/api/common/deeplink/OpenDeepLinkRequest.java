package com.google.android.clockwork.api.common.deeplink;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class OpenDeepLinkRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final OpenDeepLinkRequest DEFAULT_INSTANCE;
  public int bitField0_;
  public int destination_;

  static {
    OpenDeepLinkRequest openDeepLinkRequest = new OpenDeepLinkRequest();
    DEFAULT_INSTANCE = openDeepLinkRequest;
    GeneratedMessageLite.defaultInstanceMap.put(OpenDeepLinkRequest.class, openDeepLinkRequest);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100c\u0000", new Object[]{"bitField0_", "destination_", PhoneDeepLinkDestination$PhoneDeepLinkDestinationVerifier.INSTANCE});
      case 3:
        return new OpenDeepLinkRequest();
      case 4:
        return new OpenDeepLinkRequest$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (OpenDeepLinkRequest.class) {
            parser = PARSER;
            if (parser == null) {
              GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
