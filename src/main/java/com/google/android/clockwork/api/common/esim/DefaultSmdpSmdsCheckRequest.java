package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DefaultSmdpSmdsCheckRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final DefaultSmdpSmdsCheckRequest DEFAULT_INSTANCE;

  static {
    DefaultSmdpSmdsCheckRequest defaultSmdpSmdsCheckRequest = new DefaultSmdpSmdsCheckRequest();
    DEFAULT_INSTANCE = defaultSmdpSmdsCheckRequest;
    GeneratedMessageLite.defaultInstanceMap.put(DefaultSmdpSmdsCheckRequest.class, defaultSmdpSmdsCheckRequest);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
      case 3:
        return new DefaultSmdpSmdsCheckRequest();
      case 4:
        return new DefaultSmdpSmdsCheckRequest$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DefaultSmdpSmdsCheckRequest.class) {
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

  private DefaultSmdpSmdsCheckRequest() {
  }
}
