package unnamed;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

public final class StreamScrollAdjuster extends PlatformCompat {
  private final WearableHelper settings;
  private final CompactStreamLayout layout;

  public StreamScrollAdjuster(WearableHelper settings,
      CompactStreamLayout layout) {
    this.settings = settings;
    this.layout = layout;
  }

  /**
   * Jumps to the top whenever there is no active connection. Every callback below runs the same
   * check, so an active connection keeps the scroll position on any data change.
   */
  private void scrollToTopIfNeeded() {
    if (!settings.hasActiveConnection()) {
      layout.scrollToPosition(0);
    }
  }

  @Override
  public final void onCreate() {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onChanged(int positionStart, int itemCount) {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onMoved(int fromPosition, int toPosition) {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onRemoved(int positionStart, int itemCount) {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onRangeChanged(int positionStart, int itemCount) {
    scrollToTopIfNeeded();
  }
}
