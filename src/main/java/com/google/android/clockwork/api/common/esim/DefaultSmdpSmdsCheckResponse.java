package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class DefaultSmdpSmdsCheckResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final DefaultSmdpSmdsCheckResponse DEFAULT_INSTANCE;

  static {
    DefaultSmdpSmdsCheckResponse defaultSmdpSmdsCheckResponse = new DefaultSmdpSmdsCheckResponse();
    DEFAULT_INSTANCE = defaultSmdpSmdsCheckResponse;
    GeneratedMessageLite.defaultInstanceMap.put(DefaultSmdpSmdsCheckResponse.class, defaultSmdpSmdsCheckResponse);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
      case 3:
        return new DefaultSmdpSmdsCheckResponse();
      case 4:
        return new DefaultSmdpSmdsCheckResponse$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DefaultSmdpSmdsCheckResponse.class) {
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

  private DefaultSmdpSmdsCheckResponse() {
    ProtobufArrayList protobufList = ProtobufArrayList.EMPTY_LIST;
  }
}
