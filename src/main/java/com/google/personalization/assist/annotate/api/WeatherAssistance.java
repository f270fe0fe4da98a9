package com.google.personalization.assist.annotate.api;

import com.google.personalization.assist.annotate.WeatherCondition;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class WeatherAssistance extends GeneratedMessageLite implements
    MessageLiteOrBuilder {
  private static volatile Parser PARSER;

  public static final WeatherAssistance DEFAULT_INSTANCE;
  public int bitField0_;
  public int chanceOfPrecipitation_;
  public Temperature currentTemp_;
  public int currentCondition_;
  public int humidity_;
  public String location_ = "";
  public int windDirection_;
  public Time currentUpdateTime_;
  public Time forecastStartDate_;
  public Internal.ProtobufList dailyForecast_ = ProtobufArrayList.EMPTY_LIST;
  public String currentConditionDesc_ = "";
  public String forecastUrl_ = "";
  public String forecastText_ = "";
  public int windSpeedMph_;

  static {
    DEFAULT_INSTANCE = new WeatherAssistance();

    GeneratedMessageLite.defaultInstanceMap.put(WeatherAssistance.class, DEFAULT_INSTANCE);
  }

  private WeatherAssistance() {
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
          "location_",
          "currentCondition_",
          WeatherCondition.internalGetVerifier(),
          "currentTemp_",
          "humidity_",
          "chanceOfPrecipitation_",
          "windDirection_",
          "windSpeedMph_",
          "currentUpdateTime_",
          "forecastStartDate_",
          "dailyForecast_",
          WeatherDailyForecast.class,
          "forecastUrl_",
          "forecastText_",
          "currentConditionDesc_",
        };
        String info =
            "\u0001\r\u0000\u0001\u0001\r\r\u0000\u0001\u0000\u0001\b\u0000\u0002\f"
                + "\u0001\u0003\t\u0003\u0004\u0004\u0004\u0005\u0004\u0005\u0006\u0004\u0006\u0007"
                + "\u0004\u0007\b\t\b\t\t\t\n\u001B\u000B\b\n\f\b\u000B\r\b\u0002";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new WeatherAssistance();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WeatherAssistance.class) {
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
