package com.google.android.clockwork.stream.bridger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Provides bridging of remote intents from the mobile.
 */
public final class BridgerRemoteIntents {
    /** The context. */
    public final Context context;

    /** Guards the cached sender whitelist. */
    private final Object lock = new Object();

    /**
     * Last raw whitelist value seen, kept so the split is redone only when the value changes.
     */
    private String senderPackageWhitelistString;
    /**
     * Parsed form of senderPackageWhitelistString; both are replaced together while holding lock.
     */
    private Set senderPackageWhitelist;

    public BridgerRemoteIntents(Context context) {
        this.context = (Context) Preconditions.checkNotNull(context);
    }

    /** Lazily created shared instance. */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(BridgerRemoteIntents::new, "BridgerRemoteIntents");

    /**
     * Finds the receiver/service component to be used to handle a remote intent.
     *
     * @param appInstances List of ResolveInfo representing candidates to handle this intent.
     *
     * @return The ComponentName of the appropriate receiver/service.
     */
    public static ComponentName findRemoteIntentRecipientComponent(List appInstances) {
        // A null candidate list gives null, the same result as finding no match.
        if (appInstances == null) {
            return null;
        }

        Iterator iterator = appInstances.iterator();
        while (iterator.hasNext()) {
            ResolveInfo appInstance = (ResolveInfo) iterator.next();

            // The first candidate in list order whose activity, or else whose service, requires
            // the SEND_REMOTE_INTENT permission wins.
            if (appInstance.activityInfo != null
                    && "com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT"
                    .equals(appInstance.activityInfo.permission)) {
                return new ComponentName(
                        appInstance.activityInfo.packageName,
                        appInstance.activityInfo.name);
            }

            // An entry with no service is skipped unless its activity already matched above.
            if (appInstance.serviceInfo == null) {
                continue;
            }

            if ("com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT"
                    .equals(appInstance.serviceInfo.permission)) {
                return new ComponentName(
                        appInstance.serviceInfo.packageName,
                        appInstance.serviceInfo.name);
            }
        }

        return null;
    }

    /**
     * Evaluates whitelist to determine whether package may send remote intents to wearable.
     *
     * @param senderPackage Package name attempting delivery of a remote intent to wearable.
     * @return True if sender package is allowed to send remote intents to wearable.
     */
    public final boolean isWhitelistedSender(String senderPackage) {
        // Comma-separated list of allowed sender packages.
        String retrieved =
                (String) GKeys.REMOTE_INTENT_PREVIEW_WHITELIST.retrieve();

        // The cached string and set are checked and replaced as a pair, so no caller sees one
        // updated without the other.
        synchronized (lock) {
            // Re-splits only on a changed value. Entries are not trimmed, so "a, b" gives {"a", "
            // b"}.
            if (!retrieved.equals(senderPackageWhitelistString)) {
                senderPackageWhitelistString = retrieved;
                senderPackageWhitelist = Sets.newHashSet(retrieved.split(","));
            }

            // Exact, case-sensitive match against the parsed entries.
            return senderPackageWhitelist.contains(senderPackage);
        }
    }

    /**
     * Sends a bridger RPC to the given node: directly when there is no RPC intent, otherwise as
     * extras on a copy of the intent, started as a service when its class name ends in "Service"
     * and as an activity otherwise.
     */
    public final void sendRemoteIntentRpc(Intent remoteIntentRpcIntent, String nodeId, DataMap rpcData) {
        if (remoteIntentRpcIntent == null) {
            WearableHostWithRpcCallback.getInstance(context, "bridger").sendRpc(nodeId, rpcData, "/rpc", null);
            return;
        }
        Intent intent = new Intent(remoteIntentRpcIntent);
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "bridger");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node", nodeId);
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", rpcData.toBundle());
        if (intent.getComponent().getClassName().endsWith("Service")) {
            context.startService(intent);
        } else {
            context.startActivity(intent);
        }
    }
}
