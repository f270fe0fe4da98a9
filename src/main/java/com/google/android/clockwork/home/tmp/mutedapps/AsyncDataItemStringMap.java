/*
 * Holds a GoogleApiClient and the fixed feature tag, and maps keys to data-item paths under that
 * tag. The constructor checks that the tag is non-empty and does not start with a slash. It then
 * derives queryPrefixUri from the path for the empty key.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Strings;

/**
 * This class represents the asynchronous interface to the wear data item storage.
 */
public final class AsyncDataItemStringMap {

    public final GoogleApiClient client;
    public final String logTag = "FriendlyAppNameMap";

    public final String featureTag = "friendlyappnames";
    public final Uri queryPrefixUri;

    public AsyncDataItemStringMap(GoogleApiClient client) {
        this.client = client;

        // With the fixed tag "friendlyappnames" this check passes. It enforces the rule that the
        // tag must be non-empty and must not begin with "/".
        if (Strings.isNullOrEmpty(featureTag) || featureTag.startsWith("/", 0)) {
            throw new IllegalArgumentException("illegal featureTag " + featureTag);
        }
        // The empty key maps to the path "/" under the feature tag, so this URI names the root of
        // the tag's data items.
        queryPrefixUri = WearableHostUtil.pathToWearUri(getPathForKey(""));
    }

    public final String getPathForKey(String key) {
        // String.valueOf turns a null key into "null". Key "abc" becomes "/abc", and key ""
        // becomes "/".
        String keyPath = String.valueOf(key);
        return WearableHostUtil.pathWithFeature(
                featureTag, keyPath.length() != 0 ? "/".concat(keyPath) : new String("/"));
    }
}
