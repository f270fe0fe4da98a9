// Stand-in for the play logging protos' sampling rule (a vendor proto, not served): which events it
// covers (an event code, 0 or absent for all), the token whose hash picks the devices, and the kept
// fraction keepNumerator/keepDenominator. Field numbers are this stand-in's own.
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LogSamplingRulesProto$LogSamplingRules$Rule extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final LogSamplingRulesProto$LogSamplingRules$Rule DEFAULT_INSTANCE = new LogSamplingRulesProto$LogSamplingRules$Rule();
  /** Presence bits: 0x1 the event code (the bit its callers test), then token, numerator, denominator. */
  public int bitField0_;
  public int eventCode_;
  public String correlationToken_ = "";
  public long keepNumerator_;
  public long keepDenominator_;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(LogSamplingRulesProto$LogSamplingRules$Rule.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2: {
        Object[] objects = {"bitField0_", "eventCode_", "correlationToken_", "keepNumerator_", "keepDenominator_"};
        String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000"
            + "\u0001\u1004\u0000\u0002\u1008\u0001\u0003\u1002\u0002\u0004\u1002\u0003";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new LogSamplingRulesProto$LogSamplingRules$Rule();
      case 4:
        return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (LogSamplingRulesProto$LogSamplingRules$Rule.class) {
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
