/*
 * Decides a logging mode from the current consent state, held in an AtomicReference so reads and
 * updates can come from different threads. Each evaluate method only null-checks its argument and
 * returns resolveLoggingMode. setConsent moves the state to a known value, and only the move out
 * of UNKNOWN makes the listener registry notify listeners on its executor. Listener calls and the
 * notification cast listenerHolder to PolicyListenerRegistry.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;
import com.google.common.base.Preconditions;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentLoggingPolicy implements LoggingPolicy, StateDumpable {

    public static final FeatureFlagsHolder EMPTY_SENTINEL = new FeatureFlagsHolder((byte[])null);
    public final AtomicReference consentState;
    private final GservicesValue flagSupplier;
    private final PolicyListenerHolder listenerHolder;

    public ConsentLoggingPolicy(ConsentState initialState, GservicesValue flagSupplier, PolicyListenerHolder listenerHolder) {
        Preconditions.checkNotNull(initialState);
        this.consentState = new AtomicReference(initialState);
        Preconditions.checkNotNull(flagSupplier);
        this.flagSupplier = flagSupplier;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final boolean isActive() {
        // Inactive only while consent is still UNKNOWN.
        return consentState.get() != ConsentState.UNKNOWN;
    }

    @Override
    public final boolean allowsPersistence() {
        // Persistence is allowed in every consent state, UNKNOWN included.
        return true;
    }

    @Override
    public final int evaluateTimer(ConsentTarget consentTarget) {
        Preconditions.checkNotNull(consentTarget);
        return resolveLoggingMode();
    }

    @Override
    public final int evaluateComponent(CwSettingsOrBuilder cwSettings) {
        Preconditions.checkNotNull(cwSettings);
        return resolveLoggingMode();
    }

    @Override
    public final int evaluateDefault() {
        return resolveLoggingMode();
    }

    private final int resolveLoggingMode() {
        ConsentState consentState = (ConsentState)this.consentState.get();
        // Branches on declaration order, so reordering ConsentState changes the result: ordinal 0
        // gives 1, ordinal 2 gives 3, ordinal 3 gives 1 or 2 from the Gservices flag, and any
        // other ordinal gives 2.
        switch (consentState.ordinal()) {
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                // Unboxing throws NullPointerException if the flag value is null.
                if ((Boolean)this.flagSupplier.get()) {
                    return 1;
                }
                return 2;
        }
        return 2;
    }

    public final void setConsent(ConsentState consentState) {
        // The UNKNOWN check runs before the null check, so a null argument passes the first (null
        // is not UNKNOWN) and fails the second.
        Preconditions.checkArgument(consentState != ConsentState.UNKNOWN, "Must not transition to UNKNOWN consent state.");
        Preconditions.checkNotNull(consentState);
        // getAndSet swaps atomically, so if two threads race out of UNKNOWN only one sees UNKNOWN
        // as the old value and triggers the notification.
        ConsentState oldValue = (ConsentState)this.consentState.getAndSet(consentState);
        LogUtil.debug("LogConsentPolicy", String.format("Logging consent moved from %s to %s", new Object[] {oldValue, consentState}));
        if (oldValue == ConsentState.UNKNOWN) {
            PolicyListenerRegistry listenerRegistry = (PolicyListenerRegistry)this.listenerHolder;
            // Listeners run on the registry's executor, not the caller's thread; moves between two
            // known states notify nobody.
            listenerRegistry.executor.execute(new PolicyListenerNotifyTask(listenerRegistry));
        }
    }

    @Override
    public final void addListener(Action listener) {
        ((PolicyListenerRegistry)this.listenerHolder).listeners.add(listener);
    }

    @Override
    public final void removeListener(Action listener) {
        ((PolicyListenerRegistry)this.listenerHolder).listeners.remove(listener);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.println("ReportingConsentLoggingPolicy");
        printer.increaseIndent();
        // The finally block restores the indent even if printf throws.
        try {
            printer.printf("Consent: %s\n", new Object[] {((ConsentState)this.consentState.get()).name()});
        } finally {
            printer.decreaseIndent();
        }
    }
}
