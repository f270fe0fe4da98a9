package com.google.android.libraries.wear.wcs.contract.notification;

import androidx.annotation.Nullable;

/** Interface for something that has an attached {@link StreamItemIdAndRevision}. */
public interface HasStreamItemId {

  /** Retrieves the {@link StreamItemIdAndRevision} attached to the node the object describes. */
  @Nullable
  StreamItemIdAndRevision getId();
}
