package unnamed;

/**
 * The state a heads-up notification service keeps for its current mode; the service closes it when
 * it stops, and the ServiceStateTracker's observer points at it while it is live.
 */
public interface ServiceStateHolder {
    void close();
}
