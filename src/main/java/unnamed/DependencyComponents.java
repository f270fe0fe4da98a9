/*
 * Mutable set of public fields in the same order as ServiceComponents' constructor parameters;
 * nothing here sets or checks them, so each starts null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.home.flags.FeatureFlags;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DependencyComponents {
  public Set modules;
  public Executor executor;
  public Executor lightExecutor;
  public Dependencies parent;
  public FeatureFlags flags;
  public ElapsedTimes clock;
  public Context appContext;
  public ModeSource settings;
  public Resources resources;
  public CardSelector lifecycle;
}
