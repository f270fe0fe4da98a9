/*
 * Defines a protobuf-lite message that carries an int flags_, an int duration_ and a string name_.
 * bT answers the runtime's requests for its schema, instances, builder and parser. The static
 * block readies and registers DEFAULT_INSTANCE, which bT then returns for case 5 and also uses to
 * seed the schema and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryAnimation extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryAnimation DEFAULT_INSTANCE = new EntryAnimation();
  public int flags_;
  public int duration_;
  public java.lang.String name_ = "";
  static {
    // Clearing the top bit marks the shared default instance as not modifiable, so builders copy
    // it before any write.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryAnimation.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    // method is one more than the case, so method 3 reaches case 2 and builds the schema; case 1
    // and unknown values return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[]{"flags_", "duration_", "name_"};
          java.lang.String info =
              "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\10";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryAnimation();
      case 4:
        return new unnamed.EntryAnimationBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryAnimation.class) {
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
