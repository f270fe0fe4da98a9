/*
 * ViewModelProvider factory that ignores the requested class and returns a new ImageUriViewModel
 * built from the host's application, the media backend and the provider.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class MediaViewModelFactory implements ViewModelProvider.Factory {

  final FragmentActivity host;
  final MediaControlBackend sessionManager;
  final Provider2 dependencies;

  public MediaViewModelFactory(
      FragmentActivity host, MediaControlBackend sessionManager, Provider2 dependencies) {
    this.host = host;
    this.sessionManager = sessionManager;
    this.dependencies = dependencies;
  }

  @Override
  public final ViewModel create(Class cls) {
    return new ImageUriViewModel(
        host.getApplication(),
        sessionManager,
        dependencies);
  }

  /**
   * Delegates so both creation paths build the same model; the creation extras are unused.
   */
  @Override
  public final ViewModel create(Class cls, CreationExtras creationExtras) {
    return create(cls);
  }
}
