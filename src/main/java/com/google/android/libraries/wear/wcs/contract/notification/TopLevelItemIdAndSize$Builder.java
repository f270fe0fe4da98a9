/*
 * Declares the chainable setters for a TopLevelItemIdAndSize. A concrete subclass supplies them,
 * and TopLevelItemIdAndSize.newBuilder presets the size to -1.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

/** Builder for {@link TopLevelItemIdAndSize}. */
public abstract class TopLevelItemIdAndSize$Builder {

  public abstract TopLevelItemIdAndSize$Builder setItemIdAndRevision(StreamItemIdAndRevision itemIdAndRevision);

  public abstract TopLevelItemIdAndSize$Builder setItemSize(int itemSize);

  public abstract TopLevelItemIdAndSize build();
}
