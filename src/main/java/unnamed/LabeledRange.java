/*
 * Defines a message with two ints, index and length, and a label string that starts as an empty
 * string rather than null. The static block creates and registers the shared default instance. bT,
 * keyed by i - 1, returns a schema whose object array ends with
 * EnumVerifiers.labeledRangeVerifier, or new instances, LabeledRangeBuilder objects, the default,
 * or a parser made lazily.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LabeledRange extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final LabeledRange defaultInstance;

  static {
    LabeledRange labeledRange = new LabeledRange();
    defaultInstance = labeledRange;
    // Clears only the top bit of memoizedState and keeps its lower bits.
    labeledRange.memoizedState &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(LabeledRange.class, labeledRange);
  }

  public int index;
  public int length;
  public String label = "";

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[4];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        // The runtime reads the schema array by position, so moving the verifier changes which
        // entry it is paired with.
        objArr[3] = EnumVerifiers.labeledRangeVerifier;
        LabeledRange labeledRange = defaultInstance;
        return new RawMessageInfo(labeledRange, "", objArr);
      case 3:
        return new LabeledRange();
      case 4:
        return new LabeledRangeBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        if (messageParser4 == null) {
          // Rechecks under the class lock so that only one parser is created.
          synchronized (LabeledRange.class) {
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
