/*
 * Defines a protobuf lite message with no fields, held as one registered default instance created
 * in the static block. bT looks at i - 1 and returns byte 1, an empty schema with no objects, a
 * new instance, a PlainMessageBuilder, the default, or a parser made lazily. For any value it does
 * not handle it returns null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PlainMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final PlainMessage defaultInstance;

  private static volatile Parser parser;

  static {
    PlainMessage plainMessage = new PlainMessage();
    defaultInstance = plainMessage;
    int i = plainMessage.memoizedState;
    // Clears only the top bit of memoizedState and leaves the rest unchanged.
    plainMessage.memoizedState = i & 2147483647;
    GeneratedMessageLite.defaultInstanceMap.put(PlainMessage.class, plainMessage);
  }

  private PlainMessage() {
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        PlainMessage plainMessage = defaultInstance;
        return new RawMessageInfo(plainMessage, "", (Object[]) null);
      case 3:
        return new PlainMessage();
      case 4:
        return new PlainMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The recheck under the class lock means at most one parser is ever created.
        if (messageParser4 == null) {
          synchronized (PlainMessage.class) {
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
