/*
 * Routes asynchronous results by kind. Kinds 0 and 2 set a ConsentLoggingPolicy's consent, with
 * UNKNOWN mapped to the declined default. Kind 1 splits a Result2 into the kind-2 and kind-3
 * callbacks, and kind 3 sets the default when the load fails. Kind 4 counts down a TileManager's
 * requests. Kinds 5 and 6 feed a wrapped callback and turn a failure into UNKNOWN. Any other kind
 * passes the first data item to a MediaReceiver. The kind must match the constructor's target, or
 * a cast throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A {@link ValueCallback2} that forwards a result to its target; the kind picks the handling.
 */
public final class ResultCallback3 implements ValueCallback2 {

    private final int kind;
    public final Object target;

    public @Override final void accept(Object obj) {
        ConsentState defaultConsent;
        ConsentState consentState;
        Result2 pendingResult;
        Exception exception;
        switch (kind) {
            case 0:
                consentState = (ConsentState) obj;
                ConsentState fallback = ConsentState2.DEFAULT_CONSENT;

                // Example: UNKNOWN becomes DECLINED, while any other state, including null, passes
                // through unchanged.
                if (consentState == ConsentState.UNKNOWN) {
                    consentState = ConsentState2.DEFAULT_CONSENT;
                }

                ((ConsentLoggingPolicy) target).setConsent(consentState);
                return;

            case 1:
                pendingResult = (Result2) obj;
                // The first callback (kind 2) receives the ConsentState value and the second (kind
                // 3) receives the Exception.
                pendingResult.dispatch(
                        new ResultCallback3((ConsentLoggingPolicy) target, 2),
                        new ResultCallback3((ConsentLoggingPolicy) target, 3));
                return;

            case 2:
                consentState = (ConsentState) obj;
                ConsentState fallbackState = ConsentState2.DEFAULT_CONSENT;

                if (consentState == ConsentState.UNKNOWN) {
                    consentState = ConsentState2.DEFAULT_CONSENT;
                }

                ((ConsentLoggingPolicy) target).setConsent(consentState);
                return;

            case 3:
                exception = (Exception) obj;
                // A failed load sets DECLINED, so the consent is not left unset.
                defaultConsent = ConsentState2.DEFAULT_CONSENT;

                ((ConsentLoggingPolicy) target).setConsent(defaultConsent);
                return;

            case 4:
                pendingResult = (Result2) obj;

                // The result is ignored. Only the call that brings the counter to 0 clears
                // pendingRequests: with 2 outstanding, the first completion leaves 1 and clears
                // nothing.
                if (((TileManager) target).requestCounter.decrementAndGet() == 0) {
                    ((TileManager) target).pendingRequests.clear();
                }

                return;

            case 5:
                exception = (Exception) obj;

                ((ValueCallback2) target).accept(ConsentState.UNKNOWN);

                return;

            case 6:
                pendingResult = (Result2) obj;
                // Values go straight to target, while failures pass through a kind-5 wrapper.
                pendingResult.dispatch(
                        (ValueCallback2) target,
                        new ResultCallback3((ValueCallback2) target, 5));

                return;

            default:
                ImmutableList dataItems = (ImmutableList) obj;

                // An empty list is ignored. Only the first item is delivered and any further items
                // are dropped.
                if (!dataItems.isEmpty()) {
                    DataItem item = (DataItem) dataItems.get(0);
                    ((MediaReceiver) target).onDataReceived(item);
                }

                return;

        }
    }

    /**
     * Use kinds 0 to 3 with this target.
     */
    public ResultCallback3(ConsentLoggingPolicy policy,
                          int selector) {
        kind = selector;
        target = policy;
    }

    /**
     * Use kind 5 or 6 with this target.
     */
    public ResultCallback3(ValueCallback2 callback, int selector) {
        kind = selector;
        target = callback;
    }

    /**
     * Use kind 4 with this target.
     */
    public ResultCallback3(TileManager tileManager, int selector) {
        kind = selector;
        target = tileManager;
    }

    /**
     * Use a kind above 6 with this target, so that the default branch is taken.
     */
    public ResultCallback3(MediaReceiver mediaReceiver, int selector) {
        kind = selector;
        target = mediaReceiver;
    }

}
