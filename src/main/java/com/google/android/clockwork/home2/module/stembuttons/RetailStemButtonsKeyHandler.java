/*
 * Handles the three stem keys on retail devices: for each key, it launches the activity that the
 * ActivityInfoProvider resolves for a key-specific retail action. Key downs and key ups both go to
 * handleKeyEvent, which consumes only first, non-repeated key downs of stem keys that resolve to
 * an activity. Every other event returns false, leaving it to other handlers. The two nested
 * interfaces let the caller supply how activities are started and looked up.
 */
package com.google.android.clockwork.home2.module.stembuttons;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.common.base.Preconditions;

/** Retail version of stem buttons key handler. */
public final class RetailStemButtonsKeyHandler implements KeyEventHandler {
  private final ActivityStarter mActivityStarter;
  private final ActivityInfoProvider mActivityInfoProvider;

  /**
   * Lets the handler start activities without holding a Context itself.
   */
  public interface ActivityStarter {

    void startActivity(Intent targetIntent);
  }

  public interface ActivityInfoProvider {

    /**
     * Returns null when no activity answers the action; handleKeyEvent then declines the key.
     */
    ActivityInfo getActivityInfo(String str);
  }

  public RetailStemButtonsKeyHandler(
      ActivityStarter activityStarter, ActivityInfoProvider activityInfoProvider) {
    mActivityStarter = (ActivityStarter) Preconditions.checkNotNull(activityStarter);
    mActivityInfoProvider = (ActivityInfoProvider) Preconditions.checkNotNull(activityInfoProvider);
  }

  @Override
  public boolean handleHomeFocus(UiMode mode) {
    return false;
  }

  @Override
  public boolean handleMainButtonPress(UiMode buttonMode) {
    return false;
  }

  /** Key downs and key ups both come here with the event's own action. */
  @Override
  public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
    return handleKeyEvent(event.getAction(), keyCode, event);
  }

  @Override
  public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
    return handleKeyEvent(event.getAction(), keyCode, event);
  }

  @Override
  public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean handleKeyEvent(int action, int keyCode, KeyEvent event) {
    // Action 0 is KeyEvent.ACTION_DOWN, so key ups routed here from handleKeyUp always return
    // false, as do non-stem keys.
    if (action != 0
        || (keyCode != KeyEvent.KEYCODE_STEM_1 && keyCode != KeyEvent.KEYCODE_STEM_2 && keyCode != KeyEvent.KEYCODE_STEM_3)) {
      return false;
    }

    if (Log.isLoggable("RetailStemBtnsHandler", Log.DEBUG)) {
      StringBuilder logMsg = new StringBuilder(19);
      logMsg.append("Handling keyEvent: ").append(event);
      Log.d("RetailStemBtnsHandler", logMsg.toString());
    }
    // A held key sends repeated key downs with a rising repeat count; only the first press
    // launches anything.
    if (event.getRepeatCount() != 0) {
      return false;
    }

    String buttonIntent;
    // The guard above admits only the three stem codes, so the default branch is not reached from
    // here. For example, KEYCODE_STEM_2 (266) selects the STEM_2 retail action.
    switch (keyCode) {
      case 265:
        buttonIntent = "com.google.android.clockwork.home.action.FROM_HOME_STEM_1_PRESSED_IN_RETAIL";
        break;
      case 266:
        buttonIntent = "com.google.android.clockwork.home.action.FROM_HOME_STEM_2_PRESSED_IN_RETAIL";
        break;
      case 267:
        buttonIntent = "com.google.android.clockwork.home.action.FROM_HOME_STEM_3_PRESSED_IN_RETAIL";
        break;
      default:
        throw new IllegalStateException();
    }
    ActivityInfo activityInfo = mActivityInfoProvider.getActivityInfo(buttonIntent);
    if (activityInfo == null || activityInfo.applicationInfo == null) {
      return false;
    }

    Intent targetIntent = new Intent();
    // Builds an explicit intent from the resolved package and class, so the launch targets exactly
    // that activity instead of being resolved again.
    targetIntent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
    mActivityStarter.startActivity(targetIntent);
    return true;
  }
}
