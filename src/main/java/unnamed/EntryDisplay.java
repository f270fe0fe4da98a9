package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryDisplay extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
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
          Object[] objects = new Object[] {
            "",
            "",
            ValueValidator.ENTRY_POINT_VALIDATOR,
            "",
            ValueValidator.EXPERIMENT_VALIDATOR_18,
            "",
            "",
            "",
            "",
            "",
            "",
          };
          java.lang.String info =
              "";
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
