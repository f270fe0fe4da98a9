package com.google.android.libraries.wear.wcs.client.systemsetting;

/** Interface for the system settings listener. */
public interface SystemSettingListener {

  /** Called when the unread dot enabled changes. */
  void onUnreadDotSettingChanged(boolean unreadDotEnabled);
}
