/*
 * Static factory methods that each build one module or component by passing their arguments
 * straight to its constructor in the same order. There are no checks and no caching, so each call
 * returns a new instance.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.clockwork.sysui.mainui.module.mediacontrol.MediaControlModule;
import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;

/**
 * Members of ModuleFactory2 that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ModuleFactory2Orphans {
  public static ActivityStatusModule provideActivityStatusModule(Activity activity) {
    return new ActivityStatusModule(activity);
  }

  public static ActivityUiModule provideActivityUiModule(Activity activity) {
    return new ActivityUiModule(activity);
  }

  public static ConfigurableActivityModule provideConfigurableActivityModule(Activity activity, boolean enabled) {
    return new ConfigurableActivityModule(activity, enabled);
  }

  public static ContextStatusModule provideContextStatusModule(Context context, StatusSource statusSource) {
    return new ContextStatusModule(context, statusSource);
  }

  /**
   * The three Provider3 values go to the constructor in order as first, second and third flag;
   * they share one type, so swapped arguments at a call site still compile.
   */
  public static FlaggedComponent provideFlaggedComponent(
      ComponentHost host, Provider3 firstFlag, Provider3 secondFlag, Provider3 thirdFlag) {
    return new FlaggedComponent(host, firstFlag, secondFlag, thirdFlag);
  }

  /**
   * The two Provider3 flags keep their order and the context comes last, matching the
   * constructor's parameter order.
   */
  public static PreferenceFlagController providePreferenceFlagController(
      SharedPreferences preferences, Provider3 firstFlag, Provider3 secondFlag, Context context) {
    return new PreferenceFlagController(preferences, firstFlag, secondFlag, context);
  }

  /**
   * All six dependencies reach TilesModule unchanged and in the order they are received.
   */
  public static TilesModule provideTilesModule(
      FragmentActivity activity,
      TilesDataSource dataSource,
      TilesRenderer renderer,
      TileWrapper tileWrapper,
      ExecutorProvider executors,
      TilesHost tilesHost) {
    return new TilesModule(activity, dataSource, renderer, tileWrapper, executors, tilesHost);
  }
}
