/*
 * Turns a serialized wearable DataMap into a reporting-consent boolean, reading one of two keys
 * picked by the flag given to getConsentParser. A null byte array always yields false.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import com.google.android.gms.wearable.DataMap;

public final class ConsentDataItems {
  public static ConsentDataItemFetcher$ConsentParser getConsentParser(boolean z) {
    if (z) {
      return new ConsentDataItemFetcher$ConsentParser() {
        @Override
        public final boolean parseConsent(byte[] bytes) {
          return ConsentDataItems.parseReportingConsentInternal(bytes, "system_logging_enabled_le");
        }
      };
    }
    return ConsentDataItems::parseReportingConsent;
  }

  public static boolean parseReportingConsent(byte[] bytes) {
    return parseReportingConsentInternal(bytes, "system_logging_enabled");
  }

  public static boolean parseReportingConsentInternal(byte[] bytes, String key) {
    // The null check short-circuits, so fromByteArray never receives null; a missing key reads as
    // DataMap's default of false.
    return bytes != null && DataMap.fromByteArray(bytes).getBoolean(key);
  }
}
