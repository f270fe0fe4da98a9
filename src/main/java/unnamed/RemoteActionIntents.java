package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intents of the "open on phone" remote action: the RPC payload, path, feature tag and
 * target node travel as the RpcWithCallback extras of the intent that is handed on.
 */
public final class RemoteActionIntents {
    /** The broadcast action that remote actions are sent with. */
    public static final String ACTION = RemoteActionNames.REMOTE_ACTION_INTENT;

    static final String EXTRA_RPC_DATA = "com.google.android.clockwork.actions.RpcWithCallback.rpc_data";
    static final String EXTRA_FEATURE = "com.google.android.clockwork.actions.RpcWithCallback.feature_tag";
    static final String EXTRA_RPC_PATH = "com.google.android.clockwork.actions.RpcWithCallback.rpc_path";
    static final String EXTRA_NODE = "com.google.android.clockwork.actions.RpcWithCallback.node";

    private RemoteActionIntents() {}

    /** Writes the four RPC extras into the given intent and returns that same intent. */
    public static Intent build(Intent intent, Bundle rpcData, String featureTag, String rpcPath, String node) {
        intent.putExtra(EXTRA_RPC_DATA, rpcData);
        intent.putExtra(EXTRA_FEATURE, featureTag);
        intent.putExtra(EXTRA_RPC_PATH, rpcPath);
        intent.putExtra(EXTRA_NODE, node);
        return intent;
    }

    /** Replaces the RPC payload of the intent and returns that same intent. */
    public static Intent attachArgs(Intent intent, Bundle rpcData) {
        intent.putExtra(EXTRA_RPC_DATA, rpcData);
        return intent;
    }

    /** A copy of the bundle that keeps only the listed keys. */
    public static Bundle pick(Bundle bundle, List keys) {
        Bundle picked = new Bundle(bundle);
        for (String key : new ArrayList<>(picked.keySet())) {
            if (!keys.contains(key)) {
                picked.remove(key);
            }
        }
        return picked;
    }
}
