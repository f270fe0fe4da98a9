package com.google.personalization.assist.annotate.api;

import com.google.personalization.assist.annotate.TemperatureUnit;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Temperature extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final Temperature DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public String tempF_ = "";
  public String tempC_ = "";
  public int preferredUnit_;
  public long tempFInt_;
  public long tempCInt_;

  private Temperature() {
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
        Object[] objects = {"bitField0_", "tempF_", "tempC_", "preferredUnit_",
            TemperatureUnit.internalGetVerifier(), "tempFInt_", "tempCInt_"};
        Temperature temperature = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(temperature,
            "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\b\0\u0002\b\u0002\u0003\f\u0004\u0004\u0002\u0001\u0005\u0002\u0003",
            objects);
        break;
      }
      case 3:
        obj = new Temperature();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (Temperature.class) {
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
    Temperature temperature = new Temperature();
    DEFAULT_INSTANCE = temperature;
    GeneratedMessageLite.defaultInstanceMap.put(Temperature.class, temperature);
  }
}
