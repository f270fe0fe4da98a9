/*
 * Builds launcher app info from a package name, activity name and list position. Each field is
 * written directly into the builder's instance after copyOnWrite, along with its presence bit: 1
 * for the package, 2 for the activity and 4 for the position. The builder is returned unbuilt for
 * the caller to attach or extend.
 */
package com.google.android.clockwork.home.logging;

import com.google.common.logging.Cw$CwLauncherLog$CwLauncherAppInfo;
import com.google.common.logging.Cw$CwLauncherLog$CwLauncherAppInfo$Builder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Utility class for logging in Home.
 */

public final class HomeLoggingUtil
{

  public static Cw$CwLauncherLog$CwLauncherAppInfo$Builder createLauncherAppInfo(String packageName_, String activityName_, int position_)
  {
    Cw$CwLauncherLog$CwLauncherAppInfo defaultinstance = Cw$CwLauncherLog$CwLauncherAppInfo.DEFAULT_INSTANCE;
    Cw$CwLauncherLog$CwLauncherAppInfo$Builder builder = (Cw$CwLauncherLog$CwLauncherAppInfo$Builder)defaultinstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
    builder.mergeFrom(defaultinstance);
    builder.copyOnWrite();
    Cw$CwLauncherLog$CwLauncherAppInfo appInfo = (Cw$CwLauncherLog$CwLauncherAppInfo)builder.instance;
    // A null package name throws NullPointerException before anything is set. A null activity name
    // throws after the package name is stored, so no builder is returned in either case.
    if (packageName_ == null)
    {
      throw new NullPointerException();
    }
    appInfo.bitField0_ = 1 | appInfo.bitField0_;
    appInfo.packageName_ = packageName_;
    builder.copyOnWrite();
    Cw$CwLauncherLog$CwLauncherAppInfo appInfo1 = (Cw$CwLauncherLog$CwLauncherAppInfo)builder.instance;
    if (activityName_ == null)
    {
      throw new NullPointerException();
    }
    appInfo1.bitField0_ = 2 | appInfo1.bitField0_;
    appInfo1.activityName_ = activityName_;
    builder.copyOnWrite();
    Cw$CwLauncherLog$CwLauncherAppInfo appInfo2 = (Cw$CwLauncherLog$CwLauncherAppInfo)builder.instance;
    // The position is stored exactly as given, with no range check, so zero or negative values
    // pass through unchanged.
    appInfo2.bitField0_ = 4 | appInfo2.bitField0_;
    appInfo2.position_ = position_;
    return builder;
  }
}
