package unnamed;

public final class MetricsConfig extends kcd implements kdk {
  private static volatile kdq PARSER;
  public static final MetricsConfig DEFAULT_INSTANCE = new MetricsConfig();
  public boolean enabled_;
  private int bitField0_;
  public String name_ = "";
  public kcm specs_ = kdt.b;

  static {
    DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & 0x7fffffff;
    kcd.H.put(MetricsConfig.class, DEFAULT_INSTANCE);
  }

  private MetricsConfig() {
  }

  @Override
  public final Object bT(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {"", "", "", MetricSpec.class, ""};
          MetricsConfig defaultInstance = MetricsConfig.DEFAULT_INSTANCE;
          return new kdu(defaultInstance, "", objects);
        }
      case 3:
        return new MetricsConfig();
      case 4:
        return new MetricsConfigBuilder();
      case 5:
        return MetricsConfig.DEFAULT_INSTANCE;
      case 6:
        {
          kdq parser = PARSER;
          if (parser == null) {
            synchronized (MetricsConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new kbz(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }
}
