/*
 * Records the current watch face in a snapshot log. The caller's builder is cast to the snapshot
 * log builder. A WatchFaceLog message is built holding the short flattened component name and set
 * as the snapshot's watch face log. Before each protobuf instance is written directly, a builder
 * that was already built is copied first, so messages returned earlier by build() stay unchanged.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$Builder;
import com.google.common.logging.Cw$CwSnapshotLog$WatchFaceLog;
import com.google.common.logging.Cw$CwSnapshotLog$WatchFaceLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

/** {@link SnapshotAnnotator} that annotates the snapshot log with the current watch face. */
public final class WatchFaceSnapshotAnnotator implements SnapshotAnnotator {
  private static final String TAG = "WFSnapshotAnnotator";

  private final CurrentWatchFaceManager currentWatchFaceManager;

  /**
   * The manager is queried at each annotate call, so each snapshot reflects the watch face current
   * at that moment.
   */
  public WatchFaceSnapshotAnnotator(CurrentWatchFaceManager currentWatchFaceManager) {
    this.currentWatchFaceManager = currentWatchFaceManager;
  }

  @Override
  public void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder snapshotBuilder) {
    Cw$CwSnapshotLog$Builder builder = (Cw$CwSnapshotLog$Builder) snapshotBuilder;
    ComponentName componentName = currentWatchFaceManager.getCurrentWatchFaceComponent();
    LogUtil.logD(TAG, "Annotating. Current watch face: %s", componentName);

    GeneratedMessageLite.Builder watchFaceLogBuilder = new Cw$CwSnapshotLog$WatchFaceLog$Builder();
    String flattenedComponent = componentName.flattenToShortString();
    // A builder that has already been built copies its instance before the direct field writes
    // below, and is then marked unbuilt.
    if (watchFaceLogBuilder.isBuilt) {
      watchFaceLogBuilder.copyOnWriteInternal();
      watchFaceLogBuilder.isBuilt = false;
    }
    Cw$CwSnapshotLog$WatchFaceLog watchFaceLog =
        (Cw$CwSnapshotLog$WatchFaceLog) watchFaceLogBuilder.instance;
    // Sets the presence bit for the component field alongside its value.
    watchFaceLog.bitField0_ |= 1;
    watchFaceLog.watchFaceComponent_ = flattenedComponent;

    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Cw$CwSnapshotLog snapshotLog = (Cw$CwSnapshotLog) builder.instance;
    Cw$CwSnapshotLog$WatchFaceLog builtWatchFaceLog =
        (Cw$CwSnapshotLog$WatchFaceLog) watchFaceLogBuilder.build();
    snapshotLog.watchFaceLog_ = builtWatchFaceLog;
    // Marks the watch face log field as present in the snapshot.
    snapshotLog.bitField0_ |= 1;
  }
}
