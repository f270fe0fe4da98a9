/*
 * Rebuilds a ProviderApp from a parcel by reading the package name, app name, icon and entry list
 * in the order ProviderApp.writeToParcel writes them. It then passes them to the four-argument
 * create.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import com.google.common.base.Preconditions;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


class ProviderApp$1 implements Parcelable.Creator {

  public ProviderApp$1() {
  }

  @Override
  public ProviderApp createFromParcel(Parcel in) {
    String appPackageName = in.readString();
    String appName = in.readString();
    Icon appIcon = (Icon) in.readParcelable(Icon.class.getClassLoader());
    // ProviderEntry's class loader is used to resolve the entries. checkNotNull throws
    // NullPointerException if the list was written as null.
    ArrayList providerEntries = in.readArrayList(ProviderEntry.class.getClassLoader());
    Preconditions.checkNotNull(providerEntries);
    return ProviderApp.create(appPackageName, appName, appIcon, providerEntries);
  }

  @Override
  public ProviderApp[] newArray(int size) {
    return new ProviderApp[size];
  }
}
