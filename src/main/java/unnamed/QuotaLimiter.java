package unnamed;

/**
 * Grants units of a limited quota; ReadyTriggerObserver asks for one unit before it runs its
 * action.
 */
public interface QuotaLimiter {
    /** True when the units are granted, false when the quota is spent. */
    boolean tryAcquireQuota(int units);
}
