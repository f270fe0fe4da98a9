/*
 * Two button factories share one pattern. Each checks whether the intent resolves, with
 * isActivityAvailable against the package manager, and wraps the launcher, the intent, the event
 * logger and the event in a TilesBackendDataController that becomes the button's action. Activity
 * buttons are built by buttonRegistry.createSession. Custom buttons are CustomButton objects on
 * the activity, carrying icon and string lists and a Uri. The remaining fields belong to
 * QuickSettingsButtonFactory.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.FastPayButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.FindMyPhoneStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.LePayButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.ScreenBrightnessButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.SoundButtonStateListener;
import com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl.screenbrightness.ScreenBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBatterySaverActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailDoNotDisturbActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailFindMyPhoneActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailPayActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTheaterModeActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTouchLockActivity;
import java.util.Objects;
import java.util.Optional;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Members of QuickSettingsButtonFactory that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class QuickSettingsButtonFactoryOrphans {
  public final Activity activity;
  private final PackageManager packageManager;
  private final Shim eventLogger;
  private final boolean isEnabled;
  /**
   * Handed to every button's controller together with that button's intent and event.
   */
  private final ActivityFetcher launcher;
  /**
   * Builds the activity buttons through createSession.
   */
  private final WearableHelper buttonRegistry;
  private final QuickActionsConfig layoutConfig;
  public final ImmutableList buttons;
  public final PrimaryButton primaryButton;
  private final ImageViewHelper payConfig;
  public final Intent startIntent;
  private final FeatureManager settings;
    ImmutableMap index;

  /**
   * Available only when the intent names a component and that component resolves to at least one
   * default activity.
   */
  private final ButtonItem createActivityButton(
      int activeIcon,
      int description,
      Intent intent,
      WearEvent eventType,
      String name) {
    // intent2 is the same object as intent, so the intent that is checked for availability is also
    // the one given to the controller.
    Intent intent2 = intent;
    // Availability is evaluated here, once, when the button is built, and passed on as a plain
    // boolean after the leading null argument.
    return buttonRegistry.createSession(
            null,
            isActivityAvailable(packageManager, intent),
            name,
            activeIcon,
            description,
            new TilesBackendDataController(
                    launcher,
                    intent2,
                    eventLogger,
                    eventType));
  }

  /**
   * eventTag is parsed into the Uri given to CustomButton. name becomes the index key.
   */
  private final ButtonItem createCustomButton(
      ImmutableList icons,
      ImmutableList stringResources,
      Intent activityIntent,
      WearEvent eventData,
      String eventTag,
      String name) {
    Activity activity2 = activity;
    // Uri.parse does not validate its input, so a malformed tag shows up only where the Uri is
    // later read.
    Uri uri = Uri.parse(eventTag);
    ImmutableList icons2 = icons;
    // Availability uses the same resolution check as activity buttons, on the same activityIntent
    // that the controller receives.
    return new CustomButton(activity2, isActivityAvailable(
        packageManager, activityIntent), name, icons2, stringResources,
            new TilesBackendDataController(
                    launcher,
                    activityIntent,
                    eventLogger,
                    eventData),
            uri);
  }
}
