package com.google.android.clockwork.api.common.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SupportedLocalesPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private SupportedLocalesPayload() {
  }

  public int bitField0_;
  public String languageTags_ = "";

  public static final SupportedLocalesPayload DEFAULT_INSTANCE = new SupportedLocalesPayload();

  static {
    GeneratedMessageLite.defaultInstanceMap.put(SupportedLocalesPayload.class, DEFAULT_INSTANCE);
  }

  // Dispatches the generated-message operations by their index.
  @Override
  public final Object dynamicMethod(int methodIndex, Object argument) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {
            "bitField0_",
            "languageTags_",
          };
          String info =
            "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1008\0";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new SupportedLocalesPayload();
        }
      case 4:
        {
          return new SupportedLocalesPayload$Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (SupportedLocalesPayload.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }

  private static volatile Parser PARSER;
}
