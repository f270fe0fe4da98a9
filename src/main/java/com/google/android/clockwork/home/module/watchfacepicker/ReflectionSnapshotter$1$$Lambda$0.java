/*
 * Flag listener that recomputes the snapshotter's isEnabled from the feature flag and the
 * experiment flag on every flag change, so the public field follows flag updates made after
 * construction.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;

final class ReflectionSnapshotter$1$$Lambda$0 implements PhenotypeFlagListener {
    private final ReflectionSnapshotter snapshotter;

    ReflectionSnapshotter$1$$Lambda$0(ReflectionSnapshotter snapshotter) {
        this.snapshotter = snapshotter;
    }

    @Override
    public final void onPhenotypeFlagsChanged() {
        ReflectionSnapshotter snapshotter = this.snapshotter;
        snapshotter.isEnabled = snapshotter.isExperimentEnabled();
    }
}
