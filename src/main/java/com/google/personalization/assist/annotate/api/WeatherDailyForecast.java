package com.google.personalization.assist.annotate.api;

import com.google.personalization.assist.annotate.WeatherCondition;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WeatherDailyForecast extends GeneratedMessageLite implements
    MessageLiteOrBuilder {
  private static volatile Parser PARSER;

  public static final WeatherDailyForecast DEFAULT_INSTANCE;
  public int bitField0_;
  public int chanceOfPrecipitation_;
  public int condition_;
  public Temperature highTemp_;
  public Temperature lowTemp_;
  public String conditionDesc_ = "";

  static {
    DEFAULT_INSTANCE = new WeatherDailyForecast();

    GeneratedMessageLite.defaultInstanceMap.put(WeatherDailyForecast.class, DEFAULT_INSTANCE);
  }

  private WeatherDailyForecast() {
  }

  /**
   * Dispatches the lite-runtime operations by their index.
   */
  @Override
  protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
      int method, Object arg) {
    if (method == 0) {
      throw null;
    }
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {
          "bitField0_",
          "condition_",
          WeatherCondition.internalGetVerifier(),
          "highTemp_",
          "lowTemp_",
          "chanceOfPrecipitation_",
          "conditionDesc_",
        };
        String info =
            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f"
                + "\u0000\u0002\t\u0002\u0003\t\u0003\u0004\u0004\u0004\u0005\b\u0001";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new WeatherDailyForecast();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((byte[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WeatherDailyForecast.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new AbstractParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
}
