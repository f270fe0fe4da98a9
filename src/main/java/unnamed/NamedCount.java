/*
 * Defines a message pairing an int count with a name string that defaults to empty. A static block
 * makes the shared default instance and registers it by class. bT answers by i - 1 with the
 * schema, new instances, NamedCountBuilder objects, the default or a parser built once, and
 * returns null for values it does not handle.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NamedCount extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final NamedCount defaultInstance;

  static {
    NamedCount namedCount = new NamedCount();
    defaultInstance = namedCount;
    // Clears only the top bit of memoizedState.
    namedCount.memoizedState &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(NamedCount.class, namedCount);
  }

  public int count;
  public String name = "";

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[2];
        // The runtime takes these names in order while reading the info string below.
        objArr[0] = "count";
        objArr[1] = "name";
        NamedCount namedCount = defaultInstance;
        return new RawMessageInfo(namedCount, "\1\1\0\1\1\1\1\0\0\0\1\10\0", objArr);
      case 3:
        return new NamedCount();
      case 4:
        return new NamedCountBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // Double-checked under the class lock, so concurrent first calls still store a single
        // parser.
        if (messageParser4 == null) {
          synchronized (NamedCount.class) {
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
