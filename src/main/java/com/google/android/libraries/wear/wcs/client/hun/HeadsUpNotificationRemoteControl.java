package com.google.android.libraries.wear.wcs.client.hun;

/**
 * Receives events related to HUN visibility.
 */
public interface HeadsUpNotificationRemoteControl {

  /** Triggered when the Heads Up notification window needs to be hidden.*/
  void hideWindow();

  /** Triggered when the Heads Up notification window needs to be shown.*/
  void showWindow();
}
