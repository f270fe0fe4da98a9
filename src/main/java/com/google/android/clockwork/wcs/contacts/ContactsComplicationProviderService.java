/*
 * Supplies contact complication data: a placeholder photo image for previews, and per-complication
 * updates produced by a ComplicationUpdater on a background executor. onCreate must run before any
 * update, since it creates the executor and the updater from the store, resource strings and
 * content resolver. Taps are routed to ContactComplicationTapService through getTapPendingIntent.
 */
package com.google.android.clockwork.wcs.contacts;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.google.android.wearable.app.R;
import java.util.concurrent.Executor;

import unnamed.ComplicationData2;
import unnamed.ComplicationDataCallback;
import unnamed.ComplicationDataFetcher;
import unnamed.ComplicationDataSource;
import unnamed.ComplicationFormat;
import unnamed.ComplicationProviderServiceBase;
import unnamed.ComplicationStore;
import unnamed.ComplicationUpdateChain;
import unnamed.ComplicationUpdateListener;
import unnamed.ComplicationUpdater;
import unnamed.ComponentRegistry;
import unnamed.ContentResolverWrapper;
import unnamed.ExecutorProvider;
import unnamed.ImageComplicationData;
import unnamed.ImageDataBuilder;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import unnamed.ResourceStrings;
import unnamed.UpdateCallback;
import unnamed.WcsComponentProvider;

/**
 * Implementation of watchface complication for contacts.
 */
public final class ContactsComplicationProviderService extends ComplicationProviderServiceBase {

    private Executor executor;
    private ComplicationUpdater updater;
    public ComplicationStore complicationStore;

    @Override
    public ComplicationData2 getComplicationData(ComplicationFormat complicationType) {
        // Only SMALL_IMAGE gets preview data, built from the placeholder mipmap as a photo image.
        // Every other type returns null.
        if (complicationType == ComplicationFormat.SMALL_IMAGE) {
            Icon placeholder = Icon.createWithResource(this, R.mipmap.placeholder);
            return new ImageComplicationData(new ImageDataBuilder(placeholder, ImageType.PHOTO)
                    .build())
                    .build();
        } else {
            return null;
        }
    }

    @Override
    public void onComplicationUpdate(
            int complicationId, ComplicationFormat complicationType, ComplicationDataCallback callback) {
        // The fetcher asks the updater for this complication's data. The chain runs it on the
        // background executor under the given task name, notifies the listener, and hands the
        // result to the framework callback through UpdateCallback.
        new ComplicationUpdateChain(
                new ComplicationDataSource(
                        new ComplicationDataFetcher(updater, complicationId), null))
                .withListener(new ComplicationUpdateListener(this, complicationId, (byte[]) null))
                .executeOn(executor, "Contacts#onComplicationUpdate")
                .run(new UpdateCallback(callback));
    }

    public PendingIntent getTapPendingIntent(int complicationId) {
        Intent intent = new Intent(this, ContactComplicationTapService.class)
                .putExtra("complicationId", complicationId)
                .setData(Uri.parse("dummy" + complicationId));
        return PendingIntent.getService(this, 0, intent, 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ExecutorProvider executorProvider = (ExecutorProvider) ComponentRegistry.INSTANCE.getInstance(this);
        executor = executorProvider.backgroundExecutor();
        updater = new ComplicationUpdater(
                WcsComponentProvider.from(this),
                complicationStore,
                new ResourceStrings(getResources()),
                new ContentResolverWrapper(getContentResolver()),
                getResources());
    }
}
