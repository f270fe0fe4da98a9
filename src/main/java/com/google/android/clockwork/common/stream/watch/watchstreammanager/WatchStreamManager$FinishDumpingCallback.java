package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;

import java.util.concurrent.CountDownLatch;

/** Holds the filterer to dump after the stream state and the latch to release afterwards. */
public final class WatchStreamManager$FinishDumpingCallback {
        public final StreamFilterer filterer;
        /**
         * Controls only the filterer dump; the stream dump's detail comes from the dumper's own
         * flag.
         */
        public final boolean verbose;
        /**
         * Counted down once, at the very end of dumpState, so a waiting thread reads complete
         * output.
         */
        public final CountDownLatch latch;

        public WatchStreamManager$FinishDumpingCallback(
                StreamFilterer filterer, boolean verbose, CountDownLatch latch) {
            this.filterer = filterer;
            this.verbose = verbose;
            this.latch = latch;
        }
    }
