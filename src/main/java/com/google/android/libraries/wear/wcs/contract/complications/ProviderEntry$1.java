/*
 * Rebuilds a ProviderEntry from a parcel, reading its nine properties in the order
 * ProviderEntry.writeToParcel writes them. It then passes them through
 * AutoValue_ProviderEntry$Builder, so build applies the same required-property checks as other
 * construction.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


class ProviderEntry$1 implements Parcelable.Creator {

  public ProviderEntry$1() {
  }

  @Override
  public ProviderEntry createFromParcel(Parcel in) {
    // Read order: package, class, provider name, app name, icon, config action, type, supported
    // types, extras.
    String packageName = in.readString();
    String className = in.readString();
    String providerName = in.readString();
    String appName = in.readString();
    Icon icon = (Icon) in.readParcelable(Icon.class.getClassLoader());
    String configAction = in.readString();
    int type = in.readInt();
    ArrayList<Integer> supportedTypes = new ArrayList<>();
    // Fills the list from the parcel. An empty written list leaves it empty, never null.
    in.readList(supportedTypes, Integer.class.getClassLoader());
    Bundle extras = in.readBundle();
    AutoValue_ProviderEntry$Builder builder = new AutoValue_ProviderEntry$Builder();
    builder.setPackageName(packageName);
    builder.setClassName(className);
    // Fails with NullPointerException when the parcel held a null provider name.
    Preconditions.checkNotNull(providerName);
    builder.setProviderName(providerName);
    builder.setAppName(appName);
    builder.setIcon(icon);
    builder.setConfigAction(configAction);
    builder.setType(type);
    builder.setSupportedTypes(ImmutableList.copyOf(supportedTypes));
    builder.setExtras(extras);
    // type and supportedTypes are always set here, and providerName was checked above, so build
    // constructs the entry.
    return builder.build();
  }

  @Override
  public ProviderEntry[] newArray(int size) {
    return new ProviderEntry[size];
  }
}
