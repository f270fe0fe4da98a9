/*
 * Reads the usage-reporting consent from the data items stored at the system logging settings path
 * and maps it to a ReportingConsent. No item gives UNKNOWN; otherwise the first item's payload
 * decides between CONSENTED and DECLINED. The lookup blocks, and GmsCoreDataApiException is passed
 * on to the caller.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreDataApiException;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.setup.Constants;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/** Fetcher for the usage reporting consent DataItem. */
public final class ConsentDataItemFetcher {

  private static final String TAG = "ConsentDataItemFetcher";
  private final DataApiReader dataApiReader;

  public ConsentDataItemFetcher(DataApiReader dataApiReader) {
    // Null is rejected here so the fetch method can use the reader without checks.
    this.dataApiReader = Preconditions.checkNotNull(dataApiReader);
  }

  /**
   * Fetches the usage reporting consent data item. This method is synchronous, so it should be
   * called in a worker thread.
   */
  public final ReportingConsent getReportingConsentSync() throws GmsCoreDataApiException {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Loading consent data item");
    }

    // This is a blocking read; a data layer failure is thrown out of the method before any consent
    // is chosen.
    ImmutableList<DataApiReader$DataItem> dataItems =
        dataApiReader.dataItemsWithPath(Constants.SYSTEM_LOGGING_SETTINGS_PATH).getAsList();

    ReportingConsent dataItemConsent;
    if (!dataItems.isEmpty()) {
      // Always expect 1 or 0 items.
      if (dataItems.size() > 1) {
        Log.w(TAG, "Found more than 1 data item at " + Constants.SYSTEM_LOGGING_SETTINGS_PATH);
      }
      // Only the first item is read, even when the warning above fired, and this path yields
      // CONSENTED or DECLINED, never LEGACY.
      dataItemConsent =
          CalendarFilter.parseReportingConsent(dataItems.get(0).payload)
              ? ReportingConsent.CONSENTED
              : ReportingConsent.DECLINED;
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "  consent: " + dataItemConsent);
      }
    } else {
      if (Log.isLoggable(TAG, Log.INFO)) {
        Log.i(TAG, "No consent data item.");
      }
      // An empty list means no consent item is stored, which is reported as UNKNOWN rather than as
      // a decline.
      dataItemConsent = ReportingConsent.UNKNOWN;
    }

    return dataItemConsent;
  }
}
