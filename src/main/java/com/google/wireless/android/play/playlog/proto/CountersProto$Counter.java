package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CountersProto$Counter extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final CountersProto$Counter DEFAULT_INSTANCE = new CountersProto$Counter();
  public Object counterId_;
  public int counterIdCase_ = 0;
  public Internal.ProtobufList bucket_ = ProtobufArrayList.EMPTY_LIST;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(CountersProto$Counter.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
        Object[] objects = {
            "counterId_",
            "counterIdCase_",
            "bucket_",
            CountersProto$Bucket.class,
        };
        java.lang.String info =
          "\u0001\u0003\u0001\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u1038\u0000\u0003\u001b\u0004\u1035\u0000";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new CountersProto$Counter();
      }
      case 4: {
        return new CountersProto$Counter$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
      if (parser == null) {
        synchronized(CountersProto$Counter.class) {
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
