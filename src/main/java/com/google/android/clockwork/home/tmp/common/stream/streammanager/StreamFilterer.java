/*
 * Declares a dumpable stream filter that maps an item's filtering data to a filter reason and
 * accepts a listener for filter changes.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

/** Class that dictates filtering settings for the stream */
public interface StreamFilterer extends Dumpable {

  FilterReason getFilteredStatus(FilteringData filteringData);

  void setChangedListener(StreamFilterer$ChangedListener listener);
}
