package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EsimWatchInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EsimWatchInfo DEFAULT_INSTANCE;
  public int bitField0_;
  public String eid_ = "";
  public String imei_ = "";
  public int version_;

  static {
    EsimWatchInfo esimWatchInfo = new EsimWatchInfo();
    DEFAULT_INSTANCE = esimWatchInfo;
    GeneratedMessageLite.defaultInstanceMap.put(EsimWatchInfo.class, esimWatchInfo);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0001\u0002\u1008\u0002\u0003\u1004\u0000", new Object[]{"bitField0_", "eid_", "imei_", "version_"});
      case 3:
        return new EsimWatchInfo();
      case 4:
        return new EsimWatchInfo$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (EsimWatchInfo.class) {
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
