package com.google.android.clockwork.home.jobs;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * The job id ranges of the process's schedulers. The fixed job ids of single jobs stay below 1000;
 * each generator hands out ids from its own range of 1000.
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
