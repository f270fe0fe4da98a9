/*
 * Defines a message holding an int bitField0, an int code, and title and subtitle strings that
 * both start as empty strings rather than null. The static block creates and registers the shared
 * default instance. bT, switching on i - 1, returns a schema with three string entries, new
 * instances, TripleStringBuilder objects, the default or a parser built on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TripleString extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final TripleString defaultInstance;

  static {
    TripleString tripleString = new TripleString();
    defaultInstance = tripleString;
    // Clears only the top bit of memoizedState on the default instance.
    tripleString.memoizedState &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(TripleString.class, tripleString);
  }

  public int bitField0;
  public int code;
  public String title = "";
  public String subtitle = "";

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The runtime reads these three entries by position, alongside the info string.
        Object[] objArr = new Object[3];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        TripleString tripleString = defaultInstance;
        return new RawMessageInfo(tripleString, "", objArr);
      case 3:
        return new TripleString();
      case 4:
        return new TripleStringBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The recheck under the class lock ensures only one parser is ever created.
        if (messageParser4 == null) {
          synchronized (TripleString.class) {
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
