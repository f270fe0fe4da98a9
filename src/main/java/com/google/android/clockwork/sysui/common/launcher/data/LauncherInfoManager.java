/*
 * Holds a shared intent for the main action with the launcher category, and a compiled " : "
 * separator pattern.
 */
package com.google.android.clockwork.sysui.common.launcher.data;

import android.content.Intent;

import java.util.regex.Pattern;

public final class LauncherInfoManager {

  public static final Intent DEFAULT_INTENT =
      new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

  private static final Pattern FORMAT_PREFIX = Pattern.compile(" : ");

}
