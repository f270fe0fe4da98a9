package com.google.personalization.assist.annotate.api;

import com.google.personalization.assist.annotate.DateType;
import com.google.personalization.assist.annotate.TimeType;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Time extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final Time DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public long timeMs_;
  public int timeZoneOffsetMinutes_;
  public boolean dateOnly_;
  public int timeType_;
  public int dateType_;

  private Time() {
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
        Object[] objects = {"bitField0_", "timeMs_", "timeZoneOffsetMinutes_", "dateOnly_", "timeType_",
            TimeType.internalGetVerifier(), "dateType_", DateType.internalGetVerifier()};
        Time time = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(time,
            "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u0002\0\u0002\u0004\u0001\u0003\u0007\u0002\u0004\f\u0003\u0005\f\u0004",
            objects);
        break;
      }
      case 3:
        obj = new Time();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (Time.class) {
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
    Time time = new Time();
    DEFAULT_INSTANCE = time;
    GeneratedMessageLite.defaultInstanceMap.put(Time.class, time);
  }
}
