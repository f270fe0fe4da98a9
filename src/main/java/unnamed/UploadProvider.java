package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts one upload of the committed clearcut log events; the future completes when it is done. */
public interface UploadProvider {
    ListenableFuture get();
}
