package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.LogUtil;

/** Static utility methods pertaining to {@link Bundle}. */
public final class BundleExtensions {

  private static final String TAG = "BundleExtensions";

  private static final String EXTRA_BUNDLE_INNER_PARCELABLE = "parcelable";

  /**
   * Safely reads a parcelable object from the given key in the given bundle. If something fails
   * during the read, null may be returned.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Parcelable> T getParcelableSafe(Bundle src, String key, Class<T> pClass) {
    Parcelable p = null;
    Bundle parcelableBundle = src.getBundle(key);
    if (parcelableBundle != null) {
      try {
        // The loader must be set before getParcelable unparcels the value, or the class lookup can
        // fail. Any RuntimeException is logged, and null is returned.
        ClassLoader loader = pClass.getClassLoader();
        Preconditions.checkNotNull(loader);
        parcelableBundle.setClassLoader(loader);
        p = parcelableBundle.getParcelable(EXTRA_BUNDLE_INNER_PARCELABLE);
      } catch (RuntimeException e) {
        LogUtil.warnWithThrowable(TAG, e, "Failed to read " + key);
      }
    }
    return (T) p;
  }

  /** Safely writes the parcelable to the given key in the bundle. */
  public static void putParcelableSafe(
      Bundle dest, String key, Parcelable parcelable) {
    // The value is stored under the inner key "parcelable", where getParcelableSafe looks for it.
    // A null value removes the key, so a later read returns null rather than an older value.
    if (parcelable != null) {
      // Wrap into a sub-bundle.
      Bundle parcelableBundle = new Bundle();
      parcelableBundle.putParcelable(EXTRA_BUNDLE_INNER_PARCELABLE, parcelable);
      dest.putBundle(key, parcelableBundle);
    } else {
      dest.remove(key);
    }
  }

  private BundleExtensions() {}
}
