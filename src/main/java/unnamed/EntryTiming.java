/*
 * Defines a protobuf-lite message holding an int value_ and a string label_; EntryPolicy uses it
 * as the element type of both its lists. bT answers the runtime with its schema, new instances, an
 * EntryTimingBuilder, DEFAULT_INSTANCE or a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryTiming extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryTiming DEFAULT_INSTANCE = new EntryTiming();
  public int bitField0_;
  public int value_;
  public java.lang.String label_ = "";
  static {
    // Clearing the top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryTiming.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // The runtime resolves both names against this class's fields, so renames must be made
          // here too.
          Object[] objects = new Object[]{"value_", "label_"};
          java.lang.String info =
              "\0\2\0\0\1\2\2\0\0\0\1\4\2\10";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryTiming();
      case 4:
        return new unnamed.EntryTimingBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The lock is taken only while PARSER is still null.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryTiming.class) {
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
