/*
 * Reacts to changes in the reporting-consent data item by reading the consent flag from the item's
 * bytes and applying it in two places: the UsageReporting opt-in via the syncer, and the local
 * logging policy as CONSENTED or DECLINED. Events other than changes are ignored.
 */
package com.google.android.clockwork.home.deviceinfo;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.libraries.stitch.binder.BinderProvider;

import com.google.common.base.Preconditions;

/**
 * Listens for reaction to reporting consent and enables/disables system logging accordingly.
 */
public final class EnableSystemLoggingListener implements SingleDataEventListener {

  private final ReportingConsentSyncer syncer;
  private final ReportingConsentLoggingPolicy loggingPolicy;

  public EnableSystemLoggingListener(
      ReportingConsentSyncer syncer, ReportingConsentLoggingPolicy loggingPolicy) {
    // Null collaborators fail here with an exception rather than later in onDataChanged.
    this.syncer = Preconditions.checkNotNull(syncer);
    this.loggingPolicy = Preconditions.checkNotNull(loggingPolicy);
  }

  @Override
  public void onDataChanged(DataEvent event) {
    // A deleted item leaves both the syncer state and the logging policy at their last values.
    if (event.getType() != DataEvent.TYPE_CHANGED) {
      return;
    }
      DataItem item = event.getDataItem();
      boolean consentedForSystemLogging = CalendarFilter.parseReportingConsent(item.getData());
      // No callback is passed, so nothing hears when the async sync ends; the policy is set right
      // away, whatever the sync's outcome.
      syncer.updateAsync(consentedForSystemLogging, null);
      loggingPolicy.setConsent(consentedForSystemLogging
          ? ReportingConsent.CONSENTED : ReportingConsent.DECLINED);
  }
}
