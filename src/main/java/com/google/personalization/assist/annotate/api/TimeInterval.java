package com.google.personalization.assist.annotate.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimeInterval extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TimeInterval DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public TimeEndpoint begin_;
  public TimeEndpoint end_;

  private TimeInterval() {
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
        // Field names in the order the message info string refers to them.
        Object[] objects = {"bitField0_", "begin_", "end_"};
        TimeInterval timeInterval = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(timeInterval,
            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\t\0\u0002\t\u0001", objects);
        break;
      }
      case 3:
        obj = new TimeInterval();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((byte[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (TimeInterval.class) {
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
    TimeInterval timeInterval = new TimeInterval();
    DEFAULT_INSTANCE = timeInterval;
    GeneratedMessageLite.defaultInstanceMap.put(TimeInterval.class, timeInterval);
  }
}
