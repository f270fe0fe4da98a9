package unnamed;

/** Builder for {@link MetricSpec}. */
public final class MetricSpecBuilder extends kby implements kdk {

  public MetricSpecBuilder() {
    super(MetricSpec.DEFAULT_INSTANCE);
  }

}
