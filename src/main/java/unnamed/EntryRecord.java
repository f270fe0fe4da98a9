/*
 * Defines a protobuf-lite message made of nested messages: EntryIdentity, SizeInfo, ValueList,
 * EntryList, LatencyInfo, EntryMetrics, EntrySupplement and FlagRecord2. Presence bits for these
 * are kept in bitField0_. bT answers the runtime with its schema, new instances, a
 * ConfigSourceBuilder, DEFAULT_INSTANCE or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryRecord extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryRecord DEFAULT_INSTANCE = new EntryRecord();
  public int bitField0_;
  // The snapshot's parts, each with its presence bit: the watch face (0x1), the accounts (0x2),
  // the complications (0x4), the consent (0x10), the Wi-Fi networks (0x20), the notification
  // listener (0x80).
  public EntryIdentity identity;
  public SizeInfo size;
  public ValueList complicationValues;
  public EntryList entries_;
  public LatencyInfo latency;
  public EntryMetrics entryMetrics;
  /**
   * Like the other nested fields it has no initializer, so it is null until set or parsed; callers
   * must allow for null.
   */
  public EntrySupplement supplement_;
  public FlagRecord2 flag;
  static {
    // The cleared top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryRecord.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // The runtime resolves these names against this class's fields, so a rename must be made
          // in both places.
          Object[] objects = new Object[]{"bitField0_", "identity", "size", "complicationValues", "entries_", "latency", "entryMetrics", "supplement_", "flag"};
          java.lang.String info =
              "\0\10\0\1\1\10\10\0\0\0\1\u1009\0\2\u1009\1\3\u1009\2\4\u1009\3\5\u1009\4\6\u1009\5\7\11\10\u1009\7";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryRecord();
      case 4:
        return new unnamed.ConfigSourceBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile read skips the lock once a parser exists; the reread under the lock stops
          // a second parser from being built.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryRecord.class) {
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
