/*
 * Defines a protobuf-lite message with an int mode_ and two repeated lists, rules_ and
 * exceptions_, whose elements are EntryTiming messages. bT answers the runtime with its schema,
 * new instances, an EntryPolicyBuilder, DEFAULT_INSTANCE or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class EntryPolicy extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryPolicy DEFAULT_INSTANCE = new EntryPolicy();
  public int bitField0_;
  public int mode_;
  public Internal.ProtobufList rules_;
  /**
   * Both lists start as the one shared, unmodifiable EMPTY_LIST, so adding to either needs that
   * field replaced by its own mutable copy first.
   */
  public Internal.ProtobufList exceptions_ = rules_ = ProtobufArrayList.EMPTY_LIST;
  static {
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryPolicy.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // Each EntryTiming.class follows its list's name and gives the element type the runtime
          // parses into.
          Object[] objects = new Object[]{"mode_", "rules_", EntryTiming.class, "exceptions_", EntryTiming.class};
          java.lang.String info =
              "\0\3\0\0\1\3\3\0\2\0\1\4\2\33\3\33";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryPolicy();
      case 4:
        return new unnamed.EntryPolicyBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the volatile PARSER builds at most one parser, even under
          // racing calls.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryPolicy.class) {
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
