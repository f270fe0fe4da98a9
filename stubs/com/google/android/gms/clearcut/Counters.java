// Stand-in for the Play services clearcut counters: named counters and long histograms, counted
// per dimensions, and sent as one log event per dimensions when logged (see ClearcutLogger:
// events are kept on the device).
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Counters {
    /** Maps a value to the bucket it is counted in. */
    public interface Alias {
        long alias(long value);
    }

    /** Counts each value in its own bucket. */
    public static final Alias IDENTITY = value -> value;

    /** Dimensions argument meaning "the dimensions set by setDimensionsInstance". */
    public static final byte[] USE_STICKY_DIMS = new byte[0];

    /** Buckets values by rounding down to a multiple of the width. */
    public static class BucketAlias implements Alias {
        private final long width;

        public BucketAlias(long width) {
            this.width = width;
        }

        @Override
        public long alias(long value) {
            return (value / width) * width;
        }
    }

    /** Like BucketAlias, with values at or above the top folded into the top bucket. */
    public static class ClippedBucketAlias implements Alias {
        private final long top;

        public ClippedBucketAlias(long top) {
            this.top = top;
        }

        @Override
        public long alias(long value) {
            return Math.min(value, top);
        }
    }

    /** A counter: bucket 0 of its histogram. */
    public static class Counter extends LongHistogram {
        public Counter(Counters counters, String name) {
            super(counters, name, IDENTITY);
        }

        public void increment() {
            incrementBase(0L, 1L);
        }
    }

    /** Counts per bucket and per dimensions. */
    public static class LongHistogram {
        private final Counters counters;
        public final String name;
        public final Alias alias;
        private final Map<String, TreeMap<Long, Long>> byDimensions = new LinkedHashMap<>();
        private long samples;

        LongHistogram(Counters counters, String name, Alias alias) {
            this.counters = counters;
            this.name = name;
            this.alias = alias;
        }

        public String getQualifiedName() {
            return name;
        }

        public void incrementBase(long bucket, long delta) {
            incrementBase(bucket, delta, USE_STICKY_DIMS);
        }

        public void incrementBase(long bucket, long delta, byte[] dimensions) {
            byte[] dims = dimensions == USE_STICKY_DIMS ? counters.stickyDimensions : dimensions;
            String key = dims == null ? "" : Arrays.toString(dims);
            boolean full;
            synchronized (counters) {
                byDimensions.computeIfAbsent(key, k -> new TreeMap<>()).merge(bucket, delta, Long::sum);
                samples += delta;
                full = counters.autoLogAsync && samples >= counters.maxSamplesPerCounter;
            }
            // With auto-logging on, a counter that reaches the sample threshold sends all counters.
            if (full) {
                counters.logAllAsync();
            }
        }

        /** Counts one sample of the given value. */
        public void increment(long value) {
            incrementBy(value, 1);
        }

        public void incrementBy(long value, long delta) {
            incrementBase(alias.alias(value), delta);
        }
    }

    private final ClearcutLogger logger;
    private final String logSource;
    private final int maxSamplesPerCounter;
    /** The counters by name; callers that look them up themselves hold lock. */
    public final Map<String, LongHistogram> counters = new LinkedHashMap<>();
    /** Guards the counters and the sticky dimensions for callers that stage dimensions first. */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** Set once the owner has finished setting the counters up. */
    public boolean initialized;
    private byte[] stickyDimensions;
    private boolean autoLogAsync;

    public Counters(ClearcutLogger logger, String logSource, int maxSamplesPerCounter) {
        this.logger = logger;
        this.logSource = logSource;
        this.maxSamplesPerCounter = maxSamplesPerCounter;
    }

    public synchronized Counter getCounter(String name) {
        LongHistogram existing = counters.get(name);
        if (existing instanceof Counter) {
            return (Counter) existing;
        }
        Counter counter = new Counter(this, name);
        counters.put(name, counter);
        return counter;
    }

    public synchronized LongHistogram getLongHistogram(String name, Alias alias) {
        LongHistogram existing = counters.get(name);
        if (existing != null) {
            return existing;
        }
        LongHistogram histogram = new LongHistogram(this, name, alias);
        counters.put(name, histogram);
        return histogram;
    }

    public synchronized void setDimensionsInstance(byte[] dimensions) {
        this.stickyDimensions = dimensions;
    }

    /** Logs all counters by itself whenever one of them reaches the sample threshold. */
    public synchronized void setAutoLogAsync() {
        autoLogAsync = true;
    }

    /** Logs every counter's counts and starts counting afresh. */
    public void logAllAsync() {
        logAll();
    }

    /** Logs every counter's counts and starts counting afresh; the result is the send's. */
    public PendingResult<Status> logAll() {
        StringBuilder text;
        synchronized (this) {
            text = new StringBuilder();
            for (LongHistogram histogram : counters.values()) {
                for (Map.Entry<String, TreeMap<Long, Long>> entry : histogram.byDimensions.entrySet()) {
                    text.append(histogram.name).append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
                }
                histogram.byDimensions.clear();
                histogram.samples = 0;
            }
        }
        if (text.length() > 0) {
            return logger.newEvent(text.toString().getBytes(StandardCharsets.UTF_8)).setLogSourceName(logSource).logAsync();
        }
        return CompletedPendingResult.of(Status.RESULT_SUCCESS);
    }
}
