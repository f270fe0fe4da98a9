package com.google.android.clockwork.api.common.notifications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SupplementalData extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private SupplementalData() {}

  public MapFieldLite byteArrays_ = MapFieldLite.EMPTY_MAP_FIELD;

  public static final SupplementalData DEFAULT_INSTANCE = new SupplementalData();

  static {
    GeneratedMessageLite.defaultInstanceMap.put(SupplementalData.class, DEFAULT_INSTANCE);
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
            "byteArrays_",
            SupplementalData$ByteArraysDefaultEntryHolder.defaultEntry,
          };
          String info =
            "\u0001\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new SupplementalData();
        }
      case 4:
        {
          return new SupplementalData$Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (SupplementalData.class) {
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

  private static volatile Parser PARSER;
}
