package unnamed;

import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncJobService;

/**
 * Takes the consent the sync job fetched, by kind. Kind 2: hands it to the process's consent
 * logging policy (an unknown consent becomes ConsentState2.DEFAULT_CONSENT, as at the policy's
 * first load) and ends the job.
 */
public final class ConsentSyncCallback implements ValueCallback2 {
    private final int kind;
    public final ReportingConsentSyncer syncer;
    public final ReportingConsentSyncJobService service;

    public ConsentSyncCallback(ReportingConsentSyncer syncer, ReportingConsentSyncJobService service, int kind) {
        this.kind = kind;
        this.syncer = syncer;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2: {
                ConsentState consentState = (ConsentState) obj;
                if (consentState == ConsentState.UNKNOWN) {
                    consentState = ConsentState2.DEFAULT_CONSENT;
                }
                ((ConsentLoggingPolicy) ConsentLoggingPolicy.EMPTY_SENTINEL.getOrThrow(syncer.context))
                        .setConsent(consentState);
                service.finishConsentSync();
                return;
            }
            default:
                throw new IllegalStateException("Unknown ConsentSyncCallback kind " + this.kind);
        }
    }
}
