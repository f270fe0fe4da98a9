/*
 * Dispatches the outcome of a future to one of several owners, picked by the integer kind fixed at
 * construction, with target holding the owner that the chosen branch casts and acts on. For kind
 * 0, both success and failure end in cancelUpdate on a JoviUpdater. Kind 1 marks success by
 * setting an AtomicBoolean held in a TilesManager2 field and ignores failure. Kind 2 records
 * location fetch results as metrics events, and every other kind logs a cards response and saves
 * it to the home update controller.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor used must match the kind, because each branch casts target to one fixed type and
 * a mismatch fails with ClassCastException only when the future completes.
 */
public final class DispatchCallback implements FutureCallback {

    public DispatchCallback(JoviUpdater u, int kind) {
        this.kind = kind;
        target = u;
    }

    public DispatchCallback(LocationOracleImpl u, int kind) {
        this.kind = kind;
        target = u;
    }

    public DispatchCallback(TilesManager2 u, int kind) {
        this.kind = kind;
        target = u;
    }

    public DispatchCallback(CardsRpc u, int kind) {
        this.kind = kind;
        target = u;
    }

    @Override
    public void onSuccess(Object obj0) {
        switch (kind) {
            case 0:
                // The result is cast but not used; only the update's completion matters here.
                SharedFutures ignored = (SharedFutures) obj0;

                LogUtil.debugLoggableFormat("JoviUpdater", "%s update succeeded", ((JoviUpdater) target).name);
                ((JoviUpdater) target).cancelUpdate();
                break;
            case 1:
                SharedFutures ignored3 = (SharedFutures) obj0;
                ((AtomicBoolean) ((TilesManager2) target).executor).set(true);
                break;
            case 2:
                LocationResponse response = (LocationResponse) obj0;
                // A null response is counted as a failed request, the same metric event that
                // onFailure records for a thrown error.
                if (response == null) {
                    LogUtil.wtf("LocationOracleImpl", "Location fetch returned null.");
                    ((LocationOracleImpl) target).metrics.logEvent(WearEventCode.WEAR_JOVI_LOCATION_REQUEST_FAIL);
                } else {
                    ((LocationOracleImpl) target).metrics.logEvent(WearEventCode.WEAR_JOVI_LOCATION_REQUEST_SUCCESS);
                }
                break;
            default:
                ConfigMessage response2 = (ConfigMessage) obj0;
                LogUtil.verboseFormat("GetCardsRpc", "GetCardsResponse:\n %s", response2);
                // A null response is only logged, so the saved previous cards stay as they were.
                if (response2 != null) {
                    ((HomeUpdateNotifController) ((CardsRpc) target).controller).savePreviousCards(response2);
                }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 0:
                // Cancellation also happens when JoviUpdater's own timeout or cancelUpdate cancels
                // the future, so it is logged at debug level rather than as a warning.
                if (throwable instanceof CancellationException) {
                    LogUtil.debugLoggableFormat("JoviUpdater", "%s update cancelled", ((JoviUpdater) target).name);
                } else {
                    LogUtil.warnWithThrowable("JoviUpdater", throwable, String.valueOf(((JoviUpdater) target).name).concat(" update failed"));
                }

                ((JoviUpdater) target).cancelUpdate();
                break;
            case 1:
                break;
            case 2:
                LogUtil.warnWithThrowable("LocationOracleImpl", throwable, "Location fetch failed.");
                ((LocationOracleImpl) target).metrics.logEvent(WearEventCode.WEAR_JOVI_LOCATION_REQUEST_FAIL);
                break;
            default:
                LogUtil.warnWithThrowable("GetCardsRpc", throwable, "Get cards request failed.");
        }
    }

    /**
     * Selects the branch in onSuccess and onFailure; kinds other than 0, 1 and 2 fall to the cards
     * handling.
     */
    private final int kind;
    final Object target;
}
