/*
 * Defines a message that holds one untyped payload and an int kind that starts at 0. Its schema
 * gives the runtime the two field names followed by thirteen message classes, among them
 * TripleString, IntPair2, NamedCount and LabeledRange from alongside. The static block creates and
 * registers the shared default instance. bT serves the schema, new instances, Envelope4Builder
 * objects, the default and the parser, chosen by i - 1.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope4 extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final Envelope4 defaultInstance;

  static {
    Envelope4 envelope4 = new Envelope4();
    defaultInstance = envelope4;
    // Clears only the top bit of memoizedSerializedSize on the shared default.
    envelope4.memoizedSerializedSize &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(Envelope4.class, envelope4);
  }

  public Object payload;
  public int kind = 0;

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The runtime reads these entries by position along with the info string below, so their
        // order must not change.
        Object[] objArr = new Object[15];
        objArr[0] = "payload";
        objArr[1] = "kind";
        objArr[2] = TripleString.class;
        objArr[3] = BlankMessage.class;
        objArr[4] = PairRecord.class;
        objArr[5] = EmptyMessage4.class;
        objArr[6] = MarkerMessage2.class;
        objArr[7] = LabeledRange.class;
        objArr[8] = IntPair2.class;
        objArr[9] = ExtraMessage.class;
        objArr[10] = NamedCount.class;
        objArr[11] = BareMessage.class;
        objArr[12] = PlainMessage.class;
        objArr[13] = EmptyMessage2.class;
        objArr[14] = ProbeMessage.class;
        Envelope4 envelope4 = defaultInstance;
        return new RawMessageInfo(envelope4, "\0\15\1\0\1\16\15\0\0\0\1\74\0\2\74\0\4\74\0\5\74\0\6\74\0\7\74\0\10\74\0\11\74\0\12\74\0\13\74\0\14\74\0\15\74\0\16\74\0", objArr);
      case 3:
        return new Envelope4();
      case 4:
        return new Envelope4Builder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The parser is built at most once, with a recheck under the class lock.
        if (messageParser4 == null) {
          synchronized (Envelope4.class) {
            messageParser4 = parser;
            if (messageParser4 == null) {
              messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
              parser = messageParser4;
            }
          }
        }
        return messageParser4;
      default:
        return null;
    }
  }
}
