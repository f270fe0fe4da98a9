package com.google.android.clockwork.wcs.jobs;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * The job id ranges of the core services' schedulers; each generator hands out ids from its own
 * range of 1000.
 */
public final class JobIds {
    /** Ids 1000 to 1999, for the complication data requests. */
    public static final LazyContextSupplier<JobIdGenerator> COMPLICATION_REQUESTER_ID_GENERATOR =
            new LazyContextSupplier<>(context -> new JobIdGenerator(1000),
                    "ComplicationRequesterJobIdGenerator");

    /** Ids 2000 to 2999, for the tile data requests. */
    public static final LazyContextSupplier<JobIdGenerator> TILES_REQUESTER_ID_GENERATOR =
            new LazyContextSupplier<>(context -> new JobIdGenerator(2000),
                    "TilesRequesterJobIdGenerator");

    private JobIds() {}
}
