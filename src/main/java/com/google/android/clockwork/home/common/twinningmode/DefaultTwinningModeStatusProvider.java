/*
 * Reports whether text-message twinning is on by reading a global system setting through a
 * ContentResolver taken from the Context at construction. INSTANCE lets callers share one provider
 * that is created lazily from a Context.
 */
package com.google.android.clockwork.home.common.twinningmode;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

public final class DefaultTwinningModeStatusProvider implements TwinningModeStatusProvider {

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          DefaultTwinningModeStatusProvider::new, DefaultTwinningModeStatusProvider.class
              .getSimpleName());
  private final ContentResolver resolver;

  DefaultTwinningModeStatusProvider(Context context) {
    this.resolver = context.getContentResolver();
  }

  @Override
  public final boolean isTwinningMode() {
    // The setting is read as an int with default 0, so a missing setting reads as off, and only
    // the exact value 1 counts as on.
    return Settings.Global.getInt(resolver, "text_message_twinning_state", 0) == 1;
  }
}
