/*
 * Hands each changed top-level stream item to the classifier so it can record names from the
 * item's data. Events that report no changes are ignored, and entries whose item is null are
 * skipped.
 */
package com.google.android.clockwork.home.stream.vip;

import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.Iterator;
import java.util.Map;

public final class VipStreamListener implements StreamListener {
  private final VipClassifier classifier;

  public VipStreamListener(VipClassifier classifier) {
    this.classifier = classifier;
  }

  public final void onStreamChange(StreamChangeEvent event) {
    if (event.hasChanges()) {
      // Only modified items are visited; the map's values are the top-level items.
      Iterator it = ((Map) event.modifiedTopLevelItems).values().iterator();
      while (it.hasNext()) {
        StreamItem streamItem = ((TopLevelStreamItem) it.next()).item;
        if (streamItem != null) {
          this.classifier.extractAndRecordName(streamItem.data);
        }
      }
    }
  }
}
