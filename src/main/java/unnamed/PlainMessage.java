package unnamed;

public final class PlainMessage extends kcd implements kdk {

  public static final PlainMessage defaultInstance;

  private static volatile MessageParser4 parser;

  static {
    PlainMessage plainMessage = new PlainMessage();
    defaultInstance = plainMessage;
    int i = plainMessage.memoizedFlags;
    plainMessage.memoizedFlags = i & 2147483647;
    kcd.defaultInstanceRegistry.put(PlainMessage.class, plainMessage);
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
        return new kdu(plainMessage, "", (Object[]) null);
      case 3:
        return new PlainMessage();
      case 4:
        return new PlainMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        MessageParser4 messageParser4 = parser;
        if (messageParser4 == null) {
          synchronized (PlainMessage.class) {
            messageParser4 = parser;
            if (messageParser4 == null) {
              messageParser4 = new InstanceParser(defaultInstance);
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
