package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.common.base.Optional;
import android.content.Context;
import android.os.Build;
import android.os.health.HealthStats;
import android.os.health.TimerStat;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.common.primitives.Floats;
import com.google.common.primitives.Longs;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Members of ProtoBundleConverter that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ProtoBundleConverterOrphans {

    /**
     * The check runs on the freshly constructed config, before args.configure can change
     * maxThreads.
     */
    public static ThreadPoolConfig createThreadPool(Optional args) {

        ThreadPoolConfig tpe;

        tpe = new ThreadPoolConfig(null);

        Preconditions.checkArgument(tpe.maxThreads > 0, "Thread pool size must be less than or equal to %s", 2);

        args.configure(tpe);

        return tpe;

    }

    /**
     * Builds the executor used for consent verification. Inside the GMS package it comes from
     * ExecutorFactory, and the pool further down is not built.
     */
    public static Executor createConsentExecutor(ConsentVerifierConfig setting) {

        if (isGmsPackage(setting.context)) {

            ExecutorFactory factory = ExecutorFactoryHolder.INSTANCE;
            // Called with 10 and the default thread factory.
            return ExecutorFactory.newExecutor(10, Executors.defaultThreadFactory());

        }

        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
        TimeUnit unit = TimeUnit.SECONDS;

        ThreadFactoryBuilder targetconsenttpbuilder = new ThreadFactoryBuilder();

        targetconsenttpbuilder.setNameFormat("ConsentVerifierLibraryThread-%d");
        ThreadFactory consentThreadFactory = targetconsenttpbuilder.build();

        RejectedExecutionHandler handler = ConsentRejectionHandler.INSTANCE;

        // Zero core threads, at most 10 threads, a 10-slot queue and a 10 s keep-alive. Under
        // ThreadPoolExecutor rules, one thread starts for the first task, and more threads start
        // only once the queue holds 10 tasks. With 10 threads busy and 10 tasks queued, the next
        // task goes to ConsentRejectionHandler. With no core threads, every idle thread ends after
        // 10 s.
        return new ThreadPoolExecutor(0, 10, 10L, unit, queue, consentThreadFactory, handler);

    }

    /**
     * Returns e's trace cut to the configured maximum. Example: with a 5000-character trace, a
     * limit of 2000 keeps the first 2000 characters, while a limit of -1 or 8000 keeps all 5000.
     */
    public static String stackTraceToString(Throwable e) {

        String stringifiedStacktrace = Throwables.getStackTraceAsString(e);

        int length = stringifiedStacktrace.length();
        long limit;

        // The feature is initialised before every read of StackTraceFeatureFlags.supplier, here
        // and in the two accessors below.
        StackTraceFeature.ensureInitialized();

        // Truncate only when the configured limit is valid and shorter than the trace
        limit = StackTraceFeatureFlags.supplier.get().maxStackTraceLength();
        limit = limit < length && limit >= 0L ? limit : length;

        // limit never exceeds length at this point, so the int cast cannot overflow and substring
        // stays in range.
        return stringifiedStacktrace.substring(0, (int) limit);

    }

    public static long getLimitBytes() {

        StackTraceFeature.ensureInitialized();

        return StackTraceFeatureFlags.supplier.get().limitBytes();

    }

    public static boolean isEnabledFlag() {

        StackTraceFeature.ensureInitialized();

        return StackTraceFeatureFlags.supplier.get().enabled();

    }
}
