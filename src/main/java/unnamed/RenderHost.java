/*
 * Shared render state: a main-looper handler, route state, surface renderer, adapter provider,
 * forced lifecycle owner, and the runnable SurfaceRenderer reposts after RENDER_DELAY_MS (one
 * second).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.jovi.rendering.ForcedLifecycleOwner;

import java.util.concurrent.TimeUnit;

/** Holds the state used to render cards onto the surface. */
public final class RenderHost
    implements RenderProvider {
  public static final long RENDER_DELAY_MS = TimeUnit.SECONDS.toMillis(1L);
  public final Handler handler = new Handler(Looper.getMainLooper());
  public RouteState viewState;
  public SurfaceRenderer surfaceRenderer;
  public RenderProvider provider;
  public ForcedLifecycleOwner lifecycleOwner;
  public Runnable renderRunnable;
}
