/*
 * Data listener that turns a single incoming data item into a consent decision. It then pushes
 * that decision to both the consent syncer and the logging policy.
 */
package unnamed;

import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncer;
import com.google.android.gsf.GservicesValue;

import com.google.common.base.Preconditions;

public final class ConsentUpdateHandler implements DataListener {

    private final ReportingConsentSyncer consentStore;
    private final ConsentLoggingPolicy consentReporter;
    private final GservicesValue consentSettings;

    public ConsentUpdateHandler(ReportingConsentSyncer consentStore, ConsentLoggingPolicy consentReporter,
            GservicesValue consentSettings) {
        this.consentStore = consentStore;
        this.consentReporter = consentReporter;
        this.consentSettings =
                Preconditions.checkNotNull(consentSettings);
    }

    @Override
    public void onDataEvent(DataItemBufferView dataEvents) {
        // Acts only when the buffer holds exactly one item; empty or multi-item events are
        // ignored.
        if (dataEvents.getCount() == 1) {
            // The boolean flag picks a matcher variant from WearUtils, and that matcher is then
            // tested against the item's raw data.
            boolean consented = WearUtils.selectVariant((Boolean) consentSettings.get())
                    .matches(
                            dataEvents.getItem().getData());
            // The syncer update runs asynchronously with no callback, while the reporter receives
            // CONSENTED or DECLINED straight away.
            consentStore.updateAsync(consented, null);
            consentReporter.setConsent(consented ? ConsentState.CONSENTED : ConsentState.DECLINED);
        }
    }
}
