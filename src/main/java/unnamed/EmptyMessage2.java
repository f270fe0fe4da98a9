/*
 * Defines a protobuf lite message without fields, backed by one default instance that the static
 * block creates and registers by class. bT switches on i - 1: 0 returns byte 1, 2 a schema with an
 * empty info string and no objects, 3 a fresh instance, 4 an EmptyMessage2Builder, 5 the default,
 * and 6 a lazily made parser. Every other value returns null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final EmptyMessage2 defaultInstance;

  private static volatile Parser parser;

  static {
    EmptyMessage2 emptyMessage2 = new EmptyMessage2();
    defaultInstance = emptyMessage2;
    int i = emptyMessage2.memoizedSerializedSize;
    // Clears only the top bit of memoizedSerializedSize and leaves the lower bits as they were.
    emptyMessage2.memoizedSerializedSize = i & 2147483647;
    GeneratedMessageLite.defaultInstanceMap.put(EmptyMessage2.class, emptyMessage2);
  }

  private EmptyMessage2() {
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        EmptyMessage2 emptyMessage2 = defaultInstance;
        return new RawMessageInfo(emptyMessage2, "", (Object[]) null);
      case 3:
        return new EmptyMessage2();
      case 4:
        return new EmptyMessage2Builder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // The volatile field is read once, and then rechecked under the class lock, so concurrent
        // callers end up sharing one parser.
        if (messageParser4 == null) {
          synchronized (EmptyMessage2.class) {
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
