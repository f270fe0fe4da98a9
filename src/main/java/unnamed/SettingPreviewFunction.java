package unnamed;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;

/**
 * The second step of a setting preview: given the node id the connect step found, sends the
 * request to that phone. Without a connected phone, or when the send fails, the preview fails.
 * The URLs of a preview arrive from the phone later, as its answer; none are known at send time,
 * so a sent request completes with an empty list.
 */
public final class SettingPreviewFunction implements AsyncFunction<String, List<String>> {
    private final SettingsClient client;
    private final SettingPreviewRequest request;

    public SettingPreviewFunction(SettingsClient client, SettingPreviewRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final ListenableFuture<List<String>> apply(String nodeId) {
        if (nodeId == null) {
            return Futures.immediateFailedFuture(new IllegalStateException("No phone connected."));
        }
        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(null, nodeId, SettingsClient.SETTING_PREVIEW_PATH, request.toByteArray()).await();
        if (!result.getStatus().isSuccess()) {
            return Futures.immediateFailedFuture(new IllegalStateException("Setting preview request not sent: " + result.getStatus()));
        }
        return Futures.immediateFuture(Collections.<String>emptyList());
    }
}
