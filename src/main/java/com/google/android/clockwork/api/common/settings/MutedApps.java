package com.google.android.clockwork.api.common.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/** Wrapper around the list of apps the user has muted. */
public final class MutedApps extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public Internal.ProtobufList packageName_ = ProtobufArrayList.EMPTY_LIST;

  public static final MutedApps DEFAULT_INSTANCE = new MutedApps();

  static {
    GeneratedMessageLite.defaultInstanceMap.put(MutedApps.class, DEFAULT_INSTANCE);
  }

  // Dispatches the generated-message operations by their index.
  @Override
  public final Object dynamicMethod(int methodIndex, Object argument) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {
            "packageName_",
          };
          String info =
            "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001a";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new MutedApps();
        }
      case 4:
        {
          return new MutedApps$Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MutedApps.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }

  public static volatile Parser PARSER;
}
