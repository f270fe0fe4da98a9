package unnamed;

/**
 * Logs the brightness values chosen on the brightness screen through the metrics logger.
 */
public final class BrightnessMetrics {
    public final SyncManager logger;

    public BrightnessMetrics(SyncManager logger) {
        this.logger = logger;
    }
}
