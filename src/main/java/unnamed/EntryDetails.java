/*
 * Defines a protobuf-lite message holding an int itemId, a package name, a post time, a tag, a
 * count, a timestamp, a priority, a title, a subtitle, an action and an event value, with presence
 * bits in bitField0_. bT gives the runtime its schema, new instances, an EntryRecordBuilder,
 * DEFAULT_INSTANCE or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryDetails extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryDetails DEFAULT_INSTANCE = new EntryDetails();
  /**
   * Presence bits for the fields that track whether they were set; the info string assigns each
   * such field its bit.
   */
  public int bitField0_;
  public int itemId;
  public String packageName = "";
  public long postTime;
  public String tag = "";
  public int count_;
  public long timestamp_;
  public int priority_;
  public java.lang.String title_ = "";
  public java.lang.String subtitle_ = "";
  public java.lang.String action = "";
  public int eventValue;
  static {
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryDetails.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // The runtime finds each named field on this class, so these names and the declarations
          // must stay in step.
          Object[] objects = new Object[]{"bitField0_", "itemId", "packageName", "postTime", "tag", "count_", "timestamp_", "priority_", "title_", "subtitle_", "action", "eventValue"};
          java.lang.String info =
              "\0\13\0\1\1\13\13\0\0\0\1\u1004\2\2\u1008\0\3\u1002\4\4\u1008\1\5\4\6\2\7\4\10\10\11\10\12\u1008\6\13\u1004\26";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryDetails();
      case 4:
        // EntryRecordBuilder is seeded with EntryDetails.DEFAULT_INSTANCE, so it builds this
        // message.
        return new unnamed.EntryRecordBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking: the unlocked read skips the lock once PARSER exists, and the
          // reread under the lock stops two threads from each creating a parser.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryDetails.class) {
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
