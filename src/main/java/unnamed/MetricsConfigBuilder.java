package unnamed;

/** Builder for {@link MetricsConfig}. */
public final class MetricsConfigBuilder extends kby implements kdk {

  public MetricsConfigBuilder() {
    super(MetricsConfig.DEFAULT_INSTANCE);
  }
}
