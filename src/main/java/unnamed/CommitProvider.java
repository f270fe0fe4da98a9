package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts one commit of the buffered clearcut log events; the future completes when it is done. */
public interface CommitProvider {
    ListenableFuture get();
}
