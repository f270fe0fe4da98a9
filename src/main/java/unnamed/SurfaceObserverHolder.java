package unnamed;

import com.google.android.clockwork.home.jovi.pips.impl.ProactiveDataLoggerImpl$SurfaceObserver;

/**
 * Holds the observer that logs the cached data's freshness whenever the assistant surface
 * resumes; the root controller moves it to each new surface session.
 */
public final class SurfaceObserverHolder {
  public final Object surfaceObserver;

  public SurfaceObserverHolder(ProactiveDataLoggerImpl$SurfaceObserver surfaceObserver) {
    this.surfaceObserver = surfaceObserver;
  }
}
