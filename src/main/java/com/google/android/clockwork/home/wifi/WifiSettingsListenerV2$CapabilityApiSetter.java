/*
 * Groups static helpers that need no instance: registering dumpables, listing call-capable phone
 * accounts with and without the companion-app package, finding the system package installer and
 * asking it to uninstall a package, converting Intents to and from DataMaps, reading notification
 * text and style, checking retail mode and cellular support, and converting between CharSequence
 * and HTML. The only shared state is packageInstallerName, a per-process cache filled by the first
 * successful installer lookup. Only two helpers call another: startUninstallService resolves the
 * installer first, and getCallCapableConnections filters the result of
 * getAllCallCapableConnections.
 */
package com.google.android.clockwork.home.wifi;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.gms.wearable.DataMap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.common.base.Preconditions;

@TargetApi(value=23)
public final class WifiSettingsListenerV2$CapabilityApiSetter {
  /**
   * Cache for getLocalPackageInstallerPkgName. It stays null until a lookup finds a system
   * installer, so a failed lookup is repeated on the next call; access is not synchronized.
   */
  private static String packageInstallerName;

  WifiSettingsListenerV2$CapabilityApiSetter() {}

  public static void addDumpable(String s, Dumpable dumpable) {
    // Only a WeakReference is stored, so the dumpable stays registered only while something else
    // keeps it reachable.
    BaseDispatchingWearableListenerService.dumpables.put(s, new WeakReference(dumpable));
  }

  public static List getAllCallCapableConnections(Context paramContext) {
    TelecomManager telecomManager = (TelecomManager)
      paramContext.getSystemService("telecom");
    try {
      // If Telecom refuses the call with SecurityException, the error is logged and an empty
      // immutable list is returned instead.
      List accountHandles = telecomManager.getCallCapablePhoneAccounts();
      return accountHandles;
    } catch (SecurityException localSecurityException) {
      Log.e("PhoneUtils", "could not get list of phone accounts", localSecurityException);
    }
    return Collections.emptyList();
  }

  public static String getLocalPackageInstallerPkgName(Context context) {
    if (packageInstallerName != null) {
      return packageInstallerName;
    }
    // The install intent for a dummy .apk URI only serves to find which activities handle package
    // installs; the file is never opened.
    Intent localIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
    localIntent.addCategory("android.intent.category.DEFAULT");
    localIntent.setDataAndType(Uri.fromFile(new File("foo.apk")),
      "application/vnd.android.package-archive");
    List paramPackageManager = context.getPackageManager().queryIntentActivities(localIntent, 0);
    String str = null;
    Iterator itr = paramPackageManager.iterator();
    while (itr.hasNext()) {
      ResolveInfo info = (ResolveInfo) itr.next();
      // Keeps only handlers from system apps (bit 0x1 of ApplicationInfo.flags, FLAG_SYSTEM). If
      // several match, an error is logged and the last one wins; for example, system installers A
      // then B give B.
      if ((0x1 & info.activityInfo.applicationInfo.flags) != 0) {
        if (str != null) {
          Log.e("WearablePkgInstaller", "There should only be one required installer");
        }
        str = info.activityInfo.packageName;
      }
    }
    // With no system installer, null is returned without caching, so the next call queries again.
    if (str == null) {
      Log.e("WearablePkgInstaller", "There should be one required installer");
      return null;
    }
    packageInstallerName = str;
    return str;
  }

