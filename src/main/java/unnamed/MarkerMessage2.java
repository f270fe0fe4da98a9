/*
 * Defines a protobuf lite message with no fields whose private constructor is reached only from
 * the static block and from bT. bT maps i - 1 to byte 1, an empty schema, a new instance, a
 * MarkerMessageBuilder2, the default instance, or a parser made on first request. Any other value
 * yields null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MarkerMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final MarkerMessage2 defaultInstance;

  private static volatile Parser parser;

  static {
    MarkerMessage2 markerMessage2 = new MarkerMessage2();
    defaultInstance = markerMessage2;
    int i = markerMessage2.memoizedState;
    // Clears only the top bit of memoizedState on the registered default.
    markerMessage2.memoizedState = i & 2147483647;
    GeneratedMessageLite.defaultInstanceMap.put(MarkerMessage2.class, markerMessage2);
  }

  private MarkerMessage2() {
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        MarkerMessage2 markerMessage2 = defaultInstance;
        return new RawMessageInfo(markerMessage2, "", (Object[]) null);
      case 3:
        return new MarkerMessage2();
      case 4:
        return new MarkerMessageBuilder2();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // Reading the volatile field into a local and rechecking under the lock makes sure one
        // parser is published.
        if (messageParser4 == null) {
          synchronized (MarkerMessage2.class) {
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
