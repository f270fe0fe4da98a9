/*
 * Read-only description of one configured provider: id, type and component.
 */
package com.google.android.clockwork.home.dataproviders;

import android.content.ComponentName;

public interface ProviderConfig {
  int getId();

  int getType();

  ComponentName getProvider();
}
