// Stand-in for the play logging protos' LogSamplingRules (a vendor proto, not served): the sampling
// rules of one log source, as a phenotype flag carries them. Field numbers are this stand-in's own.
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class LogSamplingRulesProto$LogSamplingRules extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final LogSamplingRulesProto$LogSamplingRules DEFAULT_INSTANCE = new LogSamplingRulesProto$LogSamplingRules();
  public Internal.ProtobufList rules_ = ProtobufArrayList.EMPTY_LIST;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(LogSamplingRulesProto$LogSamplingRules.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2: {
        Object[] objects = {"rules_", LogSamplingRulesProto$LogSamplingRules$Rule.class};
        String info = "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new LogSamplingRulesProto$LogSamplingRules();
      case 4:
        return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (LogSamplingRulesProto$LogSamplingRules.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
}
