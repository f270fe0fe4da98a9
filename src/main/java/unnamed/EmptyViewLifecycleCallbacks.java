/*
 * Supplies view lifecycle callbacks that do nothing. Ambient entry and exit, pause, resume and
 * stop all return at once, so it can be passed wherever callbacks are required without reacting to
 * any of them.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesViewLifecycleCallbacks;

/** An empty implementation of {@link ProtoTilesViewLifecycleCallbacks}. */
public final class EmptyViewLifecycleCallbacks implements ProtoTilesViewLifecycleCallbacks {
  private final int value;

  public EmptyViewLifecycleCallbacks(int value) {
    this.value = value;
  }

  @Override
  public final void onEnterAmbientMode() {
    // No-op
  }

  @Override
  public final void onExitAmbientMode() {
    // No-op
  }

  @Override
  public final void onPause() {
    // No-op
  }

  @Override
  public final void onResume() {
    // No-op
  }

  @Override
  public final void onStop() {
    // No-op
  }
}
