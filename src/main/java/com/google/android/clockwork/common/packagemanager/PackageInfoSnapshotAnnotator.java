/*
 * A SnapshotAnnotator built from a PackageManager and CommonFeatureFlags; its annotate method
 * consults the flag that governs package info in snapshot logs when handed a message builder.
 */
package com.google.android.clockwork.common.packagemanager;

import android.content.pm.PackageManager;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;

public final class PackageInfoSnapshotAnnotator implements SnapshotAnnotator {
    private final PackageManager packageManager;
    private final CommonFeatureFlags featureFlags;

    /**
     * Both arguments are null-checked up front, so a wiring error fails at construction rather
     * than when a snapshot is annotated.
     */
    public PackageInfoSnapshotAnnotator(PackageManager manager, CommonFeatureFlags flags) {
        packageManager = (PackageManager) Preconditions.checkNotNull(manager);
        featureFlags = (CommonFeatureFlags) Preconditions.checkNotNull(flags);
    }

    @Override
    public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder builder) {
        featureFlags.isPackageInfoInSnapshotLogEnabled();
    }
}
