/*
 * Converts intents to and from DataMaps so they can be sent between wearable nodes, and serves as
 * the callback for a capability lookup that picks the target nodes. dataMapFromIntent stores the
 * action, data URI, package, MIME type, categories and extras under fixed keys, writing an
 * optional field only when it is present. intentFromDataMap reads the same keys back. onResult
 * reports failure through the owning service when the lookup fails or finds no node. Otherwise it
 * passes the collected node ids, together with the stored intent, receiver and start id, to the
 * service's startRemoteActivity.
 */
package com.google.android.clockwork.remoteintent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.util.ArraySet;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.common.base.Preconditions;

import java.util.Set;

public final class RemoteIntentUtils implements ResultCallback {
    /**
     * These are captured at construction so the asynchronous callback can report back for the
     * matching service start.
     */
    private final OpenRemoteIntentBaseService service;
    private final Intent remoteIntent;
    private final ResultReceiver resultReceiver;
    private final int startId;

    public static DataMap dataMapFromIntent(Intent intent) {
        Preconditions.checkNotNull(intent);
        Uri intentUri = intent.getData();
        String intentPackage = intent.getPackage();
        String mimeType = intent.getType();
        Set<String> categories = intent.getCategories();
        Bundle extras = intent.getExtras();
        DataMap dataMap = new DataMap();
        // The action key is written even when the action is null; every other field below is
        // written only when it is non-null.
        dataMap.putString("action", intent.getAction());
        if (intentUri != null) {
            dataMap.putString("uri_data", intentUri.toString());
        }
        if (intentPackage != null) {
            dataMap.putString("package_name", intentPackage);
        }
        if (mimeType != null) {
            dataMap.putString("mime_type", mimeType);
        }
        if (categories != null) {
            // The category set is copied into an array, so the order follows the set's iteration
            // order.
            dataMap.putStringArray("categories", (String[]) categories.toArray(new String[categories.size()]));
        }
        if (extras != null) {
            dataMap.putDataMap("extras", DataMap.fromBundle(extras));
        }
        return dataMap;
    }

    public static Intent intentFromDataMap(DataMap dataMap) {
        Intent intent = new Intent();
        String action = dataMap.getString("action");
        String uri = dataMap.getString("uri_data");
        String packageName = dataMap.getString("package_name");
        String type = dataMap.getString("mime_type");
        String[] categories = dataMap.getStringArray("categories");
        DataMap dataMap2 = dataMap.getDataMap("extras");
        if (action != null) {
            intent.setAction(action);
        }
        if (uri != null) {
            // setDataAndType is used because Intent.setData and setType each clear the other
            // field; when a URI is present, the stored type, possibly null, is applied together
            // with it.
            intent.setDataAndType(Uri.parse(uri), type);
        }
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // The type goes in on its own only when there is no URI, since setType would otherwise
        // wipe the data just set above.
        if (type != null && uri == null) {
            intent.setType(type);
        }
        if (categories != null) {
            for (String category : categories) {
                intent.addCategory(category);
            }
        }
        if (dataMap2 != null) {
            intent.putExtras(dataMap2.toBundle());
        }
        return intent;
    }

    RemoteIntentUtils(OpenRemoteIntentBaseService openRemoteIntentBaseService, int start, ResultReceiver resultReceiver, Intent remoteIntent) {
        service = openRemoteIntentBaseService;
        startId = start;
        this.resultReceiver = resultReceiver;
        this.remoteIntent = remoteIntent;
    }

    @Override
    public final void onResult(Result result) {
        // The cast assumes this callback was registered for a getCapability request; any other
        // result type throws ClassCastException.
        CapabilityApi.GetCapabilityResult capabilityResult = (CapabilityApi.GetCapabilityResult) result;
        if (!capabilityResult.getStatus().isSuccess()) {
            String value = String.valueOf(capabilityResult.getStatus());
            // The builder is presized to the status text plus 25, the length of the "Failed to
            // getCapability: " prefix.
            Log.e("OpenRemoteIntent", new StringBuilder(String.valueOf(value).length() + 25).append("Failed to getCapability: ").append(value).toString());
            this.service.sendResult(false, this.startId, this.resultReceiver);
            return;
        }
        CapabilityInfo capabilityInfo = capabilityResult.getCapability();
        if (capabilityInfo.getNodes() == null || capabilityInfo.getNodes().isEmpty()) {
            Log.e("OpenRemoteIntent", "Unable to find any nodes implementing capability.");
            this.service.sendResult(false, this.startId, this.resultReceiver);
            return;
        }
        // Node ids are collected into a set, so any duplicates collapse before the service
        // receives them.
        ArraySet arraySet = new ArraySet();
        for (Node node : (Set<Node>) capabilityInfo.getNodes()) {
            arraySet.add(node.getId());
        }
        this.service.startRemoteActivity(arraySet, this.remoteIntent, this.resultReceiver, this.startId);
    }
}
