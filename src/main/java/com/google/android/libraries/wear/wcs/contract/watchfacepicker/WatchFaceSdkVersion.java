package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One of {@code WEARABLE_SUPPORT} or {@code ANDROIDX} */
@Retention(RetentionPolicy.SOURCE)
public @interface WatchFaceSdkVersion {
  /* Watch face is based on the wearable-support library */
  int WEARABLE_SUPPORT = 0;

  /* Watch face is based on the androidx wear:watchface library */
  int ANDROIDX = 1;
}
