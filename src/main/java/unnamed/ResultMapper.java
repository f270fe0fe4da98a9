/*
 * One AsyncFunction class with four shared instances, where the kind number chooses the branch
 * apply runs. Kind 0 reads an asset file descriptor fully into a byte array. Kind 1 checks a
 * DataItemBuffer's status. Kind 2 rethrows an ApiException as an ApiRuntimeException. Any other
 * kind takes a Uri and returns an empty string. Each branch casts its input to the type it
 * expects, so passing the wrong instance throws ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataItemBuffer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements AsyncFunction {

  public static final ResultMapper URI = new ResultMapper(3);
  public static final ResultMapper FAILURE = new ResultMapper(2);
  public static final ResultMapper STATUS_RESULT = new ResultMapper(1);
  public static final ResultMapper ASSET_FILE = new ResultMapper(0);

  private final int kind;

  private ResultMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final ListenableFuture apply(Object value) throws IOException {
    switch (kind) {
      case 0: {
        ParcelFileDescriptorHolder holder = (ParcelFileDescriptorHolder) value;
        try {
          // try-with-resources closes the stream on every path, and the finally block below
          // releases the holder even when reading fails.
          try (InputStream stream = holder.delegate.getInputStream()) {
            // getStatSize returns -1 when the descriptor is not a regular file, for example a
            // pipe, so a negative size means the length is unknown and nothing is read.
            int size = (int) holder.getDescriptor().getStatSize();
            if (size < 0) {
              return Futures.immediateFailedFuture(
                  new IOException("Failed to load asset: file descriptor is not a file"));
            }
            try (DataInputStream dataStream = new DataInputStream(stream)) {
              byte[] bytes = new byte[size];
              // readFully throws EOFException if the file holds fewer bytes than its reported
              // size, and the catch below turns that into a failed future.
              dataStream.readFully(bytes);
              return Futures.immediateFuture(bytes);
            } catch (IOException e) {
              return Futures.immediateFailedFuture(e);
            }
          }
        } catch (IllegalStateException e) {
          // An IllegalStateException from the holder is wrapped as the cause of an IOException, so
          // callers of this branch only ever see IOException failures.
          return Futures.immediateFailedFuture(new IOException("Failed to load asset: ", e));
        } finally {
          if (holder != null) {
            holder.release();
          }
        }
      }
      case 1: {
        DataItemBuffer buffer = (DataItemBuffer) value;
        Status status = buffer.getStatus();
        // A non-success status becomes a failed future carrying a fetch exception, and the buffer
        // is released. Otherwise the buffer itself is the result.
        if (!status.isSuccess()) {
          buffer.release();
          return Futures.immediateFailedFuture(AnimatorResources.createFetchException(status));
        }
        return Futures.immediateFuture(buffer);
      }
      case 2: {
        ApiException exception = (ApiException) value;
        // Thrown instead of returned, so a Futures transform using this mapper fails its output
        // future with this exception, which keeps the status code and has the original as its
        // cause.
        throw new ApiRuntimeException(
                exception.getStatusCode(), exception.getMessage(), exception);
      }
      default: {
        Uri uri = (Uri) value;
        return Futures.immediateFuture("");
      }
    }
  }
}
