package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CountersProto$Bucket extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final CountersProto$Bucket DEFAULT_INSTANCE = new CountersProto$Bucket();
  public int bitField0_;
  public long count_;
  public long key_;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(CountersProto$Bucket.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
        Object[] objects = {
            "bitField0_",
            "key_",
            "count_",
        };
        java.lang.String info =
          "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new CountersProto$Bucket();
      }
      case 4: {
        return new CountersProto$Bucket$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
      if (parser == null) {
        synchronized(CountersProto$Bucket.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
      }
      default: {
        return null;
      }
    }
  }
}
