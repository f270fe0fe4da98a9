/*
 * Turns a consumed ReportingConsent into a syncer update: CONSENTED sends true and DECLINED sends
 * false, and the callback then fires when the async task finishes. Any other value, null included,
 * skips the sync and fires the callback at once, so a non-null callback fires in every case.
 */
package com.google.android.clockwork.home.deviceinfo;

import com.google.android.clockwork.common.logging.policy.ReportingConsent;

import com.google.android.clockwork.common.reactive.Functions$Consumer;

/** Calls into the syncer to update the consumed consent status. */
final class ReportingConsentConsumer implements Functions$Consumer<ReportingConsent> {
  private final ReportingConsentSyncer syncer;
  private final ReportingConsentSyncer.Callback callback;

  @Override
  public void consume(ReportingConsent reportingConsent) {
    if (reportingConsent == ReportingConsent.CONSENTED
        || reportingConsent == ReportingConsent.DECLINED) {
      syncer.updateAsync(reportingConsent == ReportingConsent.CONSENTED, callback);
    } else {
      // The callback is optional; null means the caller wants no notification.
      if (callback != null) {
        callback.onConsentSyncFinished();
      }
    }
  }

  ReportingConsentConsumer(
      ReportingConsentSyncer syncer, ReportingConsentSyncer.Callback callback) {
    this.syncer = syncer;
    this.callback = callback;
  }
}
