/*
 * Static factory methods that build home UI modules and the values they need from the Android
 * objects passed in. Each call returns a new object and keeps no state. Activity helpers turn a
 * null activity or a wrong type into IllegalStateException or NullPointerException. The instance
 * get() throws NullPointerException instead of returning a value.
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

/** Factory methods for the home UI modules and their dependencies. */
public final class ModuleFactory2 implements Provider2 {

  public static Intent provideHomeStemIntent() {
    // An explicit package restricts the intent to components in that one package.
    Intent intent =
        new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_PRESSED").setPackage("com.google.android.apps.wearable.settings");
    Preconditions.checkNotNull(intent);
    return intent;
  }

  public static boolean provideLargeDisplayFeatureEnabled(Context context,
      FeatureManager featureManager) {
    // Needs a display size class above 1 and stem-1 double-tap support; for example, size class 2
    // with double-tap support gives true, while class 1 gives false.
    return DisplayInfoUtil.getDisplaySizeClass(context) > 1 && featureManager.isStem1DoubleTapSupported();
  }

  public static boolean provideLargeDisplayFeatureActive(Context context,
      FeatureManager featureManager) {
    // Same size test as above, but paired with stem-1 long-press support instead of double tap.
    return DisplayInfoUtil.getDisplaySizeClass(context) > 1 &&
        featureManager.isStem1LongPressSupported();
  }

  public static MediaDataConverter provideMediaDataConverter(
      DependencyProvider imageQueueTask,
      DependencyProvider rawDataQueueTask,
      DependencyProvider imageFilter,
      DependencyProvider callbackHandler,
      boolean isImageCacheEnabled,
      boolean enableMediaSessionChangeForLogsFlag) {
    // Wraps a Handler bound to the main looper for the converter; the other arguments pass through
    // unchanged.
    return new MediaDataConverter(
            imageQueueTask,
            rawDataQueueTask,
            new Shim(
                new Handler(Looper.getMainLooper())),
            imageFilter,
            callbackHandler,
            isImageCacheEnabled,
            enableMediaSessionChangeForLogsFlag);
  }

  public static void requireActivity(Activity activity) {
    if (activity == null) {
      // Fails fast before the null activity is used anywhere.
      throw new IllegalStateException("Attempted use of the activity when it is null");
    }
  }

  public static FragmentActivity toActivityContext(Activity activity) {
    FragmentActivity eventBus = null;
    try {
      // A wrong type is rethrown as IllegalStateException naming the activity. A null activity
      // casts successfully and then fails checkNotNull with NullPointerException.
      eventBus = (FragmentActivity) activity;
    } catch (ClassCastException classCastException) {
      throw new IllegalStateException(
          "Expected activity to be a FragmentActivity: "
              .concat(String.valueOf(String.valueOf(activity))),
          classCastException);
    }
    Preconditions.checkNotNull(eventBus);
    return eventBus;
  }

  public static GpsModule provideGpsModule(Activity activity) {
    return new GpsModule(activity);
  }

  public static DebugController provideDebugController(
      Context context, BroadcastRegistrar receiverRegistrar, ExecutorProvider executors, Provider3 debugUiFlag) {
    return new DebugController(context, receiverRegistrar, executors, debugUiFlag);
  }

  public static KeyguardStateModule provideKeyguardStateModule(Activity activity, KeyguardManager manager) {
    return new KeyguardStateModule(activity, manager);
  }

  public static MediaControlModule provideMediaControlModule(FragmentActivity activity, DependencyProvider provider) {
    return new MediaControlModule(activity, provider);
  }

  public static PreferenceStore providePreferenceStore(
      Context context, SharedPreferences preferences, DependencyProvider provider) {
    return new PreferenceStore(context, preferences, provider);
  }

  @Override
  public final Object get() {
    // Throwing null raises NullPointerException, so this instance supplies no value.
    throw null;
  }
}
