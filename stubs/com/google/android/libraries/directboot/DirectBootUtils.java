// Stand-in for the internal direct boot library's DirectBootUtils (not served by any registry).
package com.google.android.libraries.directboot;

import android.content.Context;
import android.os.UserManager;

/** Tells whether the device runs in direct boot (the user has not unlocked it since boot). */
public final class DirectBootUtils {
  private DirectBootUtils() {}

  public static boolean isDirectBoot(Context context) {
    UserManager userManager = context.getSystemService(UserManager.class);
    return userManager != null && !userManager.isUserUnlocked();
  }
}
