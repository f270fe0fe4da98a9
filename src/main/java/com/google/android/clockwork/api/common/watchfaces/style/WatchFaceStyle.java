package com.google.android.clockwork.api.common.watchfaces.style;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.WireFormat;

public final class WatchFaceStyle extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public MapFieldLite optionsSelected_ = MapFieldLite.EMPTY_MAP_FIELD;

  public static final class OptionsSelectedDefaultEntryHolder {
    public static final MapEntryLite defaultEntry;
    static {
      defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Builder() {
      super(WatchFaceStyle.DEFAULT_INSTANCE);
    }

    public Builder putAllOptionsSelected(java.util.Map<String, ByteString> values) {
      copyOnWrite();
      WatchFaceStyle message = (WatchFaceStyle) instance;
      if (!message.optionsSelected_.isMutable()) {
        message.optionsSelected_ = message.optionsSelected_.mutableCopy();
      }
      message.optionsSelected_.putAll(values);
      return this;
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public java.util.Map<String, ByteString> getOptionsSelectedMap() {
    return java.util.Collections.unmodifiableMap(optionsSelected_);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch(methodToInvoke - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
        Object[] objects = new Object[]{
            "optionsSelected_",
            OptionsSelectedDefaultEntryHolder.defaultEntry,
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0001\u0000\u0000\u00022";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new WatchFaceStyle();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WatchFaceStyle.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    return null;
  }

  public static final WatchFaceStyle DEFAULT_INSTANCE;
  static {
    WatchFaceStyle defaultInstance = new WatchFaceStyle();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.defaultInstanceMap.put(WatchFaceStyle.class, defaultInstance);
  }

  public static volatile Parser PARSER;
}
