/*
 * Service whose only shown behaviour is supplying a MultiTargetHolder built on itself as its
 * ambient controller. It also exposes JOB_ID 0 and a ComponentProvider field.
 */
package com.google.android.clockwork.wcs.logging.snapshot;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.AmbientBaseService;
import unnamed.ComponentProvider;

public class SnapshotLoggingJobService extends AmbientBaseService {
    public static final int JOB_ID;

    public ComponentProvider snapshotLogger;

    static {
        JOB_ID = 0;
    }

    @Override
    protected final MultiTargetHolder createAmbientController() {
        return new MultiTargetHolder(this);
    }
}
