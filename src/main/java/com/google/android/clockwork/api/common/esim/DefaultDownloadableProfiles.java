package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class DefaultDownloadableProfiles extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final DefaultDownloadableProfiles DEFAULT_INSTANCE;

  static {
    DefaultDownloadableProfiles defaultDownloadableProfiles = new DefaultDownloadableProfiles();
    DEFAULT_INSTANCE = defaultDownloadableProfiles;
    GeneratedMessageLite.defaultInstanceMap.put(DefaultDownloadableProfiles.class, defaultDownloadableProfiles);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
      case 3:
        return new DefaultDownloadableProfiles();
      case 4:
        return new DefaultDownloadableProfiles$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DefaultDownloadableProfiles.class) {
            parser = PARSER;
            if (parser == null) {
              GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  private DefaultDownloadableProfiles() {
    ProtobufArrayList protobufList = ProtobufArrayList.EMPTY_LIST;
  }
}
