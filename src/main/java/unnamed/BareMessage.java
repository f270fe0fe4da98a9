/*
 * Defines a protobuf lite message with no fields. The static block builds the single shared
 * default instance and registers it by class. bT then answers by the value of i - 1: 0 gives byte
 * 1, 2 a schema with an empty info string, 3 a new instance, 4 a BareMessageBuilder, 5 the default
 * instance, 6 the parser, and any other value null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BareMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final BareMessage defaultInstance;

  private static volatile Parser parser;

  static {
    BareMessage bareMessage = new BareMessage();
    defaultInstance = bareMessage;
    int i = bareMessage.memoizedSerializedSize;
    // Clears only the top bit; when a builder finds that bit clear it copies before writing, as
    // CwSettingsBuilder does.
    bareMessage.memoizedSerializedSize = i & 2147483647;
    GeneratedMessageLite.defaultInstanceMap.put(BareMessage.class, bareMessage);
  }

  private BareMessage() {
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        BareMessage bareMessage = defaultInstance;
        return new RawMessageInfo(bareMessage, "", (Object[]) null);
      case 3:
        return new BareMessage();
      case 4:
        return new BareMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The class lock and the recheck let only one parser ever be stored.
        if (messageParser4 == null) {
          synchronized (BareMessage.class) {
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
