package unnamed;

public final class ProbeMessage extends kcd implements kdk {

  public static final ProbeMessage defaultInstance;

  private static volatile MessageParser4 parser;

  static {
    ProbeMessage probeMessage = new ProbeMessage();
    defaultInstance = probeMessage;
    int i = probeMessage.memoizedFlags;
    probeMessage.memoizedFlags = i & 2147483647;
    kcd.defaultInstanceRegistry.put(ProbeMessage.class, probeMessage);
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
        return new kdu(probeMessage, "", (Object[]) null);
      case 3:
        return new ProbeMessage();
      case 4:
        return new ProbeMessageBuilder();
      case 5:
        return defaultInstance;
      case 6:
        MessageParser4 messageParser4 = parser;
        if (messageParser4 == null) {
          synchronized (ProbeMessage.class) {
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
