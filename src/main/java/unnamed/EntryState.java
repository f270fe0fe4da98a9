/*
 * Defines a protobuf-lite message holding five long times (start, end, created, last update,
 * expiry), three ints (level_, kind_, priority_) and name_, with presence bits in bitField0_. bT
 * answers the runtime with its schema, new instances, an EntryStateBuilder, DEFAULT_INSTANCE or a
 * lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryState extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryState DEFAULT_INSTANCE = new EntryState();
  public int bitField0_;
  public long startTime_;
  public long endTime_;
  public long createdTime_;
  public int level_;
  public long lastUpdateTime_;
  public long expiryTime_;
  public int kind_;
  public int priority_;
  public java.lang.String name_ = "";
  static {
    // Clearing the top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryState.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    // method is one past the case: method 6 reaches case 5 and returns DEFAULT_INSTANCE itself,
    // not a copy.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // Each name must match a field of this class, since the runtime looks fields up by name.
          Object[] objects = new Object[]{"bitField0_", "startTime_", "endTime_", "createdTime_", "level_", "lastUpdateTime_", "expiryTime_", "kind_", "priority_", "name_"};
          java.lang.String info =
              "\0\11\0\1\1\11\11\0\0\0\1\2\2\2\3\2\4\4\5\2\6\2\7\4\10\u1004\7\11\u1008\10";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryState();
      case 4:
        return new unnamed.EntryStateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryState.class) {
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
