/*
 * Defines a protobuf-lite message holding count, hasConsent, consentSelection and settleType, plus
 * flags_, gravity_, four edge values, alpha_, visible_ and title_, with presence bits in
 * bitField0. bT serves the runtime its schema, new instances, an EntryDisplayBuilder,
 * DEFAULT_INSTANCE or a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryDisplay extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
    /**
     * These are instance fields, so their place above the static DEFAULT_INSTANCE does not matter:
     * every object, the default included, gets them when constructed.
     */
    public int bitField0;
    public int count;
    public boolean hasConsent;
    public int consentSelection;
    public int settleType;
  public static final EntryDisplay DEFAULT_INSTANCE = new EntryDisplay();
  public int flags_;
  public int gravity_;
  public int top_;
  public int bottom_;
  public int left_;
  public int right_;
  public int alpha_;
  public boolean visible_;
  public java.lang.String title_ = "";
  static {
    // Clearing the top bit marks the shared default as not modifiable, so builders copy it before
    // writing.
    DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7fffffff;
    // Registers the default instance.
    GeneratedMessageLite.defaultInstanceMap.put(EntryDisplay.class, DEFAULT_INSTANCE);
  }

  @Override
  public final java.lang.Object bT(int method, java.lang.Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // Each string must name a field of this class, since the runtime resolves them by name;
          // edit this array together with the info string.
          Object[] objects = new Object[]{"bitField0", "count", "hasConsent", "consentSelection", "settleType", "flags_", "gravity_", "top_", "bottom_", "left_", "right_", "alpha_", "visible_", "title_"};
          java.lang.String info =
              "\0\15\0\1\1\15\15\0\0\0\1\4\2\u1007\10\3\u1004\1\4\u1004\4\5\4\6\4\7\4\10\4\11\4\12\4\13\4\14\7\15\10";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EntryDisplay();
      case 4:
        return new unnamed.EntryDisplayBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EntryDisplay.class) {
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
