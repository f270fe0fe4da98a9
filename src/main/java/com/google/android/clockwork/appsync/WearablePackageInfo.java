/*
 * Holds a pair of package names, one for the companion side and one for the wearable, and carries
 * them across a Parcel. The pair is either parsed from an install channel URI or given directly.
 * Both factories return null on bad input instead of throwing. fromInstallChannel hands its result
 * to create, so an empty segment is rejected there too. The Parcel constructor and writeToParcel
 * use the same order: companion first, then wearable.
 */
package com.google.android.clockwork.appsync;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import unnamed.ParcelCreator;

public class WearablePackageInfo
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new ParcelCreator(2);
  public final String companionPackage;
  public final String wearablePackage;

  /**
   * Unlike create, this constructor does no check for empty names.
   */
  public WearablePackageInfo(Parcel parcel)
  {
    this.companionPackage = parcel.readString();
    this.wearablePackage = parcel.readString();
  }

  public static WearablePackageInfo fromInstallChannel(String installChannel)
  {
    List pathSegments = Uri.parse(installChannel).getPathSegments();
    if (pathSegments.size() < 2)
    {
      // The message is only built when debug logging is on for this tag.
      if (Log.isLoggable("PackageInfo", Log.DEBUG))
        Log.d("PackageInfo", "invalid install channel:" + installChannel);
      return null;
    }
    // The last two path segments hold the companion and the wearable package.
    return create((String)pathSegments.get(-2 + pathSegments.size()), (String)pathSegments.get(-1 + pathSegments.size()));
  }

  private WearablePackageInfo(String companionPackage, String wearablePackage)
  {
    this.companionPackage = companionPackage;
    this.wearablePackage = wearablePackage;
  }

  public static WearablePackageInfo create(String companionPackage, String wearablePackage)
  {
    if ((TextUtils.isEmpty(companionPackage)) || (TextUtils.isEmpty(wearablePackage)))
    {
      if (Log.isLoggable("PackageInfo", Log.DEBUG))
        Log.d("PackageInfo", "companionPackage and wearablePackage must not be empty");
      return null;
    }
    return new WearablePackageInfo(companionPackage, wearablePackage);
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.companionPackage);
    parcel.writeString(this.wearablePackage);
  }
}
