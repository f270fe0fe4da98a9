/*
 * Defines a protobuf lite message without fields. The static block sets up and registers its one
 * default instance. bT dispatches on i - 1 to return byte 1, a schema with an empty info string, a
 * fresh instance, a ProbeMessageBuilder, the default, or the parser, and gives null for any other
 * value.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProbeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final ProbeMessage defaultInstance;

  private static volatile Parser parser;

  static {
    ProbeMessage probeMessage = new ProbeMessage();
    defaultInstance = probeMessage;
    int i = probeMessage.memoizedState;
    // Clears only the top bit of memoizedState.
    probeMessage.memoizedState = i & 2147483647;
    GeneratedMessageLite.defaultInstanceMap.put(ProbeMessage.class, probeMessage);
  }

  private ProbeMessage() {
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        ProbeMessage probeMessage = defaultInstance;
        return new RawMessageInfo(probeMessage, "", (Object[]) null);
      case 3:
        return new ProbeMessage();
      case 4:
        return new ProbeMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The parser is made at most once: the first caller to win the class lock stores it, and
        // later callers reuse it.
        if (messageParser4 == null) {
          synchronized (ProbeMessage.class) {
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
