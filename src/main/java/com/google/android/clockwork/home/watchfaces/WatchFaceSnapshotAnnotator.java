/*
 * Adds the current watch face to a snapshot log. When asked to annotate, it reads the current
 * component from CurrentWatchFaceManager. It stores that component's short flattened name in a new
 * WatchFaceLog message and attaches the message to the outer CwSnapshotLog builder that was passed
 * in.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$WatchFaceLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Preconditions;

public final class WatchFaceSnapshotAnnotator implements SnapshotAnnotator {
    private final CurrentWatchFaceManager currentWatchFaceManager;

    public WatchFaceSnapshotAnnotator(CurrentWatchFaceManager currentWatchFaceManager) {
        this.currentWatchFaceManager = (CurrentWatchFaceManager) Preconditions.checkNotNull(currentWatchFaceManager);
    }

    /**
     * Follows the protobuf lite builder protocol: copyOnWrite is called on each builder before its
     * instance is changed, so a message already built from that instance stays unchanged.
     */
    @Override // com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator
    public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder builder) {
        ComponentName currentWatchFaceComponent = this.currentWatchFaceManager.getCurrentWatchFaceComponent();
        if (Log.isLoggable("WFSnapshotAnnotator", Log.DEBUG)) {
            String valueOf = String.valueOf(currentWatchFaceComponent);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 32);
            sb.append("Annotating. Current watch face: ");
            sb.append(valueOf);
            Log.d("WFSnapshotAnnotator", sb.toString());
        }
        GeneratedMessageLite.Builder watchFaceLogBuilder = (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$WatchFaceLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        // For example, package com.example with class com.example.Face flattens to
        // com.example/.Face, with the class's package prefix shortened to a dot.
        String flattenToShortString = currentWatchFaceComponent.flattenToShortString();
        watchFaceLogBuilder.copyOnWrite();
        Cw$CwSnapshotLog$WatchFaceLog watchFaceLog = (Cw$CwSnapshotLog$WatchFaceLog) watchFaceLogBuilder.instance;
        if (flattenToShortString != null) {
            // Bit 1 of bitField0_ marks the component field as present alongside the stored
            // string.
            watchFaceLog.bitField0_ |= 1;
            watchFaceLog.watchFaceComponent_ = flattenToShortString;
            builder.copyOnWrite();
            Cw$CwSnapshotLog.access$121400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92NC5Q66Q26C5HMAJ3FCSI44TB9DHI6ASHR55B0____0((Cw$CwSnapshotLog) builder.instance, watchFaceLogBuilder);
            return;
        }
        // A null short name ends the call with NullPointerException, and nothing is attached to
        // the outer builder.
        throw new NullPointerException();
    }
}
