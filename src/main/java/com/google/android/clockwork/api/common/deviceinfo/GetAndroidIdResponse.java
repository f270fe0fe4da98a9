package com.google.android.clockwork.api.common.deviceinfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class GetAndroidIdResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final GetAndroidIdResponse DEFAULT_INSTANCE;
  public long androidId_;
  public int bitField0_;
  public int status_;

  static {
    GetAndroidIdResponse getAndroidIdResponse = new GetAndroidIdResponse();
    DEFAULT_INSTANCE = getAndroidIdResponse;
    GeneratedMessageLite.defaultInstanceMap.put(GetAndroidIdResponse.class, getAndroidIdResponse);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u100c\u0001", new Object[]{"bitField0_", "androidId_", "status_", DeviceInfoRequestStatus$DeviceInfoRequestStatusVerifier.INSTANCE});
      case 3:
        return new GetAndroidIdResponse();
      case 4:
        return new GetAndroidIdResponse$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (GetAndroidIdResponse.class) {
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
