package com.google.personalization.assist.annotate.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WatchYoutubeAction extends GeneratedMessageLite implements
    MessageLiteOrBuilder {
  private static volatile Parser PARSER;

  public static final WatchYoutubeAction DEFAULT_INSTANCE;
  public int bitField0_;
  public String videoId_ = "";
  public String title_ = "";
  public String thumbnailUrl_ = "";
  public long durationMs_;
  public String duration_ = "";
  public String videoUrl_ = "";
  public String description_ = "";
  public String uploader_ = "";
  public String channelUrl_ = "";

  static {
    DEFAULT_INSTANCE = new WatchYoutubeAction();

    GeneratedMessageLite.defaultInstanceMap.put(WatchYoutubeAction.class, DEFAULT_INSTANCE);
  }

  private WatchYoutubeAction() {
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
          "videoId_",
          "title_",
          "thumbnailUrl_",
          "durationMs_",
          "duration_",
          "videoUrl_",
          "description_",
          "uploader_",
          "channelUrl_",
        };
        String info =
            "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\b\u0000\u0002\b\u0001\u0003\b"
                + "\u0002\u0004\u0002\u0003\u0005\b\u0004\u0006\b\u0005\u0007\b\u0006\b\b\u0007\t\b"
                + "\b";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new WatchYoutubeAction();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WatchYoutubeAction.class) {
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
