package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Holds an {@link ApiClient}.
 */
public final class ConsentClientHolder {

  /**
   * Unit of the 30-unit connect timeout in ReportingConsentUpdater.
   */
  static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

  public final ApiClient client;

  public ConsentClientHolder(ApiClient client) {
    this.client = client;
  }
}
