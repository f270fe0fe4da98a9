/*
 * A builder for Metric in which five of the nine fields have setters. The other four,
 * customEventName, accountableComponentName, sampleRatePermille and debugLogsTime, are still null
 * when build() runs.
 */
package unnamed;

/** Collects the fields of one Metric; build() makes the value from what was set, the rest unset. */
public final class MetricBuilder {
    private String customEventName;
    private boolean isEventNameConstant;
    private SessionRecord metric;
    private ItemState metricExtension;
    private String accountableComponentName;
    private Long sampleRatePermille;
    private boolean isUnsampled;
    private DebugLogs debugLogsTime;
    private int debugLogsSize;

    public MetricBuilder() {
    }

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    public final MetricBuilder setIsEventNameConstant(boolean isEventNameConstant) {
        this.isEventNameConstant = isEventNameConstant;
        return this;
    }

    public final MetricBuilder setIsUnsampled(boolean isUnsampled) {
        this.isUnsampled = isUnsampled;
        return this;
    }

    public final MetricBuilder setDebugLogsSize(int debugLogsSize) {
        this.debugLogsSize = debugLogsSize;
        return this;
    }

    public final MetricBuilder setMetric(SessionRecord metric) {
        this.metric = metric;
        return this;
    }

    public final MetricBuilder setMetricExtension(ItemState metricExtension) {
        this.metricExtension = metricExtension;
        return this;
    }

    /**
     * Passes all nine fields in Metric's constructor order. The builder is not reset, so a second
     * build() makes another Metric from the same values.
     */
    public final Metric build() {
        return new Metric(customEventName, isEventNameConstant, metric, metricExtension, accountableComponentName,
                sampleRatePermille, isUnsampled, debugLogsTime, debugLogsSize);
    }
}
