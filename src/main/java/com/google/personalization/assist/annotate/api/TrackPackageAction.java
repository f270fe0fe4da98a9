package com.google.personalization.assist.annotate.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/*
 * Represents Track Package action.
 */
public final class TrackPackageAction extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TrackPackageAction DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public int bitField0_;
  public String trackingNumber_ = "";
  public String trackingUrl_ = "";
  public String trackingLabel_ = "";

  private TrackPackageAction() {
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
        Object[] objects = {"bitField0_", "trackingNumber_", "trackingUrl_", "trackingLabel_"};
        TrackPackageAction trackPackageAction = DEFAULT_INSTANCE;
        obj = new RawMessageInfo(trackPackageAction,
            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\b\0\u0002\b\u0001\u0003\b\u0002", objects);
        break;
      }
      case 3:
        obj = new TrackPackageAction();
        break;
      case 4:
        obj = new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
        break;
      case 5:
        obj = DEFAULT_INSTANCE;
        break;
      case 6:
        obj = PARSER;
        if (obj == null) {
          synchronized (TrackPackageAction.class) {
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
    TrackPackageAction trackPackageAction = new TrackPackageAction();
    DEFAULT_INSTANCE = trackPackageAction;
    GeneratedMessageLite.defaultInstanceMap.put(TrackPackageAction.class, trackPackageAction);
  }
}
