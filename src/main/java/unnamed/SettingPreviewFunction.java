package unnamed;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The second step of a setting preview: given the node id the connect step found, sends the
 * request to that phone. Without a connected phone, or when the send fails, the preview fails.
 * The URLs of a preview arrive from the phone later, as its answer on SETTING_PREVIEW_RESULT_PATH
 * (a JSON array, as PhotosStore keeps them); the preview completes with them.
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
        SettableFuture<List<String>> answer = SettableFuture.create();
        MessageApi.MessageListener answerListener = new MessageApi.MessageListener() {
            @Override
            public void onMessageReceived(MessageEvent event) {
                if (SettingsClient.SETTING_PREVIEW_RESULT_PATH.equals(event.getPath())) {
                    Wearable.MessageApi.removeListener(null, this);
                    answer.set(PhotosStore.decodeUrls(new String(event.getData(), StandardCharsets.UTF_8)));
                }
            }
        };
        Wearable.MessageApi.addListener(null, answerListener);
        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(null, nodeId, SettingsClient.SETTING_PREVIEW_PATH, request.toByteArray()).await();
        if (!result.getStatus().isSuccess()) {
            Wearable.MessageApi.removeListener(null, answerListener);
            return Futures.immediateFailedFuture(new IllegalStateException("Setting preview request not sent: " + result.getStatus()));
        }
        return answer;
    }
}
