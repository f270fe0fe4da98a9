/*
 * Wraps one GoogleApiClient and fixes the time unit that its blocking connect uses.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.TimeUnit;

/**
 * Holds an {@link GoogleApiClient}.
 */
public final class ConsentClientHolder {

  /**
   * ReportingConsentUpdater pairs this unit with 30, giving a 30-second connect timeout.
   */
  static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

  public final GoogleApiClient client;

  public ConsentClientHolder(GoogleApiClient client) {
    this.client = client;
  }
}
