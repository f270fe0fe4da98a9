package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;

/** What a message-image load needs: the context and the executor the load runs on. */
public final class ImageLoadContext {
    public final Context context;
    public final Supplier<ListeningExecutorService> executors;

    public ImageLoadContext(Context context, Supplier<ListeningExecutorService> executors) {
        this.context = context;
        this.executors = executors;
    }
}
