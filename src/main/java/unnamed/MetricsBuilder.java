package unnamed;

public final class MetricsBuilder extends kby implements kdk {
   public MetricsBuilder() {
      super(Metrics.defaultInstance);
   }
}
