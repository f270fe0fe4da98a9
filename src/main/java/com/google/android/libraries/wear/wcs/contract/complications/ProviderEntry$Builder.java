package com.google.android.libraries.wear.wcs.contract.complications;

import android.graphics.drawable.Icon;
import android.os.Bundle;

import java.util.List;

/**
 * build() requires providerName, type and supportedTypes. newBuilder() presets supportedTypes, so
 * callers must still set providerName and type.
 */
public abstract class ProviderEntry$Builder {

  public abstract ProviderEntry build();

  // Complication provider app display name.
  public abstract ProviderEntry$Builder setAppName(String appName);

  // Complication provider service class name or null.
  public abstract ProviderEntry$Builder setClassName(String className);

  // An optional configuration action.
  public abstract ProviderEntry$Builder setConfigAction(String configAction);

  /**
   * Optional. It may stay null.
   */
  public abstract ProviderEntry$Builder setExtras(Bundle extras);

  // Complication provider icon.
  public abstract ProviderEntry$Builder setIcon(Icon icon);

  /**
   * Optional. It may stay null.
   */
  public abstract ProviderEntry$Builder setPackageName(String packageName);

  // Complication provider service display name.
  public abstract ProviderEntry$Builder setProviderName(String providerName);

  public abstract ProviderEntry$Builder setSupportedTypes(List<Integer> supportedTypes);

  // Complication provider service default type.
  public abstract ProviderEntry$Builder setType(int type);
}
