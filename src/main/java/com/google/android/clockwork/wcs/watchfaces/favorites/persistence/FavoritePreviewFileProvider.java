/*
 * A FileProvider initialised with a device-protected storage context, so its configured paths
 * resolve there instead of in credential-protected storage.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

public final class FavoritePreviewFileProvider extends FileProvider {
    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context.createDeviceProtectedStorageContext(), info);
    }
}
