package com.google.android.libraries.wear.wcs.contract.dataproviders;

import android.content.ComponentName;

/**
 * Identifies a provider by the hosting component, an integer id and a type.
 */
public interface ProviderConfig {

  /** For a known provider, return the app that is hosting it */
  ComponentName getProvider();

  /** Return the integer Id for this provider */
  int getId();

  /** Return the type of this provider */
  int getType();
}
