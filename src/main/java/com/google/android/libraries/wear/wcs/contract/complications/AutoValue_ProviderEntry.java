/*
 * Immutable value holder for one complication provider, filled by
 * AutoValue_ProviderEntry$Builder.build. Besides plain getters, it defines value semantics:
 * equals, hashCode and toString cover all nine properties in the same order. providerName and
 * supportedTypes are dereferenced without null checks, because the builder refuses to build while
 * either is null. The remaining object properties may be null and are compared null-safely.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import com.google.common.collect.ImmutableList;

import android.graphics.drawable.Icon;
import android.os.Bundle;


final class AutoValue_ProviderEntry extends ProviderEntry {

  private final String packageName;
  private final String className;
  private final String providerName;
  private final String appName;
  private final Icon icon;
  private final String configAction;
  private final int type;
  private final ImmutableList<Integer> supportedTypes;
  private final Bundle extras;

  /**
   * Stores arguments without checks. Its only caller shown, the builder, has already ensured
   * providerName and supportedTypes are non-null.
   */
  AutoValue_ProviderEntry(
      String packageName,
      String className,
      String providerName,
      String appName,
      Icon icon,
      String configAction,
      int type,
      ImmutableList<Integer> supportedTypes,
      Bundle extras) {
    this.packageName = packageName;
    this.className = className;
    this.providerName = providerName;
    this.appName = appName;
    this.icon = icon;
    this.configAction = configAction;
    this.type = type;
    this.supportedTypes = supportedTypes;
    this.extras = extras;
  }

  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public String className() {
    return className;
  }

  @Override
  public String providerName() {
    return providerName;
  }

  @Override
  public String appName() {
    return appName;
  }

  @Override
  public Icon icon() {
    return icon;
  }

  @Override
  public String configAction() {
    return configAction;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public ImmutableList<Integer> supportedTypes() {
    return supportedTypes;
  }

  @Override
  public Bundle extras() {
    return extras;
  }

  @Override
  public String toString() {
    // Lists every property by name, in declaration order. Null properties appear as "null".
    return "ProviderEntry{"
        + "packageName=" + packageName + ", "
        + "className=" + className + ", "
        + "providerName=" + providerName + ", "
        + "appName=" + appName + ", "
        + "icon=" + icon + ", "
        + "configAction=" + configAction + ", "
        + "type=" + type + ", "
        + "supportedTypes=" + supportedTypes + ", "
        + "extras=" + extras
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProviderEntry, not just this class, and reads the other side only through its
    // accessors.
    if (o instanceof ProviderEntry) {
      ProviderEntry that = (ProviderEntry) o;
      // A nullable property matches only when both sides are null or equals holds. type is
      // compared with == because it is an int.
      return ((this.packageName == null) ? (that.packageName() == null) : this.packageName.equals(that.packageName()))
           && ((this.className == null) ? (that.className() == null) : this.className.equals(that.className()))
           && (this.providerName.equals(that.providerName()))
           && ((this.appName == null) ? (that.appName() == null) : this.appName.equals(that.appName()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.configAction == null) ? (that.configAction() == null) : this.configAction.equals(that.configAction()))
           && (this.type == that.type())
           && (this.supportedTypes.equals(that.supportedTypes()))
           && ((this.extras == null) ? (that.extras() == null) : this.extras.equals(that.extras()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each property multiplies the running value by 1000003 and XORs in that
    // property's hash, with 0 for null. After the first property, h$ is 1000003 XOR
    // packageName.hashCode(). Overflow simply wraps. The properties are the ones equals compares,
    // so equal entries hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (packageName == null) ? 0 : this.packageName.hashCode();
    h$ *= 1000003;
    h$ ^= (className == null) ? 0 : this.className.hashCode();
    h$ *= 1000003;
    h$ ^= this.providerName.hashCode();
    h$ *= 1000003;
    h$ ^= (appName == null) ? 0 : this.appName.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : this.icon.hashCode();
    h$ *= 1000003;
    h$ ^= (configAction == null) ? 0 : this.configAction.hashCode();
    h$ *= 1000003;
    h$ ^= this.type;
    h$ *= 1000003;
    h$ ^= this.supportedTypes.hashCode();
    h$ *= 1000003;
    h$ ^= (extras == null) ? 0 : this.extras.hashCode();
    return h$;
  }

}
