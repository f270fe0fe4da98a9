package com.google.android.libraries.wear.wcs.contract.complications;

import com.google.common.collect.ImmutableList;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class ProviderEntry implements Comparable, Parcelable {

  public static final Parcelable.Creator CREATOR = new ProviderEntry$1();

  // Returns a builder whose supported types start out empty.
  public static ProviderEntry$Builder newBuilder() {
    AutoValue_ProviderEntry$Builder builder = new AutoValue_ProviderEntry$Builder();
    // Presets supportedTypes so build() does not fail on it when the caller never sets it.
    builder.setSupportedTypes(ImmutableList.of());
    return builder;
  }

  // Orders by provider name; a missing name sorts first.
  public int compareTo(ProviderEntry other) {
    // Builder-made entries always have a providerName, so these null branches only apply to other
    // subclasses.
    if (providerName() == null && other.providerName() == null) {
      return 0;
    }
    if (providerName() == null) {
      return -1;
    }
    if (other.providerName() == null) {
      return 1;
    }
    return providerName().compareTo(other.providerName());
  }

  @Override
  public int compareTo(Object o) {
    // Bridge for the raw Comparable. A non-ProviderEntry argument throws ClassCastException.
    return compareTo((ProviderEntry) o);
  }

  // Complication provider app display name.
  public abstract String appName();

  // Complication provider service class name.
  public abstract String className();

  // An optional configuration action.
  public abstract String configAction();

  @Override
  public int describeContents() {
    return 0;
  }

  public abstract Bundle extras();

  // Complication provider icon.
  public abstract Icon icon();

  public abstract String packageName();

  // Complication provider service display name.
  public abstract String providerName();

  public abstract ImmutableList<Integer> supportedTypes();

  // Complication provider service default type.
  public abstract int type();

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Write order must match the reads in ProviderEntry$1 exactly. Nullable strings and a null
    // extras Bundle are written as null markers.
    out.writeString(packageName());
    out.writeString(className());
    out.writeString(providerName());
    out.writeString(appName());
    out.writeParcelable(icon(), flags);
    out.writeString(configAction());
    out.writeInt(type());
    out.writeList(supportedTypes());
    out.writeBundle(extras());
  }
}
