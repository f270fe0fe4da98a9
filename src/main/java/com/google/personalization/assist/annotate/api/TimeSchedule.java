package com.google.personalization.assist.annotate.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

// Schedule entity.
public final class TimeSchedule extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TimeSchedule DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public Internal.ProtobufList component_ = ProtobufArrayList.EMPTY_LIST;
  public int timezoneId_;
  public int timeZoneOffsetMinutes_;

  private TimeSchedule() {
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
        // Field names and element classes in the order the message info string refers to them.
        Object[] objects = {"bitField0_", "component_", TimeComponent.class, "timezoneId_",
            "timeZoneOffsetMinutes_"};
        TimeSchedule timeSchedule = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(timeSchedule,
            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\u001b\u0002\u0004\0\u0003\u0004\u0001",
            objects);
        break;
      }
      case 3:
        obj = new TimeSchedule();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((char[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (TimeSchedule.class) {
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
    TimeSchedule timeSchedule = new TimeSchedule();
    DEFAULT_INSTANCE = timeSchedule;
    GeneratedMessageLite.defaultInstanceMap.put(TimeSchedule.class, timeSchedule);
  }
}
