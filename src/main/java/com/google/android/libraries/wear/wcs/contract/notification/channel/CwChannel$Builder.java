/*
 * Abstract chained-setter contract for CwChannel. The implementation comes from the generated
 * builder that CwChannel.newBuilder returns. CwChannel's parcel reader calls these setters from
 * the first property to the last.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

import android.net.Uri;
import android.os.Bundle;

/** Builder for {@link CwChannel}. */
public abstract class CwChannel$Builder {
  public abstract CwChannel$Builder setId(CwChannelId id);

  public abstract CwChannel$Builder setDefaultChannel(boolean defaultChannel);

  public abstract CwChannel$Builder setName(CharSequence name);

  public abstract CwChannel$Builder setImportance(int importance);

  public abstract CwChannel$Builder setCanBypassDnd(boolean canBypassDnd);

  public abstract CwChannel$Builder setHasSound(boolean hasSound);

  /**
   * The parcel reader passes whatever readParcelable returns, which is null when a null sound was
   * written.
   */
  public abstract CwChannel$Builder setSound(Uri sound);

  public abstract CwChannel$Builder setShouldShowLights(boolean shouldShowLights);

  public abstract CwChannel$Builder setLightColor(int lightColor);

  public abstract CwChannel$Builder setShouldVibrate(boolean shouldVibrate);

  /**
   * A single -1 entry, as in CwChannels.DEFAULT_VIBRATION_PATTERN, marks the system default
   * pattern rather than real timings. The parcel reader passes null when a null array was written.
   */
  public abstract CwChannel$Builder setVibrationPattern(long[] vibrationPattern);

  public abstract CwChannel$Builder setLockscreenVisibility(int lockscreenVisibility);

  public abstract CwChannel$Builder setCanShowBadge(boolean canShowBadge);

  public abstract CwChannel$Builder setGroup(String group);

  public abstract CwChannel$Builder setDeleted(boolean deleted);

  /**
   * The parcel reader loads the bundle with CwChannel's class loader.
   */
  public abstract CwChannel$Builder setExtras(Bundle extras);

  public abstract CwChannel build();
}
