package unnamed;

import dagger.hilt.android.qualifiers.ActivityContext;

/**
 * Always builds an ImageUriViewModel, whatever class is requested.
 */
public final class MediaViewModelFactory implements ViewModelFactory {

  final ActivityContext host;
  final MediaControlBackend sessionManager;
  final Provider2 dependencies;

  public MediaViewModelFactory(
      ActivityContext host, MediaControlBackend sessionManager, Provider2 dependencies) {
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

  @Override
  public final ViewModel create(Class cls, CreationExtras creationExtras) {
    return ViewModelFactoryUtil.create(this, cls);
  }
}
