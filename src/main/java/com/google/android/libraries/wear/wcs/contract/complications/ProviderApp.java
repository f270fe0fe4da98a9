/*
 * Groups the complication providers that one app implements: the app's package name, display name,
 * icon and a list of ProviderEntry. Entries can be appended, counted and fetched by index. Apps
 * sort by display name. writeToParcel fixes the field order that ProviderApp$1 reads back.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class ProviderApp implements Comparable, Parcelable {

  public static final Parcelable.Creator CREATOR = new ProviderApp$1();

  public static ProviderApp create(String appPackageName, String appName, Icon appIcon) {
    // Starts with an empty, growable ArrayList, so addProviderEntry can append to it.
    return new AutoValue_ProviderApp(appPackageName, appName, appIcon, new ArrayList<>());
  }

  public static ProviderApp create(
      String appPackageName, String appName, Icon appIcon, List<ProviderEntry> providerEntries) {
    return new AutoValue_ProviderApp(appPackageName, appName, appIcon, providerEntries);
  }

  // Orders by app name; a missing name sorts first.
  public int compareTo(ProviderApp other) {
    // String.compareTo is case-sensitive. "Clock" sorts before "Weather", but "alarm" sorts after
    // "Weather".
    String name = appName();
    String otherName = other.appName();
    if (name == null && otherName == null) {
      return 0;
    }
    if (name == null) {
      return -1;
    }
    if (otherName == null) {
      return 1;
    }
    return name.compareTo(otherName);
  }

  @Override
  public int compareTo(Object o) {
    // Passing anything other than a ProviderApp throws ClassCastException.
    return compareTo((ProviderApp) o);
  }

  public void addProviderEntry(ProviderEntry entry) {
    // Appends to the list providerEntries returns, so that list must accept additions.
    providerEntries().add(entry);
  }

  // Provider app icon.
  public abstract Icon appIcon();

  // Provider app display name.
  public abstract String appName();

  public abstract String appPackageName();

  @Override
  public int describeContents() {
    return 0;
  }

  public int getProviderCount() {
    return providerEntries().size();
  }

  public ProviderEntry getProviderEntry(int index) {
    // Valid indexes run from 0 to getProviderCount() - 1.
    return providerEntries().get(index);
  }

  // List of complication providers implemented by this app.
  public abstract List<ProviderEntry> providerEntries();

  @Override
  public final String toString() {
    // Prints name and package, for example "Weather/" followed by the package name.
    return appName() + "/" + appPackageName();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(appPackageName());
    out.writeString(appName());
    out.writeParcelable(appIcon(), flags);
    // Each ProviderEntry is written through its own writeToParcel.
    out.writeList(providerEntries());
  }
}
