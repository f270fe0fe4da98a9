/*
 * Decides logging from the user's reporting consent, which is held in an atomic reference and can
 * change after construction. All three decision methods give the same answer: consented allows,
 * declined denies, and unknown stays undecided. The legacy state defers to a Gservices flag that
 * is read at call time. The policy counts as ready once consent is anything but UNKNOWN. The first
 * move away from UNKNOWN notifies listeners through the registry, which this policy also uses for
 * listener registration.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.gsf.GservicesValue;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEventOrBuilder;

import java.util.concurrent.atomic.AtomicReference;

public final class ReportingConsentLoggingPolicy implements Dumpable, LoggingPolicy {
    public static final InitializableSupplier INSTANCE = new InitializableSupplier();
    public final AtomicReference consentSupplier;
    private final GservicesValue legacyIsConsent;
    private final DynamicPolicyListenerRegistry listenerRegistry;

    public ReportingConsentLoggingPolicy(ReportingConsent consent, GservicesValue legacyIsConsent, DynamicPolicyListenerRegistry listenerRegistry) {
        // Starting in UNKNOWN is allowed here, although setConsent can never move back to it.
        this.consentSupplier = new AtomicReference((ReportingConsent) Preconditions.checkNotNull(consent));
        this.legacyIsConsent = (GservicesValue) Preconditions.checkNotNull(legacyIsConsent);
        this.listenerRegistry = (DynamicPolicyListenerRegistry) Preconditions.checkNotNull(listenerRegistry);
    }

    public final void setConsent(ReportingConsent newConsent) {
        boolean isTransitionToKnownState = newConsent != ReportingConsent.UNKNOWN;
        // A null consent passes this check, then is refused by checkNotNull on the next line
        // before the stored value changes.
        Preconditions.checkArgument(isTransitionToKnownState, "Must not transition to UNKNOWN consent state.");
        // getAndSet swaps atomically, so when several calls race away from UNKNOWN, only one of
        // them sees UNKNOWN as the old value and notifies.
        boolean isTransitionFromUnknownState = this.consentSupplier.getAndSet((ReportingConsent) Preconditions.checkNotNull(newConsent)) == ReportingConsent.UNKNOWN;
        // Later changes, such as CONSENTED to DECLINED, send no notification; listeners hear only
        // about the move to readiness.
        if (isTransitionFromUnknownState) {
            this.listenerRegistry.notifyOfChange();
        }
    }

    public final boolean isReady() {
        return this.consentSupplier.get() != ReportingConsent.UNKNOWN;
    }

    public final void addListener(LoggingPolicy$PolicyListener listener) {
        this.listenerRegistry.addListener(listener);
    }

    public final void removeListener(LoggingPolicy$PolicyListener listener) {
        this.listenerRegistry.removeListener(listener);
    }

    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("ReportingConsentLoggingPolicy");
        pw.increaseIndent();
        try {
            pw.printf("Consent: %s\n", new Object[]{((ReportingConsent) this.consentSupplier.get()).name()});
        } finally {
            pw.decreaseIndent();
        }
    }

    public final int canLog(ClearcutCounter counter) {
        Preconditions.checkNotNull(counter);
        return hasUserConsented();
    }

    public final int canLogEvent(Cw$CwEventOrBuilder event) {
        Preconditions.checkNotNull(event);
        return hasUserConsented();
    }

    public final int canLogToPrimes() {
        return hasUserConsented();
    }

    public final boolean isLoggingAllowed() {
        // Returns true regardless of consent; consent takes effect only through the decision
        // methods.
        return true;
    }

    private int hasUserConsented() {
        // Cases follow declaration order in ReportingConsent: 0 is CONSENTED, 1 DECLINED, 2
        // UNKNOWN and 3 LEGACY. Reordering the enum would change these answers.
        switch (((ReportingConsent) this.consentSupplier.get()).ordinal()) {
            case 0:
                return LoggingPolicy$Decision.ALLOWED;
            case 1:
                return LoggingPolicy$Decision.DENIED;
            case 2:
                return LoggingPolicy$Decision.UNKNOWN;
            case 3:
                // Legacy consent is decided by the Gservices flag.
                boolean granted = ((Boolean) this.legacyIsConsent.retrieve()).booleanValue();
                return granted ? LoggingPolicy$Decision.ALLOWED : LoggingPolicy$Decision.DENIED;
            default:
                return LoggingPolicy$Decision.DENIED;
        }
    }
}
