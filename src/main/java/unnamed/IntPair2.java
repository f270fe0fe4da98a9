/*
 * Defines a message of two int fields, height and width, registered with the runtime through a
 * shared default instance made in the static block. bT chooses by i - 1 among the schema, a new
 * instance, an IntPairBuilder2, the default instance and a parser built once. Values it does not
 * handle return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IntPair2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final IntPair2 defaultInstance;

  static {
    IntPair2 intPair2 = new IntPair2();
    defaultInstance = intPair2;
    // Clears only the top bit of memoizedSerializedSize.
    intPair2.memoizedSerializedSize &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(IntPair2.class, intPair2);
  }

  public int height;
  public int width;

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The names are listed in the order in which the info string uses them.
        Object[] objArr = new Object[2];
        objArr[0] = "height";
        objArr[1] = "width";
        IntPair2 intPair2 = defaultInstance;
        return new RawMessageInfo(intPair2, "\1\1\0\1\1\1\1\0\0\0\1\4\0", objArr);
      case 3:
        return new IntPair2();
      case 4:
        return new IntPairBuilder2();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // A second check under the class lock keeps a later caller from replacing the stored
        // parser.
        if (messageParser4 == null) {
          synchronized (IntPair2.class) {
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
