package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.gms.wearable.DataMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Members of MediaReceiver that nothing calls and whose types are declared nowhere (split from it);
 * forceFetchItems went back to MediaReceiver (onAmbientEntered calls it).
 * Out of the build.
 */
public final class MediaReceiverOrphans {
    public final hcj scheduler;
    public Handler handler;
    public cuo currentData;
    private final csb dataClient;
    private final DataItemReader dataStore;
    public final DataItemWriter sessionManager;
    private final boolean keepRemoteItem;
    public final MediaDataConverter dataConverter;

}
