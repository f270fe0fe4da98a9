/*
 * Key handling that LauncherModule registers for both watch-face and launcher modes. Key-up of the
 * three navigate keys in launcher mode scrolls the list or launches the centered item. The main
 * button opens the flag toggler list when that feature flag is on; otherwise it opens the
 * launcher, or an alternate launcher, from the watch face and closes it from the launcher.
 * Main-button actions need home focus and no running transition, and opening sets
 * transitionInProgress, so later presses are ignored until that flag is cleared.
 */
package com.google.android.clockwork.home.module.launcher;

import com.google.android.clockwork.home.module.oobe.LauncherLoggerRecipe;
import android.content.Intent;
import android.graphics.Point;
import android.support.wearable.input.WearableButtons;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.launcherdata.LauncherDataSet;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

/**
 * Handles keys for the launcher. On the watch face the main button opens the launcher, and in the
 * launcher it closes it. Wrist gestures scroll or launch only in the launcher.
 */
final class LauncherModule$3 implements KeyEventHandler {
  private final LauncherModule $this;

  LauncherModule$3(LauncherModule module) {
    this.$this = module;
  }

  /**
   * Always returns false, so every key action in this handler happens on key-up.
   */
  @Override public final boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
    return false;
  }

  @Override public final boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
    boolean handled = false;
    LauncherController launcherController = $this.launcherController;
    // Wrist-gesture keys are acted on only in the launcher. Any other key or mode returns false.
    if (uiMode == UiMode.MODE_LAUNCHER
        && (keyCode == KeyEvent.KEYCODE_NAVIGATE_IN
            || keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT
            || keyCode == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS)) {
      // The gesture is logged before it is acted on, even if the scroll or launch then reports not
      // handled.
      FirstPartyLicensesGservicesReceiver.logWristGestures(
          launcherController.homeVisitsLogger, keyCode);
      switch (keyCode) {
        case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
          handled = launcherController.launcherUi.smoothScrollToPreviousPosition();
          break;
        case KeyEvent.KEYCODE_NAVIGATE_NEXT:
          handled = launcherController.launcherUi.smoothScrollToNextPosition();
          break;
        case KeyEvent.KEYCODE_NAVIGATE_IN:
          handled = launcherController.launcherUi.mimicFocusedItemLaunch();
          break;
        default:
          // Unreachable: the enclosing check admits only the three keys handled above.
          throw new IllegalStateException();
      }
    }
    return handled;
  }

  @Override public final boolean handleKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }

  @Override public final boolean handleMainButtonPress(UiMode uiMode) {
    boolean handled = false;
    WearableButtons.ButtonInfo buttonInfo =
        WearableButtons.getButtonInfo(
            $this.context, 4);
    // Launch from the button if its position is known, otherwise from the screen center.
    Point launchCoord;
    if (buttonInfo != null) {
      launchCoord = new Point((int) buttonInfo.x, (int) buttonInfo.y);
    } else {
      DisplayMetrics displayMetrics = $this.context.getResources().getDisplayMetrics();
      // For example, a 400x400 display gives the launch point (200, 200).
      launchCoord = new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2);
    }
    // With the flag toggler list enabled, the main button opens that activity instead of the
    // launcher in every UI mode, whatever the focus or transition state.
    if (FeatureFlags.INSTANCE
        .get($this.context)
        .isFlagTogglerListEnabled()) {
      // FLAG_ACTIVITY_NEW_TASK lets the start work from the module context even if that context is
      // not an Activity.
      $this.context.startActivity(new Intent()
          .setClassName($this.context.getPackageName(),
              "com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity")
          .setAction(Intent.ACTION_MAIN)
          .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      handled = true;
    } else {
      LauncherController launcherController = $this.launcherController;
      // A press during a running transition, or while home lacks window focus, is left unhandled
      // and returns false.
      if (!launcherController.transitionInProgress && launcherController.hasFocus) {
        if (uiMode == UiMode.MODE_WATCH_FACE) {
          // isLauncherOpen is set before either branch, so it is also true when an alternate
          // launcher activity is started instead of the built-in list.
          launcherController.isLauncherOpen = true;
          // The alternate launcher is used only when an intent exists and the setting applied by
          // bridge$lambda$0$LauncherModule has enabled it.
          if (launcherController.alternateLauncherIntent != null
              && launcherController.isAlternateLauncherEnabled) {
            launcherController.launchedAlternateLauncher = true;
            // The same intent object is reused on every press, so the launch_coord Point extra is
            // overwritten each time.
            launcherController.alternateLauncherIntent.putExtra("launch_coord", launchCoord);
            launcherController.activityStarter.startActivity(
                launcherController.alternateLauncherIntent);
          } else {
            // favEduDismissed is a stored boolean; until it becomes true, showFavEdu is called on
            // every open.
            if (!(Boolean) launcherController.favEduDismissed.getStoredValue()) {
              launcherController.launcherUi.showFavEdu();
            }
            LauncherDataSet launcherDataSet = launcherController.launcherDataSet;
            // The opening position is 0 with no recents, otherwise recents.size(), or one less
            // when there are no favorites; with 3 recents and some favorites it is 3, with 3
            // recents and no favorites it is 2.
            launcherController.launcherUi.prepareEntryAnimationOfItemsToSetPosition(
                launcherDataSet.recents.isEmpty()
                    ? 0
                    : launcherDataSet.favoriteLauncherInfos.isEmpty()
                        ? launcherDataSet.recents.size() - 1
                        : launcherDataSet.recents.size());
            // The open is logged with the OPEN action through LauncherLoggerRecipe before the UI
            // is shown.
            LauncherLoggerRecipe launcherLogger = launcherController.launcherLogger;
            Intent openIntent = new Intent("com.google.android.wear.home.launcher.OPEN");
            launcherLogger.enqueueWork(launcherLogger.context, openIntent);
            // transitionInProgress is set before show(), so main-button presses during the reveal
            // are ignored; launchedAlternateLauncher is reset to record that the built-in list was
            // used.
            launcherController.transitionInProgress = true;
            launcherController.launchedAlternateLauncher = false;
            launcherController.launcherUi.show();
          }
          handled = true;
        } else if (uiMode == UiMode.MODE_LAUNCHER) {
          // Button dismissals are counted separately from swipe dismissals, and only this path
          // passes true to closeLauncher; the swipe and home-focus paths pass false.
          launcherController.cwEventLogger.incrementCounter(Counter.LAUNCHER_DISMISS_VIA_BUTTON);
          launcherController.closeLauncher(true);
          handled = true;
        }
      }
    }
    return handled;
  }

  /**
   * Home focus closes the launcher with closeLauncher(false) only in launcher mode; in any other
   * mode it reports not handled.
   */
  @Override public final boolean handleHomeFocus(UiMode uiMode) {
    boolean handled = false;
    if (uiMode == UiMode.MODE_LAUNCHER) {
      $this.launcherController.closeLauncher(false);
      handled = true;
    }
    return handled;
  }
}
