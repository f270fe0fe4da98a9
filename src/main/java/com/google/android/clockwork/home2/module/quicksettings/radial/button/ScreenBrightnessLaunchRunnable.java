/*
 * Runs as the end action of the launch transition started by ScreenBrightnessButtonListener. It
 * reaches the item launcher through that listener's owning button and starts
 * ScreenBrightnessActivity with the new-task flag.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.content.Intent;

import com.google.android.clockwork.home.screenbrightness.ScreenBrightnessActivity;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;

final class ScreenBrightnessLaunchRunnable implements Runnable {
  private final ScreenBrightnessButtonListener owner;

  ScreenBrightnessLaunchRunnable(ScreenBrightnessButtonListener brightnessButtonListener) {
    owner = brightnessButtonListener;
  }

  @Override
  public void run() {
    ItemLauncher itemLauncher = owner.owner.mItemLauncher;
    Intent intent = new Intent(itemLauncher.mContext, ScreenBrightnessActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    itemLauncher.launchActivity(intent);
  }
}
