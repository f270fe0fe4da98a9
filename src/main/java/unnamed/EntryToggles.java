/*
 * Defines a protobuf-lite message holding an int flags_, a long timestamp_ and two booleans,
 * visible_ and enabled_, with presence bits in bitField0. bT answers the runtime with its schema,
 * new instances, an EntryTogglesBuilder, DEFAULT_INSTANCE or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryToggles extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
    /**
     * An instance field, so its place above the static DEFAULT_INSTANCE does not change how
     * objects are initialized.
     */
    public int bitField0;
  public static final EntryToggles DEFAULT_INSTANCE = new EntryToggles();
  public int flags_;
  public long timestamp_;
  public boolean visible_;
  public boolean enabled_;
  static {
    // The cleared top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryToggles.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // The runtime resolves these names against this class's fields, so keep them in step
          // with the declarations.
          Object[] objects = new Object[]{"bitField0", "flags_", "timestamp_", "visible_", "enabled_"};
          java.lang.String info =
              "\0\4\0\1\1\4\4\0\0\0\1\4\2\2\3\7\4\u1007\2";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryToggles();
      case 4:
        return new unnamed.EntryTogglesBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryToggles.class) {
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
