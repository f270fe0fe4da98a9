package com.google.personalization.assist.annotate.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ViewUrlAction extends GeneratedMessageLite implements
    MessageLiteOrBuilder {
  private static volatile Parser PARSER;

  public static final ViewUrlAction DEFAULT_INSTANCE;

  public int bitField0_;
  public String title_ = "";
  public String url_ = "";
  public String name_ = "";
  public String description_ = "";
  public String imageUrl_ = "";
  public String source_ = "";
  public String driveId_ = "";
  public String driveMimeType_ = "";
  public Internal.ProtobufList mobileLink_ = ProtobufArrayList.EMPTY_LIST;
  public String actionText_ = "";
  public String actionDescription_ = "";
  public int webpageType_;
  public String gplusProfilePhotoUrl_ = "";
  public String ampUrl_ = "";

  static {
    DEFAULT_INSTANCE = new ViewUrlAction();

    GeneratedMessageLite.defaultInstanceMap.put(ViewUrlAction.class, DEFAULT_INSTANCE);
  }

  private ViewUrlAction() {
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
          "title_",
          "url_",
          "name_",
          "description_",
          "imageUrl_",
          "source_",
          "driveId_",
          "driveMimeType_",
          "mobileLink_",
          MobileLink.class,
          "actionText_",
          "actionDescription_",
          "webpageType_",
          ViewUrlAction$WebpageType.internalGetVerifier(),
          "gplusProfilePhotoUrl_",
          "ampUrl_",
        };
        String info =
            "\u0001\u000E\u0000\u0001\u0001\u000E\u000E\u0000\u0001\u0000\u0001\b"
                + "\u0000\u0002\b\u0001\u0003\b\u0002\u0004\b\u0003\u0005\b\u0004\u0006\b\u0005\u0007"
                + "\b\u0006\b\b\u0007\t\u001B\n\b\b\u000B\b\t\f\f\n\r\b\u000B\u000E\b\f";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ViewUrlAction();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ViewUrlAction.class) {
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
