/*
 * Declares chainable setters for the seven ComplicationConfig properties. Each setter returns the
 * builder, and build produces the resulting ComplicationConfig.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.content.ComponentName;

public abstract class ComplicationConfig$Builder {

  /**
   * ComplicationConfig.toBuilder returns this type, so a changed copy is made by calling setters
   * and then build.
   */
  public abstract ComplicationConfig build();

  public abstract ComplicationConfig$Builder setConfigActionPending(boolean configActionPending);

  public abstract ComplicationConfig$Builder setEnabled(boolean enabled);

  public abstract ComplicationConfig$Builder setId(int id);

  public abstract ComplicationConfig$Builder setProvider(ComponentName providerComponentName);

  public abstract ComplicationConfig$Builder setType(int type);

  public abstract ComplicationConfig$Builder setWatchFaceComponent(
      ComponentName watchFaceComponentName);

  public abstract ComplicationConfig$Builder setWatchFaceSlotId(int watchFaceSlotId);
}