  public static DataMap dataMapFromIntent(Intent intent)
  {
    // A null intent throws NullPointerException here, before any field is read.
    Preconditions.checkNotNull(intent);
    Uri uriData = intent.getData();
    String packageName = intent.getPackage();
    String type = intent.getType();
    Set<String> categories = intent.getCategories();
    Bundle extras = intent.getExtras();

    DataMap dataMap = new DataMap();
    // The action is put unconditionally; every other field is written only when the intent has it,
    // and intentFromDataMap treats a missing key as unset.
    dataMap.putString("action", intent.getAction());
    if (uriData != null) {
      dataMap.putString("uri_data", uriData.toString());
    }
    if (packageName != null) {
      dataMap.putString("package_name", packageName);
    }
    if (type != null) {
      dataMap.putString("mime_type", type);
    }
    if (categories != null) {
      dataMap.putStringArray("categories",
        (String[]) categories.toArray(new String[categories.size()]));
    }
    if (extras != null) {
      dataMap.putDataMap("extras", DataMap.fromBundle(extras));
    }
    return dataMap;
  }
  /**
   * Rebuilds an Intent from the keys written by dataMapFromIntent; absent keys leave the matching
   * Intent field at its default.
   */
  public static Intent intentFromDataMap(DataMap dataMap)
  {
    Intent intent = new Intent();
    String action = dataMap.getString("action");
    String uriData = dataMap.getString("uri_data");
    String packageName = dataMap.getString("package_name");
    String mimeType = dataMap.getString("mime_type");
    String[] categories = dataMap.getStringArray("categories");
    DataMap extrasDataMap = dataMap.getDataMap("extras");

    if (action != null) {
      intent.setAction(action);
    }
    if (uriData != null) {
      // Intent.setData and setType each clear the other, so URI and type are set together here,
      // and the type alone is set only when there is no URI.
      intent.setDataAndType(Uri.parse(uriData), mimeType);
    }
    if (packageName != null) {
      intent.setPackage(packageName);
    }
    if (mimeType != null && uriData == null) {
      intent.setType(mimeType);
    }
    if (categories != null) {
      for (String categoy : categories) {
        intent.addCategory(categoy);
      }
    }
    if (extrasDataMap != null) {
      intent.putExtras(extrasDataMap.toBundle());
    }
    return intent;
  }
  public static boolean isInRetailMode(SettingsContentResolver paramSettingsContentResolver)
  {
    // Retail mode is reported only when the strict query returns exactly 1.
    return 1 == paramSettingsContentResolver.queryIsValueEqualsForKeyStrict(SettingsContract.RETAIL_MODE_URI, "retail_mode");
  }
  public static CharSequence getNotificationContentTextPreferBig(Notification notification)
  {
    // Prefers the expanded big-text extra, falls back to the regular text, and returns null when
    // neither is set.
    CharSequence bigText = notification.extras.getCharSequence("android.bigText");
    if (bigText == null) {
      bigText = notification.extras.getCharSequence("android.text");
    }
    return bigText;
  }
  public static String getLocalAppName(Context context, String packageName)
  {
    PackageManager packageManger = context.getPackageManager();
    // Defaults to the package name, which is returned unchanged when the package is unknown or has
    // no label.
    String appName = packageName;
    try {
      ApplicationInfo appInfo = packageManger.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      CharSequence sequence = packageManger.getApplicationLabel(appInfo);
      if (sequence != null) {
        appName = sequence.toString();
      }
    }
    catch (PackageManager.NameNotFoundException e)
    {
      String name_error = "Couldn't find app name for ";
      // String.valueOf(null) is "null", so only an empty package name takes the else branch and
      // logs the bare prefix.
      if (String.valueOf(packageName).length() != 0 ) {
        name_error = name_error.concat(String.valueOf(packageName));
      } else {
        name_error = new String(name_error);
      }
      Log.e("NotificationUtils", name_error, e);
    }
    return appName;
  }

