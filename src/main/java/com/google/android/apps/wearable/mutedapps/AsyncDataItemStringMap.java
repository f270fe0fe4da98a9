package com.google.android.apps.wearable.mutedapps;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Strings;

public final class AsyncDataItemStringMap {

    public final GoogleApiClient client;
    public final String featureTag;
    public final String logTag;
    /**
     * Used for getAll().
     */
    public final Uri queryPrefixUri;

    /**
     * @param featureTag identifier of the specific feature. Must not be empty and must not
     *        start or end with "/".
     */
    public AsyncDataItemStringMap(String logTag, GoogleApiClient client, String featureTag) {
        this.logTag = logTag;
        this.client = client;
        // The check runs before featureTag is assigned, so a rejected tag leaves no usable
        // instance. Valid tags look like "friendlyappnames".
        if (Strings.isNullOrEmpty(featureTag) || featureTag.startsWith("/") || featureTag.endsWith("/")) {
            throw new IllegalArgumentException("illegal featureTag " + featureTag);
        }
        this.featureTag = featureTag;
        // Built from the empty key, so this is the path for key "" and serves as the common prefix
        // of every key's path in this feature.
        this.queryPrefixUri = WearableHostUtil.pathToWearUri(getPathForKey(""));
    }

    /**
     * Returns the data item path for the given key: "/" + key, prefixed with the feature tag.
     *
     * @see WearableHostUtil#pathWithFeature(String, String)
     */
    final String getPathForKey(String key) {
        String featureTag = this.featureTag;
        // String.valueOf turns a null key into the text "null" instead of throwing.
        String subPath = String.valueOf(key);
        return WearableHostUtil.pathWithFeature(featureTag, "/" + subPath);
    }
}
