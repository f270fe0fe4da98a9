package com.google.personalization.assist.annotate.api;

import com.google.personalization.assist.annotate.DayOfWeek;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimeEndpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TimeEndpoint DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public int minute_;
  public int hour_;
  public int day_;

  private TimeEndpoint() {
  }

  @Override
  protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
      Object arg) {
    int index = method - 1;
    if (method == 0) {
      throw null;
    }
    Object obj;
    switch (index) {
      case 0:
        obj = (byte) 1;
        break;
      case 1:
        obj = null;
        break;
      case 2: {
        // Field names and enum verifiers in the order the message info string refers to them.
        Object[] objects = {"bitField0_", "minute_", "hour_", "day_", DayOfWeek.internalGetVerifier()};
        TimeEndpoint timeEndpoint = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(timeEndpoint,
            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u0004\0\u0002\u0004\u0001\u0003\f\u0002",
            objects);
        break;
      }
      case 3:
        obj = new TimeEndpoint();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (TimeEndpoint.class) {
            obj = PARSER;
            if (obj == null) {
              obj = new AbstractParser(DEFAULT_INSTANCE);
              PARSER = (Parser) obj;
            }
          }
        }
        break;
      default:
        throw new UnsupportedOperationException();
    }
    return obj;
  }

  static {
    TimeEndpoint timeEndpoint = new TimeEndpoint();
    DEFAULT_INSTANCE = timeEndpoint;
    GeneratedMessageLite.defaultInstanceMap.put(TimeEndpoint.class, timeEndpoint);
  }
}
