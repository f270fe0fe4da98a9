package com.google.android.clockwork.common.logging.consentdataitem;

/** Reads the reporting consent flag out of a consent data item's bytes. */
public interface ConsentDataItemFetcher$ConsentParser {
  boolean parseConsent(byte[] bytes);
}
