package com.google.android.clockwork.api.common.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CompanionUnpairedPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final CompanionUnpairedPayload DEFAULT_INSTANCE;
  public boolean eraseEsim_;
  private int bitField0_;
  public boolean skipWipe_;

  static {
    CompanionUnpairedPayload companionUnpairedPayload = new CompanionUnpairedPayload();
    DEFAULT_INSTANCE = companionUnpairedPayload;
    GeneratedMessageLite.defaultInstanceMap.put(CompanionUnpairedPayload.class, companionUnpairedPayload);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001", new Object[]{"bitField0_", "eraseEsim_", "skipWipe_"});
      case 3:
        return new CompanionUnpairedPayload();
      case 4:
        return new CompanionUnpairedPayload$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (CompanionUnpairedPayload.class) {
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

  private CompanionUnpairedPayload() {
  }
}
