package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class EntryConfig extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryConfig DEFAULT_INSTANCE = new EntryConfig();
  public int bitField0_;
  public long ageMs;
  public long millisSinceVisitStart;
  public boolean highPriority;
  public EntryDetails details_;
  public long timestamp_;
  public boolean visible_;
  public long period_;
  public int level_;
  public int minValue_;
  public int maxValue_;
  public boolean enabled_;
  public int step_;
  public int flags_;
  public java.lang.String name_ = "";
  public java.lang.String label_ = "";
  public java.lang.String key_ = "";
  public java.lang.String value_ = "";
  public java.lang.String eventName = "";
  /** Set with bits 0x2000 and 0x4000 by AppLauncherItem's "launch_app" entry. */
  public java.lang.String launchedPackageName = "";
  public java.lang.String launchedActivityName = "";
  public int previewPriority;
  public int startOffset;
  public int endOffset;
  public int replyCount;
  public boolean countsIncluded;
  public Internal.ProtobufList options_;
  static {
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryConfig.class, DEFAULT_INSTANCE);
  }

  public EntryConfig() {
    // Only options_ is assigned; the locals read library defaults and stay unused.
    ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
    ByteString emptyBytes = ByteString.EMPTY;
    options_ = ProtobufArrayList.EMPTY_LIST;
    MapFieldLite emptyValue = MapFieldLite.EMPTY_MAP_FIELD;
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            FrameStats.class,
            "",
            "",
            ValueValidator.SCOPE_VALIDATOR,
            "",
            ValueValidator.RANGE_VALIDATOR,
          };
          java.lang.String info =
              "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryConfig();
      case 4:
        return new unnamed.EntryDetailsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryConfig.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }
}
