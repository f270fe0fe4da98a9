package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CountersProto$Counters extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final CountersProto$Counters DEFAULT_INSTANCE = new CountersProto$Counters();
  public int bitField0_;
  public long uptimeMillis_;
  public Internal.ProtobufList counter_ = ProtobufArrayList.EMPTY_LIST;
  public ByteString dimensionsInstance_ = ByteString.EMPTY;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(CountersProto$Counters.class, DEFAULT_INSTANCE);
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
            "uptimeMillis_",
            "counter_",
            CountersProto$Counter.class,
            "dimensionsInstance_",
        };
        java.lang.String info =
          "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1002\u0000\u0002\u001b\u0003\u100a\u0002";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new CountersProto$Counters();
      }
      case 4: {
        return new CountersProto$Counters$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
      if (parser == null) {
        synchronized(CountersProto$Counters.class) {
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
