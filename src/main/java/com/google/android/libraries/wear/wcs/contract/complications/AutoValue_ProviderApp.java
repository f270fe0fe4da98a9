/*
 * Immutable value for an app that provides complications: package name, display name, icon and a
 * list of provider entries. Only the list is required; the other three fields may be null. equals
 * and hashCode treat a null field as matching only null. Equality is by value against any
 * ProviderApp.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.graphics.drawable.Icon;

import java.util.List;

final class AutoValue_ProviderApp extends ProviderApp {

  private final String appPackageName;

  private final String appName;

  private final Icon appIcon;

  /**
   * Holds the very reference passed in, with no copy made. Later changes to that list show through
   * providerEntries, equals and hashCode.
   */
  private final List providerEntries;

  public AutoValue_ProviderApp(
      String appPackageName,
      String appName,
      Icon appIcon,
      List providerEntries) {
    this.appPackageName = appPackageName;
    this.appName = appName;
    this.appIcon = appIcon;
    // The list is the only field that must be non-null, so a null list fails at construction. This
    // is what lets equals and hashCode call the list's methods directly.
    if (providerEntries == null) {
      throw new NullPointerException("Null providerEntries");
    }
    this.providerEntries = providerEntries;
  }

  @Override
  public Icon appIcon() {
    return this.appIcon;
  }

  @Override
  public String appName() {
    return this.appName;
  }

  @Override
  public String appPackageName() {
    return this.appPackageName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProviderApp) {
      ProviderApp that = (ProviderApp) o;
      // The three optional fields are compared null-safely. The list is compared with List.equals,
      // so both its elements and their order must match.
      return ((this.appPackageName == null) ? (that.appPackageName() == null) : this.appPackageName.equals(that.appPackageName()))
           && ((this.appName == null) ? (that.appName() == null) : this.appName.equals(that.appName()))
           && ((this.appIcon == null) ? (that.appIcon() == null) : this.appIcon.equals(that.appIcon()))
           && (this.providerEntries.equals(that.providerEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each null optional field adds 0 to the hash, consistent with equals treating two nulls as
    // equal.
    h$ ^= (appPackageName == null) ? 0 : this.appPackageName.hashCode();
    h$ *= 1000003;
    h$ ^= (appName == null) ? 0 : this.appName.hashCode();
    h$ *= 1000003;
    h$ ^= (appIcon == null) ? 0 : this.appIcon.hashCode();
    h$ *= 1000003;
    h$ ^= this.providerEntries.hashCode();
    return h$;
  }

  @Override
  public List providerEntries() {
    return this.providerEntries;
  }
}
