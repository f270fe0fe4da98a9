/*
 * Collects ProviderEntry property values one setter at a time and turns them into an immutable
 * AutoValue_ProviderEntry in build. Each setter stores its argument and returns the same builder,
 * so calls can be chained in any order. Three properties are required: providerName, type and
 * supportedTypes. A null providerName is rejected as soon as it is set. build either constructs
 * the entry or throws, naming every required property still missing.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import com.google.common.collect.ImmutableList;

import android.graphics.drawable.Icon;
import android.os.Bundle;

import java.util.List;


final class AutoValue_ProviderEntry$Builder extends ProviderEntry$Builder {
  private String packageName;
  private String className;
  private String providerName;
  private String appName;
  private Icon icon;
  private String configAction;
  private int type;
  private ImmutableList<Integer> supportedTypes;
  private Bundle extras;
  /**
   * Bit 0 records that setType was called, because an int field cannot be null and its default 0
   * could also be a real type.
   */
  private byte setFlags;

  public AutoValue_ProviderEntry$Builder() {
  }

  @Override
  public ProviderEntry$Builder setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  @Override
  public ProviderEntry$Builder setClassName(String className) {
    this.className = className;
    return this;
  }

  @Override
  public ProviderEntry$Builder setProviderName(String providerName) {
    if (providerName == null) {
      throw new NullPointerException("Null providerName");
    }
    this.providerName = providerName;
    return this;
  }

  @Override
  public ProviderEntry$Builder setAppName(String appName) {
    this.appName = appName;
    return this;
  }

  @Override
  public ProviderEntry$Builder setIcon(Icon icon) {
    this.icon = icon;
    return this;
  }

  @Override
  public ProviderEntry$Builder setConfigAction(String configAction) {
    this.configAction = configAction;
    return this;
  }

  @Override
  public ProviderEntry$Builder setType(int type) {
    this.type = type;
    setFlags |= 1;
    return this;
  }

  @Override
  public ProviderEntry$Builder setSupportedTypes(List<Integer> supportedTypes) {
    // ImmutableList.copyOf copies the caller's list, so later changes to that list do not reach
    // the entry. It throws NullPointerException for a null list or any null element.
    this.supportedTypes = ImmutableList.copyOf(supportedTypes);
    return this;
  }

  @Override
  public ProviderEntry$Builder setExtras(Bundle extras) {
    this.extras = extras;
    return this;
  }

  @Override
  public ProviderEntry build() {
    // Comparing with 1 works because bit 0 is the only bit ever set.
    if (setFlags == 1
        && providerName != null
        && supportedTypes != null) {
      return new AutoValue_ProviderEntry(
          this.packageName,
          this.className,
          this.providerName,
          this.appName,
          this.icon,
          this.configAction,
          this.type,
          this.supportedTypes,
          this.extras);
    }
    // Each missing property adds a space and its name. For example, a builder with only
    // providerName set fails with "Missing required properties: type supportedTypes".
    StringBuilder missing = new StringBuilder();
    if (providerName == null) {
      missing.append(" providerName");
    }
    if ((setFlags & 1) == 0) {
      missing.append(" type");
    }
    if (supportedTypes == null) {
      missing.append(" supportedTypes");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

}
