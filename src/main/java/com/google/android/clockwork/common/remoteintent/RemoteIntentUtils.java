/*
 * Converts between an Intent and a DataMap so an intent can travel as an RPC payload and be
 * rebuilt on the other node. Action, data uri, package, MIME type, categories and extras are
 * carried; any other intent fields are dropped.
 */
package com.google.android.clockwork.common.remoteintent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;

import java.util.Set;

public final class RemoteIntentUtils {

    public static DataMap dataMapFromIntent(Intent intent) {
        Preconditions.checkNotNull(intent);

        Uri uri = intent.getData();
        String packageName = intent.getPackage();
        String mimeType = intent.getType();
        Set categories = intent.getCategories();
        Bundle extras = intent.getExtras();
        DataMap data = new DataMap();
        // The action key is written even when the action is null, while the later keys are written
        // only when present, so intentFromDataMap finds them absent and skips them.
        data.putString("action", intent.getAction());
        if (uri != null) {
            data.putString("uri_data", uri.toString());
        }
        if (packageName != null) {
            data.putString("package_name", packageName);
        }
        if (mimeType != null) {
            data.putString("mime_type", mimeType);
        }
        if (categories != null) {
            data.putStringArray(
                    "categories", (String[]) categories.toArray(new String[categories.size()]));
        }
        if (extras != null) {
            data.putDataMap("extras", DataMap.fromBundle(extras));
        }
        return data;
    }

    public static Intent intentFromDataMap(DataMap data) {
        Intent intent = new Intent();

        String action = data.getString("action");
        String uri = data.getString("uri_data");
        String packageName = data.getString("package_name");
        String mimeType = data.getString("mime_type");
        String[] categories = data.getStringArray("categories");
        DataMap extras = data.getDataMap("extras");

        if (action != null) {
            intent.setAction(action);
        }
        if (uri != null) {
            intent.setDataAndType(Uri.parse(uri), mimeType);
        }
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // The type alone is applied only when there is no uri, since with a uri it was already set
        // above.
        if (mimeType != null && uri == null) {
            intent.setType(mimeType);
        }
        if (categories != null) {
            for (String category : categories) {
                intent.addCategory(category);
            }
        }
        // Extras are restored from the nested DataMap that DataMap.fromBundle built on the sending
        // side.
        if (extras != null) {
            intent.putExtras(extras.toBundle());
        }
        return intent;
    }
}
