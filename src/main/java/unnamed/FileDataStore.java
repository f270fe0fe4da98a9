/*
 * Keeps one protobuf message in a file. Reads parse the file with the serializer's parser and fall
 * back to the default message when the file is missing. A read is cached in one shared future,
 * which is dropped again if it fails. Writes go to a temporary file that is synced and closed,
 * then renamed over the target. Reads and updates are queued in one ExecutionSequencer, so they
 * run one after another.
 */
package unnamed;

import com.google.android.libraries.storage.protostore.common.Uris;

import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.apps.tiktok.tracing.SpanAccess;
import com.google.apps.tiktok.tracing.TraceSpan;
import com.google.apps.tiktok.tracing.Tracer;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FileDataStore
{
    public final Optional options;

    /**
     * Supplies the default message, whose parser reads the file, and the extension registry used
     * while parsing.
     */
    private final ProtoSerializer2 serializer;

    /**
     * Wrapped by WireCodec.wrapSequential before use. Queued read tasks run on it.
     */
    public final Executor executor;
    public final FileStorage fileSystem;

    private final ExecutionSequencer runner;
    public final ListenableFuture initialFuture;

    public final String storeName;

    public final Object lock;
    /**
     * Guarded by lock. It is null until the first read and is set back to null after a failed
     * read.
     */
    public ListenableFuture cachedFuture;

    public FileDataStore(final String storeName, final ListenableFuture initialFuture, final ProtoSerializer2 protoSerializer2, final Executor executor, final FileStorage apiKey, final Optional options) {
        super();
        this.lock = new Object();
        this.runner = ExecutionSequencer.create();
        this.cachedFuture = null;
        this.storeName = storeName;
        this.initialFuture = CommonUtils.nonCancellationPropagating(initialFuture);
        this.serializer = protoSerializer2;
        this.executor = WireCodec.wrapSequential(executor);
        this.fileSystem = apiKey;
        this.options = options;
    }

    public final ListenableFuture getCachedData() {
        synchronized (this.lock) {
            ListenableFuture submittedFuture;
            // getDone throws ExecutionException only if the read failed. A successful value is
            // kept and reused by later calls.
            if (this.cachedFuture != null && this.cachedFuture.isDone()) {
                try {
                    Futures.getDone(this.cachedFuture);
                }
                catch (ExecutionException ex) {
                    // A failed read is dropped so that the next call reads again.
                    this.cachedFuture = null;
                }
            }
            if (this.cachedFuture == null) {
                // A new read runs as DeferredTask(this, 12) in the runner, so it waits for any
                // update already queued.
                this.cachedFuture = CommonUtils.nonCancellationPropagating(this.runner.submitAsync(TracePropagation.propagateAsyncCallable(new DeferredTask(this, 12)), this.executor));
            }
            submittedFuture = this.cachedFuture;
            return submittedFuture;
        }
    }


    /**
     * Parses the whole file into a message. Any IOException is wrapped by
     * CollectionUtils.createFileException with the file system and URI, and checked exceptions
     * leave undeclared.
     */
    public final Object readFile(final Uri uri) throws IOException {
        try {
            try {
                final TraceSpan trace = Tracer.beginSpan("Read " + storeName, SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
                final Object kdj;
                try {
                    // The stream is closed on both the success path and the failure path. A close
                    // failure after a parse error is kept as suppressed.
                    final InputStream stream = (InputStream) fileSystem.open(uri, new InputStreamOpener());
                    try {
                        kdj = serializer.defaultValue.getParserForType().parseFrom(CodedInputStream.newInstance(stream), serializer.extensionRegistry);
                    }
                    catch (Throwable throwable) {
                        if (stream != null) {
                            try {
                                stream.close();
                            }
                            catch (Throwable t2) {
                                throwable.addSuppressed(t2);
                            }
                        }
                        throw throwable;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                }
                catch (Throwable t5) {
                    try {
                        trace.close();
                    }
                    catch (Throwable ex) {
                        t5.addSuppressed(ex);
                    }
                    throw t5;
                }
                // The trace span closes only after the stream has closed.
                trace.close();
                return kdj;
            }
            catch (FileNotFoundException ex2) {
                try {
                    // A missing file reads as the default value unless the file does exist.
                    if (fileSystem.exists(uri)) {
                        throw ex2;
                    }
                    // The default message itself is returned, so every missing-file read yields
                    // that same instance.
                    return serializer.defaultValue;
                }
                catch (IOException ex3) {
                    // A failure while checking whether the file exists is wrapped the same way as
                    // a read error.
                    throw CollectionUtils.createFileException(fileSystem, uri, ex3);
                }
            }
            catch (IOException ex4) {
                throw CollectionUtils.createFileException(fileSystem, uri, ex4);
            }
        }
        catch (Throwable throwUnchecked) {
            throw sneakyThrow(throwUnchecked);
        }
    }

    /**
     * Writes message o, which must be a GeneratedMessageLite or the cast fails before anything is
     * written.
     */
    public final void writeFile(final Uri uri, final Object o) {
        try {
            // The value is written to a temporary file that then replaces the target.
            final Uri dirUri = Uris.addSuffix(uri, ".tmp");
            try {
                final TraceSpan trace = Tracer.beginSpan("Write " + storeName, SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
                try {
                    try {
                        final FileSyncer rawFileDataStore$Delegate = new FileSyncer();
                        final OutputStreamOpener opener = new OutputStreamOpener();
                        // The syncer is handed to the opener and is used again after the message
                        // is written.
                        opener.syncers = new FileSyncer[]{rawFileDataStore$Delegate};
                        final OutputStream outputStream = (OutputStream) fileSystem.open(dirUri, opener);
                        try {
                            ((GeneratedMessageLite) o).writeTo(outputStream);
                            // The syncer runs after the full message is written and before the
                            // stream closes. The rename comes only after both.
                            rawFileDataStore$Delegate.sync();
                        }
                        catch (Throwable ex) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                }
                                catch (Throwable ex2) {
                                    ex.addSuppressed(ex2);
                                }
                            }
                            throw ex;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                    catch (IOException ex) {
                        throw CollectionUtils.createFileException(this.fileSystem, uri, ex);
                    }
                }
                catch (Throwable ex) {
                    try {
                        trace.close();
                    }
                    catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                    throw ex;
                }
                trace.close();
                // The rename is the last step, so if any earlier step fails the target file keeps
                // its old contents.
                this.fileSystem.rename(dirUri, uri);
            }
            catch (IOException ex4) {
                // On an IOException, the temporary file is deleted through the backend resolved
                // for its URI. A failed delete is added as suppressed to the original error, which
                // is then rethrown.
                if (this.fileSystem.exists(dirUri)) {
                    try {
                        final FileStorage fileSystem = this.fileSystem;
                        final ObjectPair resolved = fileSystem.resolve(dirUri);
                        final Object backend = resolved.first;
                        final Uri dirUri2 = (Uri) resolved.second;
                        ((FileBackend) backend).deleteFile(dirUri2);
                    }
                    catch (IOException ex3) {
                        ex4.addSuppressed(ex3);
                    }
                }
                throw ex4;
            }
        }
        catch (Throwable throwUnchecked) {
            throw sneakyThrow(throwUnchecked);
        }
    }

    public final ListenableFuture updateData(AsyncFunction transform, final Executor executor) {
        // The update is built on the current cached read future. Submitting it to runner orders it
        // after earlier reads and updates.
        final ListenableFuture cachedData = getCachedData();
        return runner.submitAsync(TracePropagation.propagateAsyncCallable(new UpdateTask(this, cachedData, transform, executor, 0)), MoreExecutors.directExecutor());
    }

    // Rethrows checked exceptions that the methods above do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
