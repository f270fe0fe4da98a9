package unnamed;

/**
 * Logs one step of a calendar content query to the event logger: kind 3 the request, 4 its
 * success and 5 its failure.
 */
public final class QueryEventLogger implements Runnable {
    private final SyncManager logger;
    private final int kind;

    public QueryEventLogger(SyncManager logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                logger.logEvent(WearEventCode.WEAR_CALENDAR_QUERY_REQUEST);
                return;
            case 4:
                logger.logEvent(WearEventCode.WEAR_CALENDAR_QUERY_SUCCESS);
                return;
            default:
                logger.logEvent(WearEventCode.WEAR_CALENDAR_QUERY_FAILURE);
        }
    }
}
