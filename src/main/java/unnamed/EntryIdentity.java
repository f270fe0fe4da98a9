/*
 * Defines a protobuf-lite message holding one string, name, with its presence tracked in bitField.
 * bT answers the runtime with its schema, new instances, an EntryIdentityBuilder, DEFAULT_INSTANCE
 * or a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryIdentity extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final EntryIdentity DEFAULT_INSTANCE = new EntryIdentity();
  public int bitField;
  public java.lang.String name = "";
  static {
    // The cleared top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryIdentity.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    // method 4 reaches case 3 and returns a fresh, empty EntryIdentity; case 1 and unknown values
    // return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[]{"bitField", "name"};
          java.lang.String info =
              "\1\1\0\1\1\1\1\0\0\0\1\10\0";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryIdentity();
      case 4:
        return new unnamed.EntryIdentityBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The lock is taken only while PARSER is still null; rereading inside it keeps racing
          // threads from making two parsers.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryIdentity.class) {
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
