package unnamed;

/**
 * State holder.
 */
final class ProviderChooserViewModel extends anx {
  /**
   * Stored as given and never replaced after construction.
   */
  public final ApiKey apiKey;

  public ProviderChooserViewModel(ApiKey apiKey) {
    this.apiKey = apiKey;
  }
}
