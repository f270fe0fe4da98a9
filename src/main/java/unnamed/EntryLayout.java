package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * A tiles session log: its tile views (field 1, EntryFlags), the event that showed the tiles
 * (field 2) and the one that hid them (field 3), the two events with their presence bits in
 * bitField0 (1 and 2).
 */
public final class EntryLayout extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
    public int bitField0;
  public static final EntryLayout DEFAULT_INSTANCE = new EntryLayout();
  public Internal.ProtobufList flags = ProtobufArrayList.EMPTY_LIST;
  public int showEvent;
  public int hideEvent;
  static {
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryLayout.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {
            "bitField0",
            "flags",
            EntryFlags.class,
            "showEvent",
            ValueValidator.AMBIENT_VALIDATOR_16,
            "hideEvent",
            ValueValidator.AMBIENT_VALIDATOR_16,
          };
          java.lang.String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u180c\u0000\u0003\u180c\u0001";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryLayout();
      case 4:
        return new unnamed.EntryLayoutBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryLayout.class) {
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
