/*
 * Keeps an ApiKey in a ViewModel so it outlives configuration changes of its owner.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * State holder.
 */
final class ProviderChooserViewModel extends ViewModel {
  public final ApiKey apiKey;

  public ProviderChooserViewModel(ApiKey apiKey) {
    this.apiKey = apiKey;
  }
}
