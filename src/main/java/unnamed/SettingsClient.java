package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;

/**
 * Asks the phone for previews of its settings' content (the photos tile asks for RECENT_PHOTOS).
 * Its calls run on the given executor: first a connect, which finds the connected phone, then the
 * preview request sent to that phone.
 */
public final class SettingsClient {
    /** The data-layer path the preview requests go to on the phone. */
    public static final String SETTING_PREVIEW_PATH = "/settings/preview";
    /** The path of the phone's answer: the preview's photo URLs, a JSON array of strings. */
    public static final String SETTING_PREVIEW_RESULT_PATH = SETTING_PREVIEW_PATH + "_result";

    public final Context context;
    public final ListeningExecutorService executor;

    public SettingsClient(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    /** The node id of a connected phone, or null when none is connected. Blocks; call off the main thread. */
    public final String connect() {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        ConnectionResult connection = client.blockingConnect();
        if (!connection.isSuccess()) {
            return null;
        }
        NodeApi.GetConnectedNodesResult result;
        try {
            result = Wearable.NodeApi.getConnectedNodes(client).await();
        } finally {
            client.disconnect();
        }
        List<Node> nodes = result.getNodes();
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        return nodes.get(0).getId();
    }
}
