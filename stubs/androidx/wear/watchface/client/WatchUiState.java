// Stand-in for the androidx wear watchface client library's WatchUiState (not served by any registry).
package androidx.wear.watchface.client;

/** The screen state a new interactive watch face instance starts in; callers use the default. */
public final class WatchUiState {
  public WatchUiState() {}
}
