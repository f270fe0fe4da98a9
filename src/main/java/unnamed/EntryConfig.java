/*
 * Defines a protobuf-lite message that mixes times, flags, bounds, strings, a nested EntryDetails
 * and a repeated FrameStats list, with presence bits in bitField0_. bT serves the runtime the
 * schema built from the objects array and info string, fresh instances, an EntryDetailsBuilder,
 * the shared DEFAULT_INSTANCE or a lazily built parser. The static block must finish preparing
 * DEFAULT_INSTANCE before bT hands it out.
 */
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
  /**
   * It has no initializer, so details_ is null until a value is set or parsed in; callers reading
   * it must allow for null.
   */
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
  /**
   * Starts as the shared unmodifiable EMPTY_LIST, set in the constructor, so adding elements needs
   * a mutable copy put in its place first.
   */
  public Internal.ProtobufList options_;
  static {
    // Clearing the top bit marks DEFAULT_INSTANCE as not modifiable, so builders copy it instead
    // of writing into the object every caller shares.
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
          // The runtime looks up each string as a field of this class, so a renamed field must be
          // renamed here too; FrameStats.class, placed after options_, gives that list's element
          // type.
          Object[] objects = new Object[]{"bitField0_", "ageMs", "millisSinceVisitStart", "highPriority", "details_", "timestamp_", "visible_", "period_", "level_", "minValue_", "maxValue_", "enabled_", "step_", "flags_", "name_", "label_", "key_", "value_", "eventName", "launchedPackageName", "launchedActivityName", "previewPriority", "startOffset", "endOffset", "replyCount", "countsIncluded", "options_", FrameStats.class};
          java.lang.String info =
              "\0\32\0\1\1\32\32\0\1\0\1\u1002\13\2\u1002\10\3\u1007\12\4\u1009\0\5\2\6\7\7\2\10\4\11\4\12\4\13\7\14\4\15\4\16\10\17\10\20\10\21\10\22\10\23\u1008\15\24\u1008\16\25\u1004\25\26\u1004\22\27\u1004\21\30\u1004\20\31\u1007\24\32\33";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryConfig();
      case 4:
        // EntryDetailsBuilder is seeded with EntryConfig.DEFAULT_INSTANCE, so it builds messages
        // of this type.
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