  public static boolean isMediaStyle(Notification notification)
  {
    Bundle extras = notification.extras;
    // Media style is recognised by the template class name stored in extras; a null extras Bundle
    // gives false.
    return (extras != null) && ("android.app.Notification$MediaStyle".equals(extras.getString("android.template")));
  }
  public static List<PhoneAccountHandle> getCallCapableConnections(Context paramContext) {
    List<PhoneAccountHandle> iterator_accounts;
    try {
      List<PhoneAccountHandle> phoneAccounts = getAllCallCapableConnections(paramContext);
      // Accounts whose component belongs to an excluded package are dropped. For example, accounts
      // from that package and from a dialer leave only the dialer's account.
      List<String> excluded_packages = new ArrayList();
      excluded_packages.add("com.google.android.wearable.app");
      Iterator localIterator = phoneAccounts.iterator();
      iterator_accounts = new ArrayList();
      PhoneAccountHandle localPhoneAccountHandle;
      while (localIterator.hasNext()) {
        localPhoneAccountHandle = (PhoneAccountHandle) localIterator.next();
        if (!excluded_packages.contains(localPhoneAccountHandle.getComponentName().getPackageName())) {
          iterator_accounts.add(localPhoneAccountHandle);
        }
      }
    } catch (SecurityException localSecurityException) {
      Log.e("PhoneUtils", "could not get list of phone accounts", localSecurityException);
      iterator_accounts =  Collections.emptyList();
    }
    return iterator_accounts;
  }
  public static void startUninstallService(Context context, String paramString)
  {
    // A null package name is ignored without logging.
    if (paramString == null) {
      return;
    }
    String packageInstallerName = getLocalPackageInstallerPkgName(context);
    if (packageInstallerName == null) {
      Log.e("WearablePkgInstaller", "startUninstallService(): Could not find PackageInstaller");
      return;
    }
    String packageInstaller_error = "Sending uninstall intent to PackageInstaller ";
    String packageName_error = " for ";
    // The intent names the installer's Wear service class explicitly and is started as a
    // foreground service.
    Intent uninstallIntent = new Intent("android.intent.action.UNINSTALL_PACKAGE").setClassName(packageInstallerName, "com.android.packageinstaller.wear.WearPackageInstallerService");
    String packageName_parsing = "package://";
    if (String.valueOf(paramString).length() != 0) {
      packageName_parsing = packageName_parsing.concat(String.valueOf(paramString));
    } else {
      packageName_parsing = new String(packageName_parsing);
    }
    uninstallIntent.setData(Uri.parse(packageName_parsing));
    if (String.valueOf(uninstallIntent).length() != 0) {
      packageInstaller_error = packageInstaller_error.concat(String.valueOf(uninstallIntent));
    } else {
      packageInstaller_error = new String(packageInstaller_error);
    }
    if (String.valueOf(paramString).length() != 0) {
      packageName_error = packageName_error.concat(String.valueOf(paramString));
    } else {
      packageName_error = new String(packageName_error);
    }
    Log.i("WearablePkgInstaller", packageInstaller_error + packageName_error);
    ContextCompat.startForegroundService(context, uninstallIntent);
  }
  public static boolean isCurrentDeviceCellCapable(Context paramContext) {
    // The device counts as cell capable when the phone type is not 0
    // (TelephonyManager.PHONE_TYPE_NONE).
    return ((TelephonyManager)
      paramContext.getSystemService(TelephonyManager.class)).getPhoneType() != 0;
  }
  public static String charSequenceToHtml(CharSequence paramCharSequence)
  {
    // A SpannableString keeps its styling through Html.toHtml; if that throws
    // NullPointerException, the error is logged and the method falls through to return null.
    if ((paramCharSequence instanceof SpannableString)) {
      try
      {
        String str1 = Html.toHtml((SpannableString)paramCharSequence);
        return str1;
      }
      catch (NullPointerException localNullPointerException)
      {
        Log.e("CharSequenceUtil", localNullPointerException.getMessage(), localNullPointerException);
      }
    } else if ((paramCharSequence instanceof String)) {
      // Splits on LF or CRLF and joins the escaped lines with <br>, e.g. "a<b\nc" becomes
      // "a&lt;b<br>c". split drops trailing empty lines, so a string of only line breaks gives an
      // empty array.
      String[] arrayOfString = ((String)paramCharSequence).split("\\r?\\n");
      if (arrayOfString.length == 0)
        return "";
      StringBuilder sb = new StringBuilder();
      // Every line except the last gets a trailing <br>, so the result never ends with a break.
      for (int i = 0; i < -1 + arrayOfString.length; i++) {
        sb.append(Html.escapeHtml(arrayOfString[i]));
        sb.append("<br>");
      }
      sb.append(Html.escapeHtml(arrayOfString[(-1 + arrayOfString.length)]));
      return sb.toString();
    }
    // Null input and any other CharSequence type, such as a SpannedString or StringBuilder, give
    // null.
    return null;
  }
  public static CharSequence htmlToCharSequence(String paramString)
  {
    if (paramString == null)
      return null;
    // Trailing whitespace left by the conversion is trimmed. For example, if fromHtml yields
    // "hi\n\n", i drops from 4 to 2 and subSequence(0, 2) gives "hi".
    CharSequence localCharSequence = Html.fromHtml(paramString);
    if (TextUtils.isEmpty(localCharSequence)) {
      return localCharSequence;
    }
    int i = localCharSequence.length();
    while ((i > 0) && (Character.isWhitespace(localCharSequence.charAt(i - 1))))
      i--;
    if (i < localCharSequence.length())
      localCharSequence = localCharSequence.subSequence(0, i);
    return localCharSequence;
  }
  public static CharSequence stripColorSpans(CharSequence paramCharSequence) {
    // Only Spanned input can carry spans. Spans are removed from a copy, so the caller's text is
    // left as is, and any other input is returned unchanged.
    if ((paramCharSequence instanceof Spanned))
    {
      SpannableStringBuilder newPaint = new SpannableStringBuilder(paramCharSequence);
      ForegroundColorSpan[] textSpans = (ForegroundColorSpan[])newPaint.getSpans(0, newPaint.length(), ForegroundColorSpan.class);

      for (ForegroundColorSpan textSpan : textSpans) {
        newPaint.removeSpan(textSpan);
      }

      // Once both passes have run, no foreground or background color span remains; other spans,
      // such as bold or links, are kept.
      BackgroundColorSpan[] bg_tspans = (BackgroundColorSpan[])newPaint.getSpans(0, newPaint.length(), BackgroundColorSpan.class);

      for (BackgroundColorSpan bg_span : bg_tspans) {
        newPaint.removeSpan(bg_span);
      }

      return newPaint;
    }
    return  paramCharSequence;
  }
}
