package unnamed;

public final class TripleString extends kcd implements kdk {

  public static volatile MessageParser4 parser;
  public static final TripleString defaultInstance;

  static {
    TripleString tripleString = new TripleString();
    defaultInstance = tripleString;
    tripleString.memoizedFlags &= Integer.MAX_VALUE;
    kcd.defaultInstanceRegistry.put(TripleString.class, tripleString);
  }

  public int code;
  public String title = "";
  public String subtitle = "";

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[3];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        TripleString tripleString = defaultInstance;
        return new kdu(tripleString, "", objArr);
      case 3:
        return new TripleString();
      case 4:
        return new TripleStringBuilder();
      case 5:
        return defaultInstance;
      case 6:
        MessageParser4 messageParser4 = parser;
        if (messageParser4 == null) {
          synchronized (TripleString.class) {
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
